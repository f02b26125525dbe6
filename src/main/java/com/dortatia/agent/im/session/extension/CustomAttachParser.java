/*
 * Converts the JSON text of a custom message attachment into a typed attachment and back. parse
 * reads a "type"/"data" envelope, picks a class by the type and passes it the data object.
 * packData builds that same envelope for the toJson methods here.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject obj = JSON.parseObject(json);
            // Unboxing throws when the type key is missing, and the catch turns that into a null
            // result.
            int type = obj.getInteger(KEY_TYPE);
            JSONObject data = obj.getJSONObject(KEY_DATA);
            switch (type) {

                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.SnapChat:
                    // Returns at once because this FileAttachment loads its data in its
                    // constructor, not through fromJson.
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;


                case 95:
                case CustomAttachmentType.USER_DEFINE_96:
                case CustomAttachmentType.USER_DEFINE_97:
                    attachment = new UserUnDefineAttachment();
                    break;
                case CustomAttachmentType.USER_DEFINE_98:
                case CustomAttachmentType.USER_DEFINE_99:
                    attachment = new UserDefineAttachment();
                    break;

                case CustomAttachmentType.LINK:
                    attachment = new LinkAttachment();
                    break;

                default:
                    attachment = new DefaultCustomAttachment();
                    break;

            }
            // If parseData throws here, the attachment already created is still returned, partly
            // filled.
            attachment.fromJson(data);

        } catch (Exception e) {
            // malformed payloads yield a null attachment
        }

        return attachment;
    }

    /**
     * Example: type 100 with {"title":"a"} packs to {"type":100,"data":{"title":"a"}}, while null
     * data writes only the type key.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();

    }
}
