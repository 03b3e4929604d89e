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

import io.reactivex.k;
import io.reactivex.m;

/**
 * Wraps LBSTraceClient for per-order track collection.
 */
public final class TraceManager {
    private Context appContext;
    private LBSTraceClient traceClient;
    private Trace trace;

    public TraceManager() {
        appContext = BaseApplication.getInstance();
        traceClient = new LBSTraceClient(appContext);
        traceClient.setLocationMode(LocationMode.High_Accuracy);
        traceClient.setProtocolType(ProtocolType.HTTPS);
        traceClient.setInterval(5, 30);
    }

    /**
     * The returned observable emits no items. Subscribing starts the trace, and disposing stops
     * it.
     */
    public k<Void> startTrace(long orderId) {
        c.a.a_2.c("startTrace called!");
        return k.a((m<Void>) emitter -> {
            // The trace is kept in a field shared by all subscriptions. It is built from
            // AppConstants.VERSION_CODE and the order id as a string.
            trace = new Trace(
                    AppConstants.VERSION_CODE.intValue(),
                    String.valueOf(orderId));
            final OnTraceListener listener = new OnTraceListener() {
                @Override
                public void onStartTraceCallback(int status, String message) {
                    // Gathering starts from this callback whatever the status is.
                    c.a.a_2.c("onTraceCallback called!");
                    c.a.a_2.c("开启轨迹服务回调接口消息 [消息编码 : %d，消息内容 : %s]", status, message);

                    // 轨迹服务回调后开始采集
                    traceClient.startGather(this);
                }

                @Override
                public void onStopTraceCallback(int status, String message) {
                    c.a.a_2.c("onStopTraceCallback called!");
                }

                @Override
                public void onStartGatherCallback(int status, String message) {
                    c.a.a_2.c("开启收集数据 [消息编码 : %d，消息内容 : %s]", status, message);
                    c.a.a_2.c("onStartGatherCallback called!");
                }

                @Override
                public void onStopGatherCallback(int status, String message) {
                    c.a.a_2.c("onStopGatherCallback called!");
                }

                @Override
                public void onPushCallback(byte messageNo, PushMessage message) {
                    c.a.a_2.c("onPushCallback called!");
                }

                @Override
                public void onBindServiceCallback(int status, String message) {
                    c.a.a_2.c("onBindServiceCallback called");
                }
            };
            // The same listener is passed later to stopGather and stopTrace.
            traceClient.startTrace(trace, listener);
            // On dispose, gathering stops before the trace does. The trace used is whichever one
            // is in the field at that moment.
            emitter.a(new io.reactivex.b.b_2() {
                // volatile so b() sees disposal from other threads.
                private volatile boolean disposed;

                @Override
                public void a() {
                    c.a.a_2.c("on dispose");
                    disposed = true;
                    traceClient.stopGather(listener);
                    traceClient.stopTrace(trace, listener);
                }

                @Override
                public boolean b() {
                    return disposed;
                }
            });
        });
    }
}
