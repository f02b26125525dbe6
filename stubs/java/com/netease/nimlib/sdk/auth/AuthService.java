// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// login and logout of the in-memory IM client.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    /**
     * Succeeds for any non-empty account and token; fails with 302 otherwise.
     */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
