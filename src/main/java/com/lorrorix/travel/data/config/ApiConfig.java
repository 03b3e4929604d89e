package com.lorrorix.travel.data.config;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class ApiConfig {

    /**
     * Base URL of the REST services. The system property api.base_url points the app at another
     * server; without it the pinned production host is used.
     */
    public static final String baseUrl =
            System.getProperty("api.base_url", "https://api.driver-service.example/");

    /**
     * With api.base_url set, requests to the other hosts that the code names (the wallet API, the
     * websocket) go to that server too, keeping their paths.
     */
    public static final Interceptor redirect = chain -> {
        Request request = chain.request();
        HttpUrl base = HttpUrl.get(baseUrl);
        if (System.getProperty("api.base_url") == null || request.url().host().equals(base.host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };
}
