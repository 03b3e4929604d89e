package com.lorrorix.travel.message;

/**
 * A single shared instance. Each get() call creates a new LocationProvider.
 */
public final class LocationProviderFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return createLocationProvider();
  }

  private static LocationProvider createLocationProvider() {
    return new LocationProvider();
  }

  private static final LocationProviderFactory instance = new LocationProviderFactory();

  public static dagger.internal.Factory<LocationProvider> create() {
    return instance;
  }
}
