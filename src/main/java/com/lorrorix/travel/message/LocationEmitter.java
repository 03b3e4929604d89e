/*
 * Emits one fixed AMap location, converted by the registered LocationConverter, each time it is
 * called. It serves as the consumer of a timer, so the same location is sent on every tick.
 */
package com.lorrorix.travel.message;

import com.amap.api.location.AMapLocation;

import com.lorrorix.travel.data.model.converter.ConverterRegistry;
import com.lorrorix.travel.data.model.converter.LocationConverter;

import io.reactivex.ObservableEmitter;

final class LocationEmitter<T> implements io.reactivex.functions.Consumer {

  @Override
  public void accept(Object o) {
    // The tick value is cast to Long but not read, so every call emits the same stored location.
    emitLocation((Long) o);
  }

  private void emitLocation(Long o) {
    LocationConverter converter = (LocationConverter) ConverterRegistry.getConverter(
        LocationConverter.class);
    if (converter == null) throw new NullPointerException();
    emitter.onNext(converter.convert(location));
  }

  final ObservableEmitter emitter;
  final AMapLocation location;

  LocationEmitter(ObservableEmitter emitter, AMapLocation location) {
    this.emitter = emitter;
    this.location = location;
  }
}
