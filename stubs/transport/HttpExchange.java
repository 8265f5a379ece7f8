// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package transport;

import java.io.IOException;

import app.http.ResponseCodec;
import exchange.RealConnection;
import exchange.RequestSink;
import net.Request;
import net.ResponseBuilder;

/** One request and response over a codec. */
public final class HttpExchange {
    public final Object codec;
    public final Object eventListener;
    public final Object streamAllocation;
    public IOException failure;

    public HttpExchange(ResponseCodec codec, Object eventListener, Object streamAllocation) {
        this.codec = codec;
        this.eventListener = eventListener;
        this.streamAllocation = streamAllocation;
    }

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            return ((ResponseCodec) codec).readResponseHeaders(expectContinue);
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    /**
     * This stub ignores both arguments, unlike OkHttp, whose exchange records duplex and passes
     * the request and body length to its codec.
     */
    public RequestSink createRequestBody(Request request, boolean duplex) {
        return new RequestSink(((ResponseCodec) codec).out);
    }

    public RealConnection connection() {
        return ((ResponseCodec) codec).connection();
    }

    public void fail(IOException e) {
        failure = e;
        connection().noNewStreams();
    }
}
