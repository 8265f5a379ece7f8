// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

import transport.HttpExchange;

/** One step of a call; the chain holds the request and the exchange it runs on. */
public interface Interceptor {
    Response intercept(Chain chain);

    final class Chain {
        public final Request request;
        public final HttpExchange exchange;

        public Chain(Request request, HttpExchange exchange) {
            this.request = request;
            this.exchange = exchange;
        }
    }
}
