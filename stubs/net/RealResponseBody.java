// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

import java.io.IOException;

import buffer.BufferedSource;

/** A body streamed from the connection. */
public final class RealResponseBody extends ResponseBody {
    public final String contentType;
    public final long contentLength;
    public final BufferedSource source;

    public RealResponseBody(String contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public String string() throws IOException {
        // Always UTF-8 here; OkHttp uses the Content-Type charset and then closes the body.
        return source.readUtf8();
    }
}
