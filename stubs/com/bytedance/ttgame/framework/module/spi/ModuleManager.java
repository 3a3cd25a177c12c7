// Stand-in for the host SDK's module registry.
package com.bytedance.ttgame.framework.module.spi;

import com.bytedance.ttgame.framework.module.network.IRetrofitService;

import java.net.SocketTimeoutException;

import g.wrapper.baselib.ttnet.am;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves one Retrofit-building service over a shared client that rethrows socket timeouts as coded
 * IOExceptions.
 */
public enum ModuleManager {
    INSTANCE;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
        try {
            return chain.proceed(chain.request());
        } catch (SocketTimeoutException e) {
            throw new am(-7);
        }
    }).build();

    public <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast((IRetrofitService) baseUrl -> new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create()).build());
    }
}
