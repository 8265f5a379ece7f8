// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

/** A request: method, path, headers and an optional body. */
public final class Request {
    public final String method;
    public final String path;
    public final Headers headers;
    public final RequestBody body;

    public Request(String method, String path, Headers headers, RequestBody body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    public String header(String name) {
        return headers.get(name);
    }
}
