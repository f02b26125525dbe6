// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// team message read receipts of the in-memory IM client.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public interface TeamService {

    /**
     * Answers the read/unread accounts kept for a team message; fails with 414 for a message that
     * is not a team message.
     */
    InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message);
}
