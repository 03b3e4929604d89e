/*
 * OkHttp interceptor that logs each request's URL, connection, headers and body, passes the
 * request down the chain, then logs the response code, headers, body and elapsed time. Reading the
 * response body consumes it, so the bytes are buffered and a copy of the response with a fresh
 * body is returned.
 */
package com.lorrorix.travel.util.callback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okio.Buffer;
import timber.log.Timber;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // chain.connection() is null when this runs as an application interceptor, so the log then
        // shows null.
        Timber.i(String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));
        Timber.i(String.format("request header %s", request.headers()));

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The body is written into an in-memory buffer so it can be logged as UTF-8 text.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Timber.i(String.format("request body %s", buffer.readUtf8()));
        } else {
            Timber.i("request body is null");
        }

        Response response;
        try {
            // An IOException is passed on as is; any other failure here is rethrown unchecked
            // with the message "log chain failed".
            response = chain.proceed(request);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("log chain failed", e);
        }
        // bytes() reads the whole body into memory and closes it, so large responses are held in
        // full.
        byte[] responseBytes = response.body().bytes();
        String responseData = new String(responseBytes, StandardCharsets.UTF_8);

        Timber.i(String.format("response code %s", response.code()));
        Timber.i(String.format("response header %s", response.headers()));
        Timber.i(String.format("response body %s", responseData));

        long t2 = System.nanoTime();
        // The nanosecond difference divided by 1e6 gives milliseconds, and the time includes the
        // request logging; 12,345,678 ns logs as 12.3ms.
        Timber.i(String.format("Received response for %s in %.1fms%n",
                response.request().url(), (t2 - t1) / 1e6d));
        // 响应体已被读取，需用读到的内容重新构建响应
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), responseBytes))
                .build();
    }
}
