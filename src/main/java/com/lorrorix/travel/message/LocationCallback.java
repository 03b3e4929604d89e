/*
 * Receives AMap location fixes for one subscription and forwards accepted ones to an RxJava
 * emitter, after conversion by the LocationConverter from ConverterRegistry. allowedTypes decides
 * which fix types pass, and the emitter belongs to the subscription that created this callback.
 */
package com.lorrorix.travel.message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import com.lorrorix.travel.data.model.converter.ConverterRegistry;
import com.lorrorix.travel.data.model.converter.LocationConverter;

import io.reactivex.ObservableEmitter;

import java.util.List;

import timber.log.Timber;

final class LocationCallback implements AMapLocationListener {

  @Override
  public void onLocationChanged(AMapLocation location) {
    // A type outside the list is logged and skipped, so the stream waits for the next fix.
    // The message shows the location type.
    if (!allowedTypes.contains(location.getLocationType())) {
      String format = String.format("location Error, ErrCode:%d", location.getLocationType());
      Timber.e(format);
    } else if (!emitter.isDisposed()) {
      Timber.v("location = " + location);
      LocationConverter converter = (LocationConverter) ConverterRegistry.getConverter(
          LocationConverter.class);
      // A missing converter fails with NullPointerException inside the listener callback rather
      // than emitting null.
      if (converter == null) throw new NullPointerException();

      emitter.onNext(converter.convert(location));
    }
  }

  final List<Integer> allowedTypes;
  final ObservableEmitter emitter;

  LocationCallback(final List<Integer> allowedTypes, final ObservableEmitter emitter) {
    this.allowedTypes = allowedTypes;
    this.emitter = emitter;
  }
}
