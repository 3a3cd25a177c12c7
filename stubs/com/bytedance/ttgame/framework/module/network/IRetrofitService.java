// Stand-in for the host SDK's network service.
package com.bytedance.ttgame.framework.module.network;

import retrofit2.Retrofit;

public interface IRetrofitService {
    Retrofit createNewRetrofit(String baseUrl);
}
