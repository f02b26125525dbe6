// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// shortcuts to the in-memory services of NIMClient.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;

public class NIMSDK {

    public static AuthService getAuthService() {
        return NIMClient.getService(AuthService.class);
    }

    public static MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }

    public static TeamService getTeamService() {
        return NIMClient.getService(TeamService.class);
    }
}
