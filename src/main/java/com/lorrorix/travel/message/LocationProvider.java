/*
 * Builds an RxJava Observable of AgencyInfo locations. On x86 devices it emits a fixed location
 * from a five-second timer through LocationEmitter. On other devices each subscription creates its
 * own AMapLocationClient, filters fixes through LocationCallback, and stops the client through
 * LocationDisposable when disposed. The only public entry, observeDefaultLocation, uses CACHE
 * mode.
 */
package com.lorrorix.travel.message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.lorrorix.travel.data.model.location.AgencyInfo;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LocationProvider {

  public enum LocationMode {
    CACHE, PRECISE
  }

  private static Observable cachedLocation() {
    return LocationProvider.observeLocation(LocationMode.CACHE);
  }


  /**
   * mode only chooses which location types LocationCallback accepts. A type outside the list is
   * skipped.
   */
  private static Observable<AgencyInfo> observeLocation(LocationMode mode) {
    // subscribeOn(mainThread) at the end makes this block, and so all client setup, run on the
    // main thread.
    Observable<AgencyInfo> sdLocationObservable = Observable.create(
        (ObservableOnSubscribe<AgencyInfo>) emitter -> {
          if (SystemUtils.isX86Device()) {
            // 使用固定的模拟位置，5秒后发送
            AMapLocation location = new AMapLocation("");
            location.setLatitude(22.536133d);
            location.setLongitude(114.028819d);
            // Observable.interval keeps firing every 5 seconds, so the same location is re-sent
            // until disposal. Handing the timer's subscription to emitter.setDisposable ties the
            // timer to the outer subscription.
            Observable.interval(5L, TimeUnit.SECONDS)
                .doOnSubscribe(emitter::setDisposable)
                .subscribe(new LocationEmitter(emitter, location));
          } else {
            AMapLocationClient locationClient =
                new AMapLocationClient(BaseApplication.getInstance());
            // 允许的定位类型
            List<Integer> allowedTypes = Arrays.asList(AMapLocation.LOCATION_TYPE_GPS,
                AMapLocation.LOCATION_TYPE_WIFI, AMapLocation.LOCATION_TYPE_CELL,
                AMapLocation.LOCATION_TYPE_SAME_REQ);
            // CACHE keeps the four default types and adds four more: last-location cache, offline,
            // fix cache and AMAP. A cached fix therefore passes in CACHE mode but is dropped in
            // PRECISE mode.
            if (mode == LocationMode.CACHE) {
              allowedTypes = Arrays
                  .asList(AMapLocation.LOCATION_TYPE_GPS, AMapLocation.LOCATION_TYPE_LAST_LOCATION_CACHE,
                      AMapLocation.LOCATION_TYPE_OFFLINE, AMapLocation.LOCATION_TYPE_FIX_CACHE,
                      AMapLocation.LOCATION_TYPE_WIFI, AMapLocation.LOCATION_TYPE_CELL,
                      AMapLocation.LOCATION_TYPE_SAME_REQ, AMapLocation.LOCATION_TYPE_AMAP);
            }
            // 初始化定位
            AMapLocationListener listener =
                new LocationCallback(allowedTypes,
                    emitter);
            // The listener and options are set before startLocation, so the first fix already goes
            // through the filter under these settings.
            locationClient.setLocationListener(listener);
            AMapLocationClientOption locationClientOption =
                new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationClientOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            locationClientOption.setInterval(5000L);
            // 设置是否返回地址信息
            locationClientOption.setNeedAddress(true);
            // 设置是否优先返回GPS定位结果
            locationClientOption.setGpsFirst(true);
            // 设置是否当发生错误时杀死掉自己后台Service
            locationClientOption.setKillProcess(false);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationClientOption);
            // 启动定位
            locationClient.startLocation();
            // Registering the disposable makes disposal of the subscription unregister the
            // listener and stop this client.
            emitter.setDisposable(new LocationDisposable(locationClient, listener));
          }
        }
    );
    // 在主线程订阅
    return sdLocationObservable
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public LocationProvider() {
  }

  /**
   * Each call returns a new cold Observable, and every subscriber gets its own client or timer.
   */
  public static Observable<AgencyInfo> observeDefaultLocation() {
    return cachedLocation();
  }
}
