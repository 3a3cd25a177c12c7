// Stand-in for the network library's request options.
package g.wrapper.baselib.ttnet;

public class go {
    public long c, d, e;
}
