/*
 * Retrofit call for upgrade info: a GET to a caller-supplied URL, with app_id, mid and language
 * sent as query parameters.
 */
package com.bytedance.ttgame.module.upgrade.http;

import com.bytedance.ttgame.module.upgrade.model.UpgradeCheckResponse;

import g.wrapper.baselib.ttnet.go;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface IUpgradeAPI {
    @GET
    Call<UpgradeCheckResponse> fetchUpgradeInfo(@Tag Boolean addCommonParams, @Url String path, @Query("app_id") String appId,
            @Query("mid") String mid, @Query("language") String language, @Tag go options);
}
