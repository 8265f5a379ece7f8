// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package app.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import exchange.RealConnection;
import net.Request;
import net.Response;
import net.ResponseBuilder;

/** HTTP/1.1 over a socket's streams. */
public final class ResponseCodec {
    public final InputStream in;
    public final OutputStream out;
    private final RealConnection connection = new RealConnection("http/1.1");

    public ResponseCodec(Socket socket) throws IOException {
        in = new BufferedInputStream(socket.getInputStream());
        out = new BufferedOutputStream(socket.getOutputStream());
    }

    public void writeRequestHeaders(Request request) throws IOException {
        StringBuilder head = new StringBuilder(request.method + " " + request.path + " HTTP/1.1\r\n");
        for (String[] line : request.headers.lines) {
            head.append(line[0]).append(": ").append(line[1]).append("\r\n");
        }
        // Adds Content-Length from the body when the request lacks it; OkHttp's HTTP/1 codec
        // writes only the headers it is given.
        if (request.body != null && request.header("Content-Length") == null) {
            head.append("Content-Length: ").append(request.body.contentLength()).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    public void finishRequest() throws IOException {
        out.flush();
    }

    public void flushRequest() throws IOException {
        out.flush();
    }

    /** Null when a 100 Continue was expected and came: the caller goes on to send the body. */
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        String status = readLine();
        String[] parts = status.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("HTTP/1.")) {
            throw new ProtocolException("Unexpected status line: " + status);
        }
        ResponseBuilder builder = new ResponseBuilder();
        builder.code = Integer.parseInt(parts[1]);
        builder.message = parts.length > 2 ? parts[2] : "";
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            builder.headers.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        if (expectContinue && builder.code == 100) {
            return null;
        }
        return builder;
    }

    /**
     * Reads only the Content-Length header; OkHttp also gives -1 for chunked bodies and 0 where no
     * body is expected.
     */
    public long reportedContentLength(Response response) {
        String length = response.header("Content-Length");
        return length == null ? -1 : Long.parseLong(length);
    }

    public InputStream openResponseBodySource(Response response) {
        // Returns the raw connection stream, not cut to the body's length or de-chunked as
        // OkHttp's source is.
        return in;
    }

    public RealConnection connection() {
        return connection;
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new IOException("unexpected end of stream");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
