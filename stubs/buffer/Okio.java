// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package buffer;

import java.util.logging.Logger;

/** Okio's logger. */
public final class Okio {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
