// Stand-in for the JPush SDK class of the same name (not served for this support-library app): the push
// service can't be had here; it keeps the init state and the alias handed to it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;
    private static int aliasSequence;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInited() {
        return initialized;
    }

    /**
     * A later call replaces the alias of an earlier one.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }

    public static int getAliasSequence() {
        return aliasSequence;
    }
}
