// Stand-in for the PLDroid ShortVideo SDK interface of the same name (not served for this
// support-library app): upload progress on the main thread, from 0 to 1.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {

    void onUploadProgress(String fileName, double percent);
}
