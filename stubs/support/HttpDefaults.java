// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package support;

import net.ResponseBody;

/** Shared defaults. */
public final class HttpDefaults {
    public static final ResponseBody EMPTY_RESPONSE = new ResponseBody() {
        @Override
        public long contentLength() {
            return 0;
        }

        @Override
        public String string() {
            return "";
        }
    };
}
