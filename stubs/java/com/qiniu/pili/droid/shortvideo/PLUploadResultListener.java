// Stand-in for the PLDroid ShortVideo SDK interface of the same name (not served for this
// support-library app): the end of an upload on the main thread; success hands over the backend's
// JSON answer {"key":"<stored key>","hash":"..."}.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {

    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}
