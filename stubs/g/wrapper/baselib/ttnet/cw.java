// Stand-in for the network library's call.
package g.wrapper.baselib.ttnet;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class cw<T> {
    private final Call<T> call;

    public cw(Call<T> call) {
        this.call = call;
    }

    public void a(cz<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.a(cw.this, new dt<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable tr) {
                callback.a(cw.this, tr instanceof SocketTimeoutException ? new am(-7) : tr);
            }
        });
    }
}
