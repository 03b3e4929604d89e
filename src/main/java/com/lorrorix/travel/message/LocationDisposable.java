/*
 * Ends one AMap location subscription. dispose marks it disposed, detaches the listener from the
 * client and stops location updates, and isDisposed reports the flag.
 */
package com.lorrorix.travel.message;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import timber.log.Timber;

public final class LocationDisposable implements io.reactivex.disposables.Disposable {

  @Override
  public void dispose() {
    Timber.i("on dispose");
    // The flag is volatile so isDisposed() sees it from other threads.
    disposed = true;
    // Detaching the listener before stopping keeps further fixes from reaching LocationCallback.
    client.unRegisterLocationListener(listener);
    // 停止定位
    client.stopLocation();
  }

  @Override
  public boolean isDisposed() {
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
