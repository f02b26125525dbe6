/*
 * Thin wrappers that pass the context and the account or team id straight to NimUIKit, adding
 * nothing of their own.
 */
package com.dortatia.agent.im.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 打开聊天会话：单聊按对方账号，群聊按群 id，都交给 UIKit 的会话界面。
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }
}
