// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package exchange;

import java.io.IOException;
import java.io.InputStream;

import transport.HttpExchange;

/** Reads at most the response's length from the connection (to its end when the length is -1). */
public final class ResponseSource extends InputStream {
    public final HttpExchange exchange;
    public final InputStream source;
    private long remaining;

    public ResponseSource(HttpExchange exchange, InputStream source, long length) {
        this.exchange = exchange;
        this.source = source;
        this.remaining = length < 0 ? Long.MAX_VALUE : length;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int n = source.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }
}
