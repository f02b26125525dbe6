/*
 * File attachment of type 2 that keeps the SDK's FileAttachment fields but uses the same type/data
 * envelope. The constructor taking data fills path, md5, url and size, and toJson packs them back
 * through CustomAttachParser.
 */
package com.dortatia.agent.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚附件
 */
public class SnapChatAttachment extends FileAttachment {

    private static final String KEY_PATH = "path";
    private static final String KEY_URL = "url";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(JSONObject data) {
        load(data);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            // The local path is written only when send is false, so an outgoing message never
            // carries it.
            if (!send && !TextUtils.isEmpty(path)) {
                object.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                object.put(KEY_MD5, md5);
            }
            object.put(KEY_URL, url);
            object.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, object);

    }


    private void load(JSONObject dataObject) {
        path = dataObject.getString(KEY_PATH);
        md5 = dataObject.getString(KEY_MD5);
        url = dataObject.getString(KEY_URL);
        // A missing size becomes 0 rather than a null unboxed into a long.
        size = dataObject.containsKey(KEY_SIZE) ? dataObject.getLong(KEY_SIZE) : 0;
    }
}
