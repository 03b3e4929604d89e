/*
 * A stand-in for Baidu LBS trace's LBSTraceClient (no artifact is published). It keeps the settings,
 * gathers nothing, and answers startTrace, startGather, stopGather and stopTrace through the
 * listener with success (status 0). The entities whose trace runs are in TRACING, which a test can
 * read. Only the members that the app calls are here.
 */
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProtocolType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class LBSTraceClient {
    private static final int SUCCESS = 0;

    /**
     * Entity names of the traces started and not stopped yet.
     */
    public static final Set<String> TRACING = Collections.synchronizedSet(new LinkedHashSet<String>());

    private final Context context;
    private LocationMode locationMode;
    private ProtocolType protocolType;
    private int gatherInterval;
    private int packInterval;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public boolean setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
        return true;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        TRACING.add(trace.getEntityName());
        listener.onStartTraceCallback(SUCCESS, "成功");
    }

    public void startGather(OnTraceListener listener) {
        listener.onStartGatherCallback(SUCCESS, "成功");
    }

    public void stopGather(OnTraceListener listener) {
        listener.onStopGatherCallback(SUCCESS, "成功");
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        TRACING.remove(trace.getEntityName());
        listener.onStopTraceCallback(SUCCESS, "成功");
    }
}
