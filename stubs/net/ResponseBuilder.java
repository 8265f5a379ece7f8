// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

/** Builds a Response; a copy starts from an earlier one. */
public final class ResponseBuilder {
    public Request request;
    public String protocol;
    public int code = -1;
    public String message;
    public Headers headers = new Headers();
    public ResponseBody body;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public ResponseBuilder() {
    }

    public ResponseBuilder(Response response) {
        request = response.request;
        protocol = response.protocol;
        code = response.code;
        message = response.message;
        headers = response.headers;
        body = response.body;
        sentRequestAtMillis = response.sentRequestAtMillis;
        receivedResponseAtMillis = response.receivedResponseAtMillis;
    }

    public Response build() {
        // Only code is checked; OkHttp also requires request, protocol and message.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        return new Response(this);
    }
}
