// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

import java.io.IOException;

/** A response body. */
public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract String string() throws IOException;
}
