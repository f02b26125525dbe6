// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// the result callback of an InvocationFuture.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
