// Stand-in for the NetEase NIM SDK enum of the same name (not served for this support-library app):
// the login state of the in-memory IM client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED
}
