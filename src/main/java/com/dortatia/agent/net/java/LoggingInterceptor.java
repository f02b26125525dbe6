/*
 * Logs each request's URL, response code and elapsed time after the rest of the chain returns,
 * then passes the response on unchanged.
 */
package com.dortatia.agent.net.java;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址、耗时和返回码
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated.
        Log.d("tang--http", request.url() + " -> " + response.code() + " in "
                + (System.nanoTime() - start) / 1000000 + "ms");
        return response;
    }
}
