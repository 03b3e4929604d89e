/*
 * Turns any Throwable from an Rx stream into a short user-facing message and shows it as a toast.
 * It first unwraps to the deepest cause. It then picks the message by checking, in order: network
 * availability, connection failures, timeouts, HTTP status classes, payment exceptions, and
 * anything else. For 4xx responses the body is parsed as an ErrorMessage so the server's own text
 * is shown. showToast is public and receives the tag, so a subclass can route errors by tag.
 */
package com.lorrorix.travel.util.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrorix.travel.data.model.ErrorMessage;
import com.lorrorix.travel.util.NetworkUtils;
import com.lorrorix.travel.util.rxjava.PayException;
import com.lorrorix.travel.util.UiUtils;

import io.reactivex.functions.Consumer;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        String errorTag = null;
        Exception e = null;     // 错误消息
        throwable = getRootCause(throwable);
        // The offline check comes first, so with no network the disconnected message wins whatever
        // the cause.
        if (!NetworkUtils.isNetworkAvailable()) {
            e = new RuntimeException("网络似乎已断开连接");
        } else if (throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException) {
            e = new RuntimeException("网络似乎不佳，无法连接到服务器",
                    throwable);
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof EOFException) {
            e = new RuntimeException("网络似乎不佳，请稍后再试",
                    throwable);
        } else if (throwable instanceof HttpException) {
            final Response<?> response = ((HttpException) throwable).response();
            // The tag starts as the HTTP reason phrase and is replaced only when a 4xx body yields
            // a message.
            errorTag = response.message();
            final int code = response.code();
            // Integer division picks the status class: 404 / 100 = 4 and 503 / 100 = 5; any other
            // class falls to the generic message.
            if (code / 100 == 4) {
                try {
                    // Reading the error body can throw IOException, which falls through to the
                    // generic message below.
                    String string = response.errorBody().string();
                    ErrorMessage errorMessage = null;    // 错误消息
                    try {
                        errorMessage = new Gson().fromJson(string, ErrorMessage.class);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                    }

                    // The first entry of errors wins; error is used only when errors is present
                    // but empty, and a missing errors list falls back to the generic message even
                    // if error is set.
                    if (errorMessage != null && errorMessage.errors != null) {
                        if (errorMessage.errors.size() > 0) {
                            errorTag = errorMessage.errors.get(0);
                        } else {
                            errorTag = errorMessage.error;
                        }
                        // If the chosen text is null, the generic network message is shown
                        // instead.
                        e = new RuntimeException(errorTag != null ? errorTag : "网络异常", throwable);
                    } else {
                        e = new RuntimeException("网络异常", throwable);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    e = new RuntimeException("网络异常", throwable);
                }
            } else if (code / 100 == 5) {
                e = new RuntimeException(String.format("服务器错误 code: %d", code), throwable);
            } else {
                e = new RuntimeException("网络异常", throwable);
            }
        } else if (throwable instanceof PayException) {
            PayException ex = (PayException) throwable;
            e = new RuntimeException(ex.getMessage(), throwable);
            // A fixed tag marks payment failures for any subclass that routes by tag.
            errorTag = "alipayError";
        } else {
            // The message embeds the throwable's toString, which includes its class name and
            // message.
            e = new RuntimeException(String.format("不好意思，出错了。%s", throwable), throwable);
        }
        showError(errorTag, e.getMessage());
    }

    /**
     * Follows getCause until it is null; a RuntimeException wrapping an HttpException yields the
     * HttpException.
     */
    private Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause != null) {
            return getRootCause(cause);
        } else {
            return throwable;
        }
    }

    public void showToast(String errorTag, String message) {
        UiUtils.showShortToast(message);
    }

    private void showError(String errorTag, String message) {
        showToast(errorTag, message);
    }
}
