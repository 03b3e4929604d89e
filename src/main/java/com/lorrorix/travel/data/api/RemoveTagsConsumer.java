package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

import java.util.List;

final class RemoveTagsConsumer implements f {
  private final NewOrderManager instance;
  
  /**
   * The list is held by reference, so tags added after construction still take effect.
   */
  private final List removeTags;
  
  RemoveTagsConsumer(NewOrderManager instance, List removeTags) {
    this.instance = instance;
    this.removeTags = removeTags;
  }
  
  @Override
  public final void a(Object x) throws Exception {
    instance.onRemoveTags(removeTags);
  }
}
