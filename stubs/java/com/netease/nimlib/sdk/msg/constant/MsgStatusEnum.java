// Stand-in for the NetEase NIM SDK enum of the same name (not served for this support-library app):
// the state of a message in the in-memory store.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
