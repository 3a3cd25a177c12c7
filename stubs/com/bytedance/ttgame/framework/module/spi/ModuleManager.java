// Stand-in for the host SDK's module registry.
package com.bytedance.ttgame.framework.module.spi;

import com.bytedance.ttgame.framework.module.network.IRetrofitService;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import g.wrapper.baselib.ttnet.cw;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum ModuleManager {
    INSTANCE;

    private static final CallAdapter.Factory CALL_ADAPTER_FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return new CallAdapter<Object, cw<Object>>() {
                @Override
                public Type responseType() {
                    return getParameterUpperBound(0, (ParameterizedType) returnType);
                }

                @Override
                public cw<Object> adapt(Call<Object> call) {
                    return new cw<>(call);
                }
            };
        }
    };

    public <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast((IRetrofitService) baseUrl -> new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CALL_ADAPTER_FACTORY).build());
    }
}
