// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// notifies login state changes of the in-memory IM client.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {

    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
