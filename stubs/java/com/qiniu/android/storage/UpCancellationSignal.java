// Stand-in for the Qiniu storage SDK interface of the same name (not served for this support-library
// app): asked while uploading whether to stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
