// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// an event listener registered on the *ServiceObserve interfaces; events arrive on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
