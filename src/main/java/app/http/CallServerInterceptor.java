/*
 * Performs the network exchange for one request: it writes the request headers, sends the body
 * when the method permits one, reads the response headers and attaches a streaming response body.
 * It handles the Expect: 100-continue handshake, duplex bodies that keep streaming after this
 * method returns, an unrequested 100 response, Connection: close on either side and the status
 * codes that must have no body. Failures while writing, flushing, finishing or opening the body
 * are reported to the exchange through fail and rethrown. Every throwable leaves unchecked through
 * sneakyThrow.
 */
package app.http;

import com.google.android.gms.internal.ads.tk;

import net.Interceptor;
import net.Request;
import net.RequestBody;
import net.RealResponseBody;
import net.Response;
import net.ResponseBody;
import net.ResponseBuilder;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.logging.Logger;

import exchange.RequestSink;
import exchange.ResponseSource;
import exchange.StreamAllocation;

import transport.HttpExchange;

import buffer.BufferedSink;
import buffer.BufferedSource;
import buffer.Okio;

import okhttp3.internal.http.HttpMethod;

import support.HttpDefaults;

public final class CallServerInterceptor implements Interceptor {

    /**
     * Read only in the 101 check below: when set, a 101 response gets an empty body instead of a
     * stream from the codec.
     */
    public final boolean followRedirects;

    public CallServerInterceptor(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {

            ResponseBuilder responseBuilder = null;
            Response response;

            HttpExchange exchange = chain.exchange;

            // The chain must carry an exchange; without one there is no codec to write to.
            if (exchange == null) {
                throw new IllegalStateException();
            }

            Request request = chain.request;

            // Taken before the headers are written and stored as the sent time on every response
            // built below.
            long sentRequestMillis = System.currentTimeMillis();

            try {
                ((tk) exchange.eventListener).getClass();

                ((ResponseCodec) exchange.codec).writeRequestHeaders(request);

                ((tk) exchange.eventListener).getClass();

            } catch (IOException ioe) {
                ((tk) exchange.eventListener).getClass();
                exchange.fail(ioe);
                throw ioe;
            }

            boolean permitsBody;
            RequestBody requestBody = request.body;
            boolean sendRequestBody = false;

            permitsBody = HttpMethod.permitsRequestBody(request.method);

            if (permitsBody && requestBody != null) {

                // With Expect: 100-continue the headers are flushed and response headers are read
                // before any body byte goes out; readResponseHeaders(true) may return null, and
                // only then is the body written below, while a non-null builder becomes the
                // response and the body is never sent.
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {

                    try {
                        ((ResponseCodec) exchange.codec).flushRequest();
                    } catch (IOException ioe) {
                        ((tk) exchange.eventListener).getClass();
                        exchange.fail(ioe);
                        throw ioe;
                    }

                    ((tk) exchange.eventListener).getClass();
                    responseBuilder = exchange.readResponseHeaders(true);
                    sendRequestBody = true;
                } else {
                    responseBuilder = null;
                }

                if (responseBuilder == null) {
                    // A duplex body is written after a flush, and its sink is left open so writing
                    // can go on after this method returns.
                    if (requestBody.isDuplex()) {

                        try {
                            ((ResponseCodec) exchange.codec).flushRequest();
                        } catch (IOException ioe) {
                            ((tk) exchange.eventListener).getClass();
                            exchange.fail(ioe);
                            throw ioe;
                        }

                        RequestSink requestSink = exchange.createRequestBody(request, true);
                        Logger logger = Okio.logger;
                        BufferedSink bufferedSink = new BufferedSink(requestSink);
                        requestBody.writeTo(bufferedSink);

                    } else {
                        // A non-duplex body is written in full and its sink is closed, which ends
                        // the request body.
                        RequestSink requestSink = exchange.createRequestBody(request, false);
                        Logger logger = Okio.logger;
                        BufferedSink bufferedSink = new BufferedSink(requestSink);
                        requestBody.writeTo(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    ((StreamAllocation) exchange.streamAllocation).streamFinished(exchange, true, false, null);

                    // An HTTP/1 connection takes no new streams, since the unsent body leaves it
                    // unfit for reuse; a multiplexed one still carries other streams.
                    if (!exchange.connection().isMultiplexed()) {
                        ((ResponseCodec) exchange.codec).connection().noNewStreams();
                    }
                }
            } else {
                ((StreamAllocation) exchange.streamAllocation).streamFinished(exchange, true, false, null);
            }

            // Duplex bodies are not finished here; they are still being written.
            if (requestBody == null || !requestBody.isDuplex()) {
                // For requests with no body or a fully written one, this completes the request
                // before the response is read.
                try {
                    ((ResponseCodec) exchange.codec).finishRequest();
                } catch (IOException ioe) {
                    ((tk) exchange.eventListener).getClass();
                    exchange.fail(ioe);
                    throw ioe;
                }
            }

            if (!sendRequestBody) {
                ((tk) exchange.eventListener).getClass();
            }

            // Still null here unless the 100-continue branch already returned a final response.
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false);
            }

            responseBuilder.request = request;
            responseBuilder.protocol = exchange.connection().protocol;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

            response = responseBuilder.build();

            int code = response.code;

            // A server may send an interim 100 unasked, so the headers are read once more; for 100
            // followed by 200, the 200 replaces the first build with fresh timestamps, while a
            // second 100 would be returned as it is.
            if (code == 100) {

                responseBuilder = exchange.readResponseHeaders(false);

                responseBuilder.request = request;
                responseBuilder.protocol = exchange.connection().protocol;
                responseBuilder.sentRequestAtMillis = sentRequestMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

                response = responseBuilder.build();
                code = response.code;
            }

            ((tk) exchange.eventListener).getClass();

            if (this.followRedirects && code == 101) {

                responseBuilder = new ResponseBuilder(response);

                ResponseBody responseBody = HttpDefaults.EMPTY_RESPONSE;
                responseBuilder.body = responseBody;

            } else {

                responseBuilder = new ResponseBuilder(response);


                try {
                    // the codec calls below throw IOException without declaring it
                    if (false) {
                        throw new IOException();
                    }

                    ((tk) exchange.eventListener).getClass();
                    String string = response.header("Content-Type");

                    ResponseCodec httpCodec = (ResponseCodec) exchange.codec;
                    // The reported length both bounds the ResponseSource and becomes the declared
                    // length of the response body.
                    long len = httpCodec.reportedContentLength(response);
                    ResponseSource responseSource = new ResponseSource(exchange, ((ResponseCodec) exchange.codec).openResponseBodySource(response), len);

                    Logger logger = Okio.logger;
                    BufferedSource bufferedSource = new BufferedSource(responseSource);

                    RealResponseBody realResponseBody = new RealResponseBody(string, len, bufferedSource);

                    responseBuilder.body = realResponseBody;

                } catch (IOException ioe) {
                    ((tk) exchange.eventListener).getClass();
                    exchange.fail(ioe);
                    throw ioe;
                }
            }

            response = responseBuilder.build();

            // If either the request or the response asks to close, no new streams are placed on
            // this connection.
            boolean closeConnection = "close".equalsIgnoreCase(response.request.header("Connection"))
                    || "close".equalsIgnoreCase(response.header("Connection"));

            if (closeConnection) {
                ((ResponseCodec) exchange.codec).connection().noNewStreams();
            }

            // 204 and 205 must carry no body: a 204 with Content-Length 12 throws "HTTP 204 had
            // non-zero Content-Length: 12", while a length of 0 or below passes.
            if (code == 204 || code == 205) {
                ResponseBody responseBody = response.body;

                if (responseBody.contentLength() > 0) {
                    String string = "HTTP " + code + " had non-zero Content-Length: " + responseBody.contentLength();
                    throw new ProtocolException(string);
                }
            }

            return response;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and ProtocolException leave unchanged,
            // although intercept declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // call site infers T as RuntimeException, which needs no throws clause, and the return
        // type exists only so callers can write throw and end the path.
        throw (T) thrown;
    }
}
