package com.lorrorix.travel.ui.share.nav;

import dagger.internal.Factory;

/**
 * MapNavPresenter has no dependencies, so one factory instance serves every graph.
 */
public enum MapNavPresenter_Factory implements Factory<MapNavPresenter> {
  INSTANCE;

  @Override
  public MapNavPresenter get() {
    return new MapNavPresenter();
  }

  public static Factory<MapNavPresenter> create() {
    return INSTANCE;
  }
}
