/*
 * Reads the user's language, language name and currency from local storage, falling back to
 * English and USD when a value is missing or empty.
 */
package com.dortatia.agent.utils;

import android.text.TextUtils;

/**
 * 当前语言和币种（本地存储中用户的选择）
 */
public class Utils {

    /**
     * 语言，如 "en"、"cn"、"ja"，请求的 lang/locale 参数
     */
    public static String getLocal() {
        // The empty-string default makes getData return a String, so the cast holds while the key
        // stores a string.
        String language = (String) SharedPreferencesUtil.getData("language", "");
        return TextUtils.isEmpty(language) ? "en" : language;
    }

    public static String getLocalName() {
        String name = (String) SharedPreferencesUtil.getData("language_name", "");
        return TextUtils.isEmpty(name) ? "English" : name;
    }

    /**
     * 币种简称，如 "USD"
     */
    public static String getCoin() {
        String coin = (String) SharedPreferencesUtil.getData("sp_local_coin", "");
        return TextUtils.isEmpty(coin) ? "USD" : coin;
    }
}
