/*
 * Wraps one private preferences file: putData picks the typed setter from the value's runtime
 * class, and getData picks the typed getter from the default's class, so a key must be read with a
 * default of the same type it was written with. List helpers store lists as JSON strings through
 * putData and rebuild them with Gson.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortatia.agent.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储：基本类型按类型存，其它对象存为 JSON，取出时按默认值的类型还原。
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "dortatia_agent";

    private static SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        // A null value deletes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        // apply() writes to disk in the background; the in-memory value is visible at once to
        // later reads.
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = getSp();
        // A missing key returns the default before any cast, so the type branches only run for
        // stored keys.
        if (!sp.contains(key)) {
            return defValue;
        }
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        }
        // Other defaults are treated as JSON objects of the default's class; a stored empty string
        // parses to null and falls back to the default.
        Object value = new Gson().fromJson(sp.getString(key, ""), defValue.getClass());
        return value == null ? defValue : value;
    }

    public static <T> void putListData(String key, List<T> list) {
        putData(key, new Gson().toJson(list));
    }

    public static <T> List<T> getListData(String key, Class<T> cls) {
        // A missing key reads as "[]", giving an empty list; TypeToken supplies the element class
        // Gson needs to build ArrayList<T>.
        List<T> list = new Gson().fromJson(getSp().getString(key, "[]"),
                TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
