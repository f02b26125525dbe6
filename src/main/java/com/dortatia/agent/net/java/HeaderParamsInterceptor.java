/*
 * Appends fixed and per-user headers to each outgoing request before passing it down the OkHttp
 * chain. The stored user token goes into both Authorization, with a Bearer prefix, and
 * access_token; when none is saved, the default empty string yields "Bearer " and an empty
 * access_token.
 */
package com.dortatia.agent.net.java;

import android.os.Build;
import android.util.Log;

import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header already set on the request, such as
        // Content-Type, is sent twice.
        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("Authorization", "Bearer " + (String) SharedPreferencesUtil.getData("userToken", ""))
                .addHeader("lang", Utils.getLocal())
                .addHeader("Accept", "application/json")
                .addHeader("platform", "android")
                .addHeader("v", "1")// 版本号
                .addHeader("access_token", (String) SharedPreferencesUtil.getData("userToken", ""))
                .addHeader("imei", Build.SERIAL)
                .build();
        // Only header names are logged, not their values.
        Log.e("tang--after", request.headers().names().toString());
        return chain.proceed(request);

    }
}
