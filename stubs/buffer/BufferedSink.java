// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package buffer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A buffered sink over a stream. */
public final class BufferedSink extends BufferedOutputStream {
    public BufferedSink(OutputStream sink) {
        super(sink);
    }
}
