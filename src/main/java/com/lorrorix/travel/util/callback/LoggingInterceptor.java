package com.lorrorix.travel.util.callback;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.t;

public final class LoggingInterceptor implements t {

    @Override
    public ac intercept(final t.a_2 chain) throws IOException {
        aa request = chain.a();

        // Timing starts before the request logging, so the reported time includes writing the
        // request body to the log.
        long t1 = System.nanoTime();
        c.a.a_2.c(String.format("Sending request %s on %s%n%s",
                request.a(), chain.b(), request.c()));
        c.a.a_2.c(String.format("request header %s", request.c()));

        ab requestBody = request.d();
        if (requestBody != null) {
            b.c_2 buffer = new b.c_2();
            request.d().writeTo(buffer);
            c.a.a_2.c(String.format("request body %s", buffer.p()));
        } else {
            c.a.a_2.c("request body is null");
        }

        ac response;
        try {
            // Any failure here is rethrown unchecked with the message "log chain failed", not as
            // an IOException.
            response = chain.a(request);
        } catch (Exception e) {
            throw new RuntimeException("log chain failed", e);
        }
        String responseData = response.g().string();

        c.a.a_2.c(String.format("response code %s", response.b()));
        c.a.a_2.c(String.format("response header %s", response.f()));
        c.a.a_2.c(String.format("response body %s", responseData));

        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds: 12,345,678 ns prints as 12.3ms.
        c.a.a_2.c(String.format("Received response for %s in %.1fms%n",
                response.a().a(), (t2 - t1) / 1e6d));
        // 响应体已被读取，需用读到的内容重新构建响应
        return response.h()
                .a(ad.create(response.g().contentType(), responseData))
                .a();
    }
}
