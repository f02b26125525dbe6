package com.dortatia.agent.im.session.model;

/**
 * 消息已读未读
 */
public class AckMsgReminderId {

    // 消息未读状态
    public final static int UNREAD = 0;
    // 消息已读状态
    public final static int READ = 1;

}
