/*
 * Handles broadcasts from the push service. onReceive matches the intent action against fixed
 * action strings and logs what arrived. Only an opened notification does more: its extras go to
 * openActivity. openActivity parses the JSON extra into a PushInfo, routes on its notice and
 * object types, and starts either the web view screen with the pushed url or the message list
 * screen. printBundle builds one log string from the whole extras bundle and runs before any
 * action is matched, so every broadcast passes through it.
 */
package com.dortatia.agent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.MessageListActivity;
import com.dortatia.agent.bean.PushInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are logged for every action, including ones the chain below leaves unhandled.
        Log.d(TAG, "[PushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Putting the constant first keeps each equals check from throwing when the action is
        // null; a null action falls through to the final else branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[PushReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("tang_receive", "[PushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知");
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知" + printBundle(bundle));
            openActivity(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag defaults to false when the extra is absent, so a missing value is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[PushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only the EXTRA string drives routing, and an empty or missing one opens nothing. Most cases
     * fill intent for a single launch at the end. For notice types 9 and 10 the case starts
     * MessageListActivity itself and leaves intent null. Any combination that reaches no filled
     * branch also leaves intent null, so the tap opens no screen.
     */
    private void openActivity(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto PushInfo; the null check below covers input that
            // yields no object, such as the JSON literal null.
            PushInfo pushInfo = gson.fromJson(extra, PushInfo.class);
            Intent intent = null;
            if (pushInfo != null) {
                switch (pushInfo.getNotice_type()) {
                    case 1:
                        // With notice type 1, object types 0, 1 and 4 share one rule: a non-empty
                        // url opens the web view. For example, obj_type 4 with a url launches it,
                        // while obj_type 4 without one leaves intent null.
                        if (pushInfo.getObj_type() == 0 && !TextUtils.isEmpty(pushInfo.getUrl()) || pushInfo.getObj_type() == 4 && !TextUtils.isEmpty(pushInfo.getUrl())|| pushInfo.getObj_type() == 1 && !TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        } else if (pushInfo.getObj_type() == 2 && !TextUtils.isEmpty(pushInfo.getObj_id())) {

                        } else if (pushInfo.getObj_type() == 3 ) {

                        }
                        break;
                    case 2:
                        if (pushInfo.getObj_type() == 9 && !TextUtils.isEmpty(pushInfo.getObj_id()) || pushInfo.getObj_type() == 1 && !TextUtils.isEmpty(pushInfo.getObj_id())) {

                        } else if (pushInfo.getObj_type() == 1 && !TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        } else if (pushInfo.getObj_type() == 2 && !TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        } else if (pushInfo.getObj_type() == 3 && !TextUtils.isEmpty(pushInfo.getOrder_no())) {

                        } else if (pushInfo.getObj_type() == 4 && !TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 3:
                        if (pushInfo.getObj_type() == 3) {

                        }
                        break;
                    case 4:
                        if (pushInfo.getObj_type() == 2 && !TextUtils.isEmpty(pushInfo.getObj_id())) {

                        } else if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            // This fallback ignores obj_type, so anything other than obj_type 2
                            // with an obj_id opens the url when one is present.
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 5:
                        // Notice types 5, 6 and 7 ignore the object type and depend only on a
                        // non-empty url.
                        if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 8:
                        if (pushInfo.getObj_type() == 1 && !TextUtils.isEmpty(pushInfo.getObj_id())) {

                        } else if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            // As with notice type 4, every pairing except obj_type 1 with an
                            // obj_id falls back to the url.
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                    case 9:
                        // Notice type 9 without an obj_id opens the message list for type "9",
                        // passing the fixed title as type_name.
                        if (!TextUtils.isEmpty(pushInfo.getObj_id())) {

                        } else {
                            String title = "路拍消息";
                            Intent roadIntent = new Intent(context, MessageListActivity.class);
                            roadIntent.putExtra("type", "9");
                            roadIntent.putExtra("type_name", title);
                            // The receiver's context is not an Activity, so Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start a screen from it; the same holds for
                            // the shared launch below.
                            roadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(roadIntent);
                        }
                        break;
                    case 10:
                        // Notice type 10 always opens the message list for type "10", whatever the
                        // other fields hold.
                        String newTitle = "新项目上线通知";
                        Intent roadIntent = new Intent(context, MessageListActivity.class);
                        roadIntent.putExtra("type", "10");
                        roadIntent.putExtra("type_name", newTitle);
                        roadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(roadIntent);
                        break;
                    default:
                        // Notice types with no case, including 0 and negative values, fall back to
                        // opening the url when it is present.
                        if (!TextUtils.isEmpty(pushInfo.getUrl())) {
                            intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", pushInfo.getUrl());
                        }
                        break;
                }
                // intent stays null when no branch filled it, including the cases that started
                // MessageListActivity directly, so at most one screen is launched per tap.
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Keys are matched by name because Bundle.getString returns null for values that are not
        // strings, so the notification id is read as an int and the connection flag as a boolean.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no lines and moves straight on to the next key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level field of the EXTRA JSON becomes its own line. For example,
                    // {"url":"a","notice_type":5} yields two lines, one for url and one for
                    // notice_type, each tagged with the EXTRA key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure only drops the EXTRA lines; the other keys are still
                    // appended.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // An empty bundle yields an empty string.
        return sb.toString();
    }
}
