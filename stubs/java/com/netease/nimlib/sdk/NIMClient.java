// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// the entry point of an in-memory IM client (no network); getService returns the in-memory services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;

public class NIMClient {

    private static Context context;
    private static SDKOptions options;

    /**
     * Keeps the context and options; a non-null LoginInfo logs in at once (auto login).
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context == null ? null : context.getApplicationContext();
        NIMClient.options = options;
        if (info != null) {
            NimMemory.get().login(info);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static StatusCode getStatus() {
        return NimMemory.get().getStatus();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        NimMemory memory = NimMemory.get();
        if (clazz == AuthService.class) {
            return (T) memory.authService;
        } else if (clazz == MsgService.class) {
            return (T) memory.msgService;
        } else if (clazz == MsgServiceObserve.class) {
            return (T) memory.msgServiceObserve;
        } else if (clazz == MixPushService.class) {
            return (T) memory.mixPushService;
        } else if (clazz == TeamService.class) {
            return (T) memory.teamService;
        }
        throw new IllegalArgumentException("no in-memory service for " + clazz);
    }
}
