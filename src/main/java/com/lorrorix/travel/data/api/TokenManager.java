/*
 * Hands out an access token string. When the stored token is missing or fails validation, it
 * refreshes it through AccountService and pushes the refreshed token into TokenStore. Both public
 * methods are synchronized on the same instance, so refreshes on one TokenManager never overlap.
 * An HTTP 401 during refresh logs the user out and opens the login screen. Either method returns
 * null when no usable token comes back.
 */
package com.lorrorix.travel.data.api;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.restful.TokenUtils;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

/**
 * token 管理类
 */
public final class TokenManager {
    public TokenStore accountStore;
    private AccountService accountService;

    public TokenManager(TokenStore accountStore, AccountService accountService) {
        this.accountStore = accountStore;
        this.accountService = accountService;
    }

    /**
     * 取出保存的token并判断是否有效，无效则刷新
     */
    public final synchronized String getToken() {
        Token token = accountStore.getToken();
        timber.log.Timber.i("token loaded: " + (token != null));
        // 两项检查都会执行，之后再判断
        boolean hasToken = TokenUtils.hasAccessToken(token);
        boolean tokenValid = TokenUtils.isTokenValid(token);
        String tokenStr;
        // Only a token that passes both checks is returned directly. Otherwise a refresh runs, and
        // a failed refresh makes this return null.
        if (hasToken && tokenValid) {
            tokenStr=token.getName();
        } else {
            timber.log.Timber.e("token expire, getting new");
            // refreshToken is synchronized too. Java monitors are re-entrant, so calling it while
            // this lock is held does not block.
            Token newtoken = refreshToken();
            tokenStr=newtoken!=null? newtoken.getName():null;
        }
        return tokenStr;
    }

    /**
     * 用旧token的refresh_token请求新的token并保存；返回401时清除登录状态并跳转登录页。
     */
    public final synchronized Token refreshToken() {
        Token span=null;
        Token newToken = null;
        // A null stored token throws inside the try block below, so the catch absorbs it and the
        // method returns null.
        Token token = accountStore.getToken();
        try {
            // Sends the grant type "refresh_token" with the stored token's code. blockingFirst
            // blocks the calling thread until the io-scheduler request emits or fails.
            newToken = (Token) accountService.refreshToken("refresh_token", token.getCode())
                    .doOnNext(new Consumer<Token>() {
                        @Override
                        public void accept(Token token) throws Exception {
                            // The new token is saved before blockingFirst returns, so the store
                            // already holds it when the caller gets it.
                            accountStore.pushToken(token);
                        }
                    }).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only a 401 logs out and redirects. Every error still reaches
                            // blockingFirst, which rethrows it into the catch below.
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                                MainApp.getInstance2().getAppComponent().getPaymentRepository().logout();
                                ActivityUtils.goToLogin(LoginActivity.class);
                            }
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .blockingFirst();
        } catch (Exception e) {
            // Any failure leaves newToken null, so the caller receives null instead of an
            // exception.
            ThrowableExtension.printStackTrace(e);
        }
        if(newToken!=null)
            span=newToken;
        return span;
    }
}
