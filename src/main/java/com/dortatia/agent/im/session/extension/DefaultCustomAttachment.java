/*
 * Fallback for unrecognised type codes that keeps the data object as JSON text and parses it back
 * when packed, always under type 0.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }


    @Override
    protected void parseData(JSONObject data) {
        this.content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        // A parse failure leaves null, so the envelope then has no data key.
        JSONObject data = null;
        try {
            data = JSONObject.parseObject(this.content);
        } catch (Exception e) {
            // unparsable content packs as no data
        }
        return data;
    }

    public String getContent() {
        return content;
    }
}
