/*
 * Writes OkHttp traffic to AppLogger under a fixed tag. A request is dumped with its method, URL,
 * headers and readable body, followed by an equivalent curl command. A response adds a one-line
 * summary of status, latency and body size after its request dump. The request text is also
 * returned to the caller.
 */
package com.daldelia.arvind.business.client;

import com.daldelia.arvind.logging.AppLogger;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestLogger {

    final String TAG;

    public RequestLogger(String TAG) {
        this.TAG = TAG;
    }

    public void log(Response response, long latency) throws IOException {
        // The request that produced this response is logged first, so the summary follows its
        // request in the log.
        Request request = response.request();

        log(request);

        long contentLength = response.body().contentLength();
        // OkHttp reports -1 when the length is unknown, as for a chunked body, while 512 would
        // print as 512-byte.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        // A 200 OK taking 120 ms with a 512-byte body prints the URL followed by (120ms, 512-byte
        // body).
        String logString = "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + latency
                + "ms" + ", " + bodySize + " body" + ')';

        StringBuilder sb = new StringBuilder();

        sb.append(logString).append("\n");

        AppLogger.debug(TAG, sb.toString());

    }

    public String log(Request request) throws IOException {
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        String logString = "--> " + request.method() + ' ' + request.url() + ' ';
        if (hasRequestBody) {
            logString += " (" + requestBody.contentLength() + "-byte body)";
        }

        StringBuilder sb = new StringBuilder();

        // The curl text is built alongside the dump so the same call can be replayed outside the
        // app, with headers and body appended as -H and -d options.
        String curlCommand = ">>>>CURL START>>>>\n curl -X " + request.method() + ' ' + request.url();

        sb.append(logString);
        sb.append("\n");
        // Content-Type and Content-Length are taken from the body object because they may not yet
        // be among the request headers.
        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                sb.append("Content-Type: " + requestBody.contentType());
                curlCommand += " -H 'Content-Type: " + requestBody.contentType() + "' ";
                sb.append("\n");
            }
            if (requestBody.contentLength() != -1) {
                sb.append("Content-Length: " + requestBody.contentLength());
                sb.append("\n");
            }
        }

        Headers headers = request.headers();

        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                sb.append(name + ": " + headers.value(i));
                sb.append("\n");
                curlCommand += " -H '" + name + ": " + headers.value(i) + "' ";
            }
        }

        if (!hasRequestBody) {
            sb.append("--> END " + request.method());
            sb.append("\n");
        } else if (bodyEncoded(request.headers())) {
            sb.append("--> END " + request.method() + " (encoded body omitted)");
            sb.append("\n");
        } else {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the charset named in the content type and falls back to UTF-8 when none is
                // given.
                charset = contentType.charset(UTF8);
            }

            // The buffer can only be read once, so keep the body text for both outputs.
            String bodyText = buffer.readString(charset);

            sb.append("\n");
            sb.append(bodyText);
            sb.append("\n");
            curlCommand += " -d '" + bodyText + "' ";

            sb.append("--> END " + request.method()
                    + " (" + requestBody.contentLength() + "-byte body)");
        }
        sb.append("\n");

        AppLogger.debug(TAG, sb.toString());

        curlCommand += "\n<<<<CURL END<<<<";

        AppLogger.debug(TAG, curlCommand);

        return sb.toString();
    }

    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or identity means the body is sent as is.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }


    private static final Charset UTF8 = Charset.forName("UTF-8");
}
