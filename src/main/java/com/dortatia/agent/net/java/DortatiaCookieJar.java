/*
 * Keeps OkHttp cookies in memory for the lifetime of the process, all under one fixed host key
 * regardless of the request URL, so every request is sent every saved cookie. Cookies are keyed by
 * name, so a later cookie with the same name replaces the earlier one; deleteCookie removes one by
 * name and re-saves the rest.
 */
package com.dortatia.agent.net.java;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class DortatiaCookieJar implements CookieJar {
    /**
     * Single shared instance created eagerly at class load; the constructor is private, so
     * getInstance is the only way to reach it.
     */
    private static DortatiaCookieJar ourInstance = new DortatiaCookieJar();

    public static DortatiaCookieJar getInstance() {
        return ourInstance;
    }

    /**
     * The outer map holds at most the one fixed key; the inner map goes from cookie name to
     * cookie.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> memCookies = new HashMap<>();

    private DortatiaCookieJar() {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list changes nothing, so no empty inner map is created for it.
        if (cookies != null && cookies.size() > 0) {
            ConcurrentHashMap hashMap;
            if (memCookies.containsKey("sample-host.example")){
                hashMap = memCookies.get("sample-host.example");
            }else {
                hashMap = new ConcurrentHashMap();
                memCookies.put("sample-host.example", hashMap);
            }
            for (Cookie item : cookies) {
                hashMap.put(item.name(), item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookieList = new ArrayList<>();

        if (memCookies.containsKey("sample-host.example")){
            ConcurrentHashMap<String, Cookie> hashMap = memCookies.get("sample-host.example");
            Set<Map.Entry<String, Cookie>> entrys = hashMap.entrySet();
            for (Map.Entry<String, Cookie> entry : entrys) {
                cookieList.add(entry.getValue());
            }
        }

        return cookieList;
    }

    public void deleteCookie(String keyString){
        List<Cookie> mlist;
        // loadForRequest does not read its URL argument, so this returns a new list of all stored
        // cookies.
        mlist = loadForRequest(HttpUrl.parse("sample-host.example"));
        // If several entries shared the name the last index would win, but with the map keyed by
        // name there is at most one.
        int index = -1;

        for (int i = 0; i < mlist.size(); ++i) {
            if (mlist.get(i).name().equals(keyString)) {
                index = i;
            }
        }
        if (index != -1) {
            mlist.remove(index);

            if (memCookies.containsKey("sample-host.example")){
                ConcurrentHashMap hashMap = memCookies.get("sample-host.example");
                if (hashMap.containsKey(keyString)){
                    hashMap.remove(keyString);
                    memCookies.put("sample-host.example", hashMap);
                }
            }
            // Putting the remaining cookies back overwrites them by name with the same objects, so
            // the net effect is only the removal above.
            saveFromResponse(HttpUrl.parse("sample-host.example"), mlist);
        }
    }
}
