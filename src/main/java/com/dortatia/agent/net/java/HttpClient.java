/*
 * Builds one process-wide Retrofit instance and hands out service proxies from it. Each request
 * passes through three interceptors in order: HeaderParamsInterceptor adds headers, an inline
 * interceptor appends device and locale query parameters from getBaseCommonParameters, and
 * LoggingInterceptor runs last so it sees the final URL and headers. Responses are converted with
 * Gson and calls are exposed as RxJava 2 types.
 */
package com.dortatia.agent.net.java;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortatia.agent.utils.Utils;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private Retrofit singleton;

    private static HttpClient mInstance;
    /**
     * baseUrl is used only when the instance is first created; later calls with a different URL
     * get the existing client unchanged.
     */
    public static HttpClient getIns(String baseUrl){

        if(mInstance == null){
            synchronized (HttpClient.class){
                if(mInstance == null){
                    mInstance = new HttpClient(baseUrl);
                }
            }
        }

        return mInstance;
    }

    public HttpClient(String baseUrl){

        // Starts from a default client and adds timeouts of 140 seconds to connect and 135 seconds
        // to read.
        OkHttpClient okHttpClient = getUnsafeOkHttpClient().newBuilder()
                .connectTimeout(140, TimeUnit.SECONDS)
                .readTimeout(135, TimeUnit.SECONDS)
                //加入我们的header
                .addInterceptor(new HeaderParamsInterceptor())
                .addInterceptor(chain -> proceedRequest(chain, chain1 -> {
                    Request request = chain1.request();
                    //根据具体业务加工我们的请求  加入公参
                    HttpUrl.Builder builder = request.url().newBuilder();

                    // A fresh map is built per request, so device and locale values are read each
                    // time rather than cached.
                    Map<String, String> params = getBaseCommonParameters();
                    if (params != null) {
                        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, String> entry = it.next();
                            // addQueryParameter appends, so a URL that already has, say, lang=x is
                            // sent with both lang=x and the common lang value.
                            builder.addQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                    return builder.build();
                }))
                .addInterceptor(new LoggingInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        singleton = retrofit;
    }

    /**
     * The builder sets no options, so the result matches new Gson(); the first instance is
     * returned only if creation throws.
     */
    public static Gson getGson(){
        Gson gson = new Gson();
        try {
            gson = new GsonBuilder()
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson;
    }

    public <T> T createService(Class<T> clz) {
        return singleton.create(clz);
    }

    /**
     * lang and locale carry the same Utils.getLocal() value, v here is 8 while the header
     * interceptor sends v as 1, and imei is left out when Build.SERIAL is null.
     */
    protected static Map<String, String> getBaseCommonParameters() {
        Map<String, String> commonParameters = new HashMap<String, String>();
        commonParameters.put("os", Build.DISPLAY);
        commonParameters.put("lang", Utils.getLocal());
        commonParameters.put("locale", Utils.getLocal());
        commonParameters.put("v","8");
        commonParameters.put("os_ver",String.valueOf(Build.VERSION.SDK_INT));
        commonParameters.put("platform", "android");
        if (Build.SERIAL != null) {
            commonParameters.put("imei", Build.SERIAL);
        }
        return commonParameters;
    }


    /**
     * Lets the inline interceptor supply only the new URL; the original request's method, headers
     * and body are kept and just the URL is swapped before proceeding.
     */
    private static Response proceedRequest(final Interceptor.Chain chain, final Function<Interceptor.Chain, HttpUrl> next){
        Request originalRequest = chain.request();
        HttpUrl httpUrl = null;
        try {
            httpUrl = next.apply(chain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request newRequest = originalRequest
                .newBuilder()
                .url(httpUrl)
                .build();
        Response response = null;
        try {
            response = chain.proceed(newRequest);
        } catch (Throwable throwable) {
            // Passes any failure, including a checked IOException, out unchanged without this
            // method declaring it, so callers see the original exception type.
            HttpClient.<RuntimeException>rethrow(throwable);
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        // 使用系统默认的证书校验与主机名校验
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        return builder.build();
    }


}
