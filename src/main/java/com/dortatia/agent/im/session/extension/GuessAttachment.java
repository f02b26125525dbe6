package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 猜拳消息，type 1。The choice is kept under "value"; a missing key reads as 0.
 */
public class GuessAttachment extends CustomAttachment {

    private static final String KEY_VALUE = "value";

    private int value;

    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
    }

    @Override
    protected void parseData(JSONObject data) {
        value = data.getIntValue(KEY_VALUE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_VALUE, value);
        return data;
    }
}
