// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package exchange;

/** The connection an exchange runs on; once noNewStreams is set it takes no further exchange. */
public final class RealConnection {
    public final String protocol;
    public Object handshake;
    public boolean noNewStreams;

    public RealConnection(String protocol) {
        this.protocol = protocol;
    }

    /** HTTP/2 carries many streams on one connection. */
    public boolean isMultiplexed() {
        return protocol.startsWith("h2");
    }

    public void noNewStreams() {
        noNewStreams = true;
    }
}
