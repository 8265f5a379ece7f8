// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package buffer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A buffered source over a stream. */
public final class BufferedSource extends BufferedInputStream {
    public BufferedSource(InputStream source) {
        super(source);
    }

    public String readUtf8() throws IOException {
        return new String(readAllBytes(), StandardCharsets.UTF_8);
    }
}
