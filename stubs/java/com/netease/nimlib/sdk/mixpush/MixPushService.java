// Stand-in for the NetEase NIM SDK interface of the same name (not served for this support-library app):
// recognises a notification intent that carries an FCM payload (JSON string extra FCM_PAYLOAD_EXTRA,
// e.g. {"sessionID":"abc","sessionType":"0"}) and hands that payload back.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {

    String FCM_PAYLOAD_EXTRA = "nim_fcm_payload";

    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
