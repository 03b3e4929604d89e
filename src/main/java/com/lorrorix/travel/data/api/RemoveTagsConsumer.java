/*
 * Bound to a manager and a shared tag list; for any value received, it asks the manager to prune
 * pending orders by the tags the list holds at that moment.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

import java.util.List;

final class RemoveTagsConsumer implements Consumer {
  private final NewOrderManager instance;
  
  private final List removeTags;
  
  RemoveTagsConsumer(NewOrderManager instance, List removeTags) {
    this.instance = instance;
    this.removeTags = removeTags;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    instance.onRemoveTags(removeTags);
  }
}
