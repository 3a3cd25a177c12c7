// Stand-in for the network library's callback.
package g.wrapper.baselib.ttnet;

public interface cz<T> {
    void a(cw<T> call, dt<T> response);

    void a(cw<T> call, Throwable tr);
}
