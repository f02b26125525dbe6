// Stand-in for the Qiniu storage SDK class of the same name (not served for this support-library app):
// the outcome of an upload to the stub backend (HTTP status, or a negative code when no answer came).
package com.qiniu.android.http;

public final class ResponseInfo {

    // 网络错误，没有得到应答
    public static final int NetworkError = -1;
    // 上传被取消
    public static final int Cancelled = -2;
    // 参数错误（数据或文件不可读）
    public static final int InvalidArgument = -4;

    public final int statusCode;
    public final String error;
    public final String path;

    public ResponseInfo(int statusCode, String error, String path) {
        this.statusCode = statusCode;
        this.error = error;
        this.path = path;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + ", path:" + path + "}";
    }
}
