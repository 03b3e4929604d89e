/*
 * Starts and stops Baidu trace collection for an order through one LBSTraceClient per
 * TraceManager. startTrace returns a cold Observable. Subscribing builds a Trace for the order and
 * starts it, and the listener starts gathering once the start callback arrives. Disposing the
 * subscription stops gathering and then the trace. The Observable never emits or completes, so it
 * only marks how long tracing runs.
 */
package com.lorrorix.travel.message;

import android.content.Context;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProtocolType;
import com.baidu.trace.model.PushMessage;

import com.lorrorix.travel.AppConstants;
import com.lorrorix.travel.ui.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import timber.log.Timber;

public final class TraceManager {
    private Context appContext;
    private LBSTraceClient traceClient;
    private Trace trace;

    /**
     * The client is configured once here and shared by every startTrace subscription of this
     * manager.
     */
    public TraceManager() {
        appContext = BaseApplication.getInstance();
        traceClient = new LBSTraceClient(appContext);
        traceClient.setLocationMode(LocationMode.High_Accuracy);
        traceClient.setProtocolType(ProtocolType.HTTPS);
        traceClient.setInterval(5, 30);
    }

    public Observable<Void> startTrace(long orderId) {
        Timber.i("startTrace called!");
        // No scheduler is set, so this block and the startTrace call run on the subscribing
        // thread.
        return Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            final Trace orderTrace = new Trace(
                    AppConstants.VERSION_CODE.intValue(),
                    String.valueOf(orderId));
            // trace is overwritten by each subscription, so with several subscriptions it refers
            // to the latest one.
            trace = orderTrace;
            final OnTraceListener listener = new OnTraceListener() {
                @Override
                public void onStartTraceCallback(int status, String message) {
                    Timber.i("onTraceCallback called!");
                    // status is logged but not checked, so gathering starts after every start
                    // callback. Passing this makes gather callbacks arrive on the same listener
                    // that dispose later hands to stopGather.
                    Timber.i("开启轨迹服务回调接口消息 [消息编码 : %d，消息内容 : %s]", status, message);

                    // 轨迹服务回调后开始采集
                    traceClient.startGather(this);
                }

                @Override
                public void onStopTraceCallback(int status, String message) {
                    Timber.i("onStopTraceCallback called!");
                }

                @Override
                public void onStartGatherCallback(int status, String message) {
                    Timber.i("开启收集数据 [消息编码 : %d，消息内容 : %s]", status, message);
                    Timber.i("onStartGatherCallback called!");
                }

                @Override
                public void onStopGatherCallback(int status, String message) {
                    Timber.i("onStopGatherCallback called!");
                }

                @Override
                public void onPushCallback(byte messageNo, PushMessage message) {
                    Timber.i("onPushCallback called!");
                }

                @Override
                public void onBindServiceCallback(int status, String message) {
                    Timber.i("onBindServiceCallback called");
                }
            };
            traceClient.startTrace(orderTrace, listener);
            // On dispose, gathering stops before the trace does. The trace used is the one this
            // subscription started.
            emitter.setDisposable(new io.reactivex.disposables.Disposable() {
                // volatile so isDisposed() sees disposal from other threads.
                private volatile boolean disposed;

                @Override
                public void dispose() {
                    Timber.i("on dispose");
                    // The flag is set before the client calls, so isDisposed reports true even if
                    // stopGather or stopTrace throws.
                    disposed = true;
                    traceClient.stopGather(listener);
                    traceClient.stopTrace(orderTrace, listener);
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            });
        });
    }
}
