// Stand-in for the NetEase NIM UIKit chat screens (P2P and team; not served for this support-library
// app): a plain screen, built in code, that names the account (or team) the session was opened for.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * In this stub one plain activity opens both P2P and team sessions and shows only the session id
 * as centred text, with no message list or input panel, unlike the UIKit's own chat screens.
 */
public class SessionActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ANCHOR = "anchor";

    public static void start(Context context, String id, SessionTypeEnum sessionType, IMMessage anchor) {
        Intent intent = new Intent(context, SessionActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, id);
        intent.putExtra(EXTRA_TYPE, sessionType);
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private TextView accountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountView = new TextView(this);
        accountView.setGravity(Gravity.CENTER);
        setContentView(accountView);
        showSession();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showSession();
    }

    public String getAccount() {
        return getIntent().getStringExtra(EXTRA_ACCOUNT);
    }

    public SessionTypeEnum getSessionType() {
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        return type == null ? SessionTypeEnum.P2P : type;
    }

    private void showSession() {
        String account = getAccount();
        accountView.setText(account);
        setTitle(account);
        // 进入会话即已读
        NIMClient.getService(MsgService.class).clearUnreadCount(account, getSessionType());
    }
}
