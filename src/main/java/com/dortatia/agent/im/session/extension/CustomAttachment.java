/*
 * Base for attachments carried in the type/data envelope. Each subclass fixes its type code in the
 * constructor, fills its fields in parseData and rebuilds the data object in packData, which
 * toJson then wraps through CustomAttachParser.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }


    public int getType() {
        return this.type;
    }

    /**
     * 一次反序列化后的数据解析
     */
    protected abstract void parseData(JSONObject data);

    /**
     * 组装数据
     */
    protected abstract JSONObject packData();

}
