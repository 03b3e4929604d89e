package com.lorrorix.travel.message;

/**
 * A single shared instance. Each a() call creates a new LocationProvider.
 */
public final class LocationProviderFactory implements a.a.b_2 {
  @Override
  public Object a() {
    return createLocationProvider();
  }

  private static LocationProvider createLocationProvider() {
    return new LocationProvider();
  }

  private static final LocationProviderFactory instance = new LocationProviderFactory();

  public static a.a.b_2<LocationProvider> create() {
    return instance;
  }
}
