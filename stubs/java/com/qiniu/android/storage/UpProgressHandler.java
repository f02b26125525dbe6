// Stand-in for the Qiniu storage SDK interface of the same name (not served for this support-library
// app): called on the main thread with the share of the data sent so far, from 0 to 1.
package com.qiniu.android.storage;

public interface UpProgressHandler {

    void progress(String key, double percent);
}
