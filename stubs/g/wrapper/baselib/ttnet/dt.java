// Stand-in for the network library's response.
package g.wrapper.baselib.ttnet;

import retrofit2.Response;

public class dt<T> {
    private final Response<T> response;

    public dt(Response<T> response) {
        this.response = response;
    }

    public int c() {
        return response.code();
    }

    public boolean e() {
        return response.isSuccessful();
    }

    public T f() {
        return response.body();
    }
}
