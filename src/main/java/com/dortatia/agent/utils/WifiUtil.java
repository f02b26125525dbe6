/*
 * Reports whether any network is currently connected, using the active network from
 * ConnectivityManager.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class WifiUtil {

    /**
     * 当前是否连着网络（WiFi 或移动网络）
     */
    public static boolean isContent(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
