/*
 * Asks a server whether the app needs an upgrade and reports the outcome through an
 * UpgradeCallback. A holder-class singleton builds one Retrofit-backed IUpgradeAPI in its
 * constructor and reuses it, together with one shared options object, for every check.
 * checkUpgrade first checks connectivity, then enqueues an asynchronous request whose Retrofit
 * callback maps the result to onUpgradeAvailable, onNoUpgrade, onFailure or onRetryableFailure.
 * The retry counter lives on the singleton, so it carries over between checks.
 */
package app.optional.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.upgrade.http.IUpgradeAPI;
import com.bytedance.ttgame.module.upgrade.model.UpgradeCheckResponse;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import g.wrapper.baselib.ttnet.am;
import g.wrapper.baselib.ttnet.go;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeManager {

    private IUpgradeAPI upgradeApi;

    private go requestOptions = new go();

    /**
     * Counts retryable failures across all checkUpgrade calls on this singleton; nothing in this
     * class lowers it.
     */
    private int retryCount;

    public static UpgradeManager getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        private static final UpgradeManager instance = new UpgradeManager();
    }

    private UpgradeManager() {
        requestOptions.c = 5000L;
        requestOptions.d = 5000L;
        requestOptions.e = 5000L;
        upgradeApi = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
                .create(IUpgradeAPI.class);
    }

    private Call<UpgradeCheckResponse> pendingCall;

    /**
     * Each call reports through exactly one callback method. When there is no network,
     * onFailure(-1, ...) runs synchronously before any request is made.
     */
    public void checkUpgrade(final Context context, final String appId, final String mid, final String language, final UpgradeCallback callback) {
        if (!isNetworkAvailable(context)) {
            callback.onFailure(-1, "current not has network");
            return;
        }

        // Each call replaces pendingCall, and every request sends the same requestOptions
        // instance.
        pendingCall = upgradeApi.fetchUpgradeInfo(true, "gsdk/forceupdate/valid", appId, mid, language, requestOptions);
        pendingCall.enqueue(new Callback<UpgradeCheckResponse>() {
            @Override
            public void onResponse(Call<UpgradeCheckResponse> call, Response<UpgradeCheckResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UpgradeCheckResponse upgradeCheckResponse = response.body();
                    // A non-zero server code is reported as a failure, carrying the server's own
                    // code and message.
                    if (upgradeCheckResponse.code != 0) {
                        callback.onFailure(upgradeCheckResponse.code, upgradeCheckResponse.message);
                        return;
                    } else if (upgradeCheckResponse.data != null && !TextUtils.isEmpty(upgradeCheckResponse.data.text)
                            && (!TextUtils.isEmpty(upgradeCheckResponse.data.url) || appId.equals("bsdkintl"))) {
                        // This branch needs non-empty text plus either a non-empty url or the
                        // appId "bsdkintl". For example, text "update" with an empty url under any
                        // other appId falls through to onNoUpgrade.
                        callback.onUpgradeAvailable(upgradeCheckResponse.data);
                    } else {
                        callback.onNoUpgrade();
                        return;
                    }
                } else {
                    // Covers both a non-2xx status and a 2xx reply with no body; either way the
                    // HTTP status is passed with an empty message.
                    callback.onFailure(response.code(), "");
                    return;
                }
            }

            @Override
            public void onFailure(Call<UpgradeCheckResponse> call, Throwable tr) {
                // Failures whose message contains -7 are reported as retryable, at most 5 times
                if (tr instanceof am && ((am) tr).a().contains("-7") && retryCount < 5) {
                    // The counter is raised before it is passed on, so the callback receives 1
                    // through 5. After that, onFailure(-1, ...) handles every later failure.
                    retryCount++;
                    callback.onRetryableFailure(((am) tr).d(), tr.toString(), retryCount);
                } else {
                    callback.onFailure(-1, tr.toString());
                }
            }
        });
    }

    /**
     * Returns false for a null context, for no active or unconnected network, and for any
     * exception during the lookup.
     */
    private boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            try {
                final ConnectivityManager mgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo ni = mgr.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            } catch (final Exception e) {
                return false;
            }
        }
        return false;
    }

}
