// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// the result codes that the in-memory services hand to callbacks.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EXCEPTION = 1000;
    // 帐号或令牌为空
    int RES_EUNAUTHORIZED = 302;
    // 对象不存在
    int RES_ENONEXIST = 404;
    // 参数错误
    int RES_EPARAM = 414;
}
