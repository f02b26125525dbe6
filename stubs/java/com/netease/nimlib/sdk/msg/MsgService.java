// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// the message store of the in-memory IM client (messages and recent contacts kept in memory).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Stores an outgoing message from the logged-in account and updates its recent contact.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Stores a message as it is; an incoming (In) message counts as unread. With notify, the
     * receive observers are told of an incoming one.
     */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
