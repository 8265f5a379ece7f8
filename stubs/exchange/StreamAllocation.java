// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package exchange;

import java.io.IOException;

/** Keeps what an exchange reported when its request side finished. */
public final class StreamAllocation {
    public boolean requestDone;
    public boolean responseDone;
    public IOException failure;

    public void streamFinished(Object exchange, boolean requestDone, boolean responseDone, IOException failure) {
        this.requestDone |= requestDone;
        this.responseDone |= responseDone;
        this.failure = failure;
    }
}
