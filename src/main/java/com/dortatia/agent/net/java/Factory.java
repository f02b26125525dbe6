/*
 * Caches one Retrofit service proxy per interface class, creating it lazily through the shared
 * HttpClient on first request. The base URL comes from the dortatia.api system property, falling
 * back to the built-in API address.
 */
package com.dortatia.agent.net.java;

import com.dortatia.agent.net.ApiService;

import java.util.HashMap;
import java.util.Map;

public class Factory {
    private static Map<Class, Object> sMService = new HashMap<Class, Object>();

    //获取网络请求接口service
    public static ApiService provideHttpService() {
        return provideService(ApiService.class);
    }

    /**
     * 创建service
     */
    private static <T> T provideService(Class<T> classz) {

        T service = (T) sMService.get(classz);

        if (service == null) {
            // The lock and second lookup keep two racing first calls from both creating a proxy
            // for the same interface.
            synchronized (classz) {
                service = (T) sMService.get(classz);
                if (service == null) {
                    service = HttpClient.getIns(System.getProperty("dortatia.api", "https://api.sample-host.example/api/")).createService(classz);
                    sMService.put(classz, service);
                }
            }
        }

        return service;
    }
}
