package com.lorrorix.travel.message;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Stops one AMapLocationClient when its subscription is disposed.
 */
public final class LocationDisposable implements io.reactivex.b.b_2 {

  @Override
  public void a() {
    c.a.a_2.c("on dispose");
    // The flag is volatile so b() sees it from other threads.
    disposed = true;
    // The listener is unregistered first, then location is stopped.
    client.unRegisterLocationListener(listener);
    // 停止定位
    client.stopLocation();
  }

  @Override
  public boolean b() {
    return disposed;
  }

  final AMapLocationClient client;
  final AMapLocationListener listener;
  private volatile boolean disposed;

  LocationDisposable(final AMapLocationClient client, final AMapLocationListener listener) {
    this.client = client;
    this.listener = listener;
  }
}
