/*
 * Reads the app's own versionCode through the package manager, using the application instance so
 * no caller context is needed.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dortatia.agent.base.App;

/**
 * 本应用的版本信息
 */
public class PackageUtil {

    /**
     * 版本号 versionCode，取不到时返回 -1
     */
    public static int getVersionCode() {
        try {
            Context context = App.getInstance();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
