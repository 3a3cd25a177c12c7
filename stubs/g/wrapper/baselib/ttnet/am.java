// Stand-in for the network library's IOException with an error code.
package g.wrapper.baselib.ttnet;

import java.io.IOException;

public class am extends IOException {
    private final int code;

    public am(int code) {
        super("net error " + code);
        this.code = code;
    }

    public int d() {
        return code;
    }

    public String a() {
        return getMessage();
    }
}
