// Stand-in for the Qiniu storage SDK interface of the same name (not served for this support-library
// app): called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param key      the key the backend stored the data under (the asked key when it gave none)
     * @param info     the HTTP outcome
     * @param response the JSON answer ({"key":..,"hash":..}), or null when there was none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
