// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

/** A response: status, headers, body and the request it answers. */
public final class Response {
    public final Request request;
    public final String protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    Response(ResponseBuilder builder) {
        request = builder.request;
        protocol = builder.protocol;
        code = builder.code;
        message = builder.message;
        headers = builder.headers;
        body = builder.body;
        sentRequestAtMillis = builder.sentRequestAtMillis;
        receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    public String header(String name) {
        return headers.get(name);
    }
}
