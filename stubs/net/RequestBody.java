// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import buffer.BufferedSink;

/** A request body of known bytes; a duplex one is streamed while the response is read. */
public class RequestBody {
    public final byte[] content;

    public RequestBody(String content) {
        this.content = content.getBytes(StandardCharsets.UTF_8);
    }

    public long contentLength() {
        return content.length;
    }

    public boolean isDuplex() {
        return false;
    }

    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
