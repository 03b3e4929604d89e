/*
 * Creates the app's networking and storage objects, and the factory classes in this package call
 * it to satisfy Dagger bindings. The Application is the only instance state, and the static
 * providers build a new object on each call. Requests go through provideOkHttpClient's client.
 * ApiConfig.redirect runs first. UserAgentInterceptor attaches the bearer token at network level,
 * and TokenInterceptor refreshes the token after a 401. provideRetrofit wraps that client, and
 * each service provider turns the Retrofit into a proxy.
 */
package com.lorrorix.travel.injection.module;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.injection.component.AppComponentImpl;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.config.ApiConfig;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.restful.BankcardService;
import com.lorrorix.travel.data.restful.GraphQLService;
import com.lorrorix.travel.data.restful.PaymentService;
import com.lorrorix.travel.data.restful.StatusService;
import com.lorrorix.travel.data.restful.TaxiService;
import com.lorrorix.travel.data.restful.TokenUtils;
import com.lorrorix.travel.data.restful.UploadImageService;
import com.lorrorix.travel.data.restful.UserService;
import com.lorrorix.travel.data.restful.WalletService;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.message.LogTarget;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.util.EnvUtils;
import com.lorrorix.travel.util.MyAdapterFactory;
import com.lorrorix.travel.util.callback.LoggingInterceptor;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApplicationModule {

    /**
     * Both getApplication and getContext return this field, so the Application and Context
     * bindings resolve to the same object.
     */
    protected final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    final Application getApplication() {
        return application;
    }

    final Context getContext() {
        return application;
    }

    // provide LogTarget
    static LogTarget provideRouter() {
        // A new AppComponentImpl is created on every call, and nothing here keeps it.
        return new AppComponentImpl();
    }

    // provide google gson adapter.
    static Gson provideGson() {
        return MyAdapterFactory.createGson();
    }

    /**
     * Both stores wrap the same DatabaseHelper and Gson pair, and each call creates a new store
     * around them.
     */
    static UserDataStore provideDataStore(DatabaseHelper dataSource, Gson gson){
        return new UserDataStore(dataSource, gson);
    }

    static TokenStore provideAuthStore(DatabaseHelper dataSource, Gson gson) {
        return new TokenStore(dataSource, gson);
    }

    // provide okhttp3 client.
    final OkHttpClient provideOkHttpClient() {
        // Each call builds a separate client with 10-second connect, read and write timeouts.
        // OkHttp runs interceptors of each kind in the order they were added, so StethoInterceptor
        // sees the headers that UserAgentInterceptor has already set. The authenticator is
        // consulted when a response comes back with 401.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .authenticator(new TokenInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(ApiConfig.redirect)
                .addNetworkInterceptor(new UserAgentInterceptor());

        // Pinning applies only when the base URL starts with https. For the pinned host, a TLS
        // connection fails unless at least one of the three pins matches a certificate in the
        // chain.
        if (ApiConfig.baseUrl.startsWith("https")) {
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("api.driver-service.example", "sha256/4lblORN+YDVSjxqgKNsx154OE4W/i6Z0QhT1M1LT6UI=")
                    .add("api.driver-service.example", "sha256/ELaoZg6JkSInELBlz5pqy/4JobLWGrsC0OXAhqypqQI=")
                    .add("api.driver-service.example", "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=")
                    .build();
            builder.certificatePinner(certificatePinner);
        }

        // When this check passes, Stetho is initialised against BaseApplication's instance. Each
        // further call to this provider repeats that initialisation.
        if (EnvUtils.isDevEnvironment("production", "release")) {
            Stetho.initializeWithDefaults(BaseApplication.getInstance());
            builder.addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new LoggingInterceptor());
        }

        return builder.build();

    }

    /**
     * Network interceptor that sets User-Agent and a bearer token on the request. The token is
     * read from the user repository when the request is sent, so a token stored after the client
     * was built is still used.
     */
    private final class UserAgentInterceptor implements Interceptor {
        @Override public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("User-Agent", String.format("android-driver-%s-%s", "1.2.2", 2383));

            // the built request (with the headers above) is only used when authentication is added
            Request request = original;
            // A caller opts out of authentication by sending the No-Authentication header with any
            // value. The header itself stays on the request that goes out.
            if (original.header("No-Authentication") == null) {
                // The token's getName() value becomes the credential; for example, a name of abc
                // is sent as "Bearer abc". This line runs before the try block, so anything it
                // throws is not reported to crash reporting.
                String token = MainApp.getInstance2().getAppComponent().getUserRepository().getToken().getName();
                request = requestBuilder.header("Authorization", String.format("Bearer %s", token)).build();
            }
            // An IOException is passed on as is. Other failures are reported to crash reporting,
            // then rethrown unchecked with the URL in the message.
            try {
                return chain.proceed(request);
            }catch (IOException e) {
                throw e;
            }catch (Exception e) {
                CrashReport.postCatchedException(new NetworkException("auth interceptor:" + request.url().toString() ,e));
                throw new NetworkException("auth interceptor:" + request.url().toString(), e);
            }
        }
    }

    /**
     * Authenticator that OkHttp calls after a 401. It refreshes the token through TokenManager and
     * returns the original request with the new bearer header. It returns null to let the 401
     * reach the caller.
     */
    private final class TokenInterceptor implements Authenticator {

        @Override
        public final Request authenticate(okhttp3.Route route, Response response) throws IOException {
            Request original = response.request();

            Request newRequest = null;

            String action = original.header("action");

            TokenManager accountManager = MainApp.getInstance2().getAppComponent().getSessionStore();
            TokenStore tokenStore = accountManager.accountStore;

            // Trace of the two passes: a first 401 has no prior response, so a refresh is tried.
            // If the retried request also gets 401, its prior response is that first 401, and
            // returning null ends the retries here.
            if (response.priorResponse() != null && response.priorResponse().code() == 401) {
                return null;
            }

            // the token refresh request itself is never retried with a refreshed token
            if (action == null || !action.equals("refresh_token")) {
                // Without a stored access token there is nothing to refresh, so newRequest stays
                // null and the 401 is returned as is.
                if (TokenUtils.hasAccessToken(tokenStore.getToken())) {
                    Token newToken;
                    try {
                        // The refresh runs synchronously on the thread making the call. Any
                        // exception, including IOException, is reported and then rethrown as the
                        // unchecked NetworkException.
                        newToken = accountManager.refreshToken();
                    } catch (Exception e) {
                        CrashReport.postCatchedException(new NetworkException("token refresh fail." + original.url().toString(), e));
                        throw new NetworkException("token refresh fail." + original.url().toString(), e);
                    }
                    // A null refresh result leaves newRequest null, which also ends authentication
                    // with the 401.
                    if (newToken != null) {
                        newRequest = original.newBuilder()
                                .header("Authorization", String.format("Bearer %s", newToken.getName()))
                                .build();
                    }
                }
            }
            return newRequest;
        }
    }

    /**
     * This exception is unchecked so that intercept and authenticate can throw it, since their
     * signatures only allow IOException.
     */
    public static class NetworkException extends RuntimeException {

        public NetworkException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }



    // provide retrofit.
    static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Retrofit tries converter factories in the order they were added. ScalarsConverterFactory
        // therefore handles String and primitive bodies before GsonConverterFactory, which accepts
        // any type. RxJava2CallAdapterFactory lets service methods return RxJava 2 types.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Each service provider below creates a new proxy per call, and that proxy uses the client,
     * converters and adapters of the Retrofit it is given.
     */
    static AccountService provideAccountService(Retrofit retrofit) {
        return retrofit.create(AccountService.class);
    }

    static UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    static GraphQLService provideGraphQLService(Retrofit retrofit) {
        return retrofit.create(GraphQLService.class);
    }

    static StatusService provideStatusService(Retrofit retrofit) {
        return retrofit.create(StatusService.class);
    }

    static UploadImageService provideUploadImageService(Retrofit retrofit) {
        return retrofit.create(UploadImageService.class);
    }

    static BankcardService provideBankcardService(Retrofit retrofit) {
        return retrofit.create(BankcardService.class);
    }

    static TaxiService provideTaxiService(Retrofit retrofit) {
        return retrofit.create(TaxiService.class);
    }

    static PaymentService providePaymentService(Retrofit retrofit) {
        return retrofit.create(PaymentService.class);
    }

    static WalletService provideWalletService(Retrofit retrofit) {
        return retrofit.create(WalletService.class);
    }


}
