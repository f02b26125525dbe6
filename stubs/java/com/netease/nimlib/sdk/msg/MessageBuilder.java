// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// creates messages of the in-memory IM client (outgoing, from the logged-in account).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimMemory;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /**
     * A message that carries only the session and the time, e.g. as the anchor of a session.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new NimMemory.Message(sessionId, sessionType, MsgTypeEnum.undef, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = new NimMemory.Message(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis());
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessage message = new NimMemory.Message(sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis());
        message.setAttachment(attachment);
        return message;
    }
}
