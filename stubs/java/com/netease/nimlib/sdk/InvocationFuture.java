// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// the pending result of a service call; the callback runs on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
