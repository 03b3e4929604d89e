/*
 * Keeps the pending new-order list in OrderStateStore in step with the taxi order feed and with
 * grab requests. The constructor wires the bus: auth success posts an orders refresh, refresh
 * events start polling the feed, and logout clears the polling subscriptions. grab fetches the
 * order by id, notifies, and after a 3-second timer calls onGrabSuccess and then prunes the
 * pending list by tags; on error it prunes and shows a failure notice. Every removal copies the
 * stored list, filters the copy and writes it back through replaceOrders only when its size
 * changed.
 */
package com.lorrorix.travel.data.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorrorix.travel.data.Eventbus.LogoutEvent;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.Eventbus.RefreshEvent;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.GeoUtils;
import com.lorrorix.travel.util.RxBus;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NewOrderManager {
  /**
   * Tag strings that grab gathers and removeByTags reads: time_out drops expired events, new_taxi
   * drops taxi events, all empties the list.
   */
  private final String timeOutTag = "time_out";

  private final String newTaxiTag = "new_taxi";

  private final String allTag = "all";

  private final TaxiOrderManager orderFeed;

  private io.reactivex.disposables.CompositeDisposable disposables;

  private final RxBus eventBus;

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  NotificationHelper toaster;

  private OrderStateStore orderStore;

  public NewOrderManager(RxBus eventBus, TaxiOrderManager orderFeed,
      NotificationHelper notificationHelper, OrderStateStore orderStore) {
    this.orderStore = orderStore;
    this.orderFeed = orderFeed;
    this.eventBus = eventBus;
    this.toaster = notificationHelper;
    disposables = new io.reactivex.disposables.CompositeDisposable();
    // These bus subscriptions are not added to disposables, so stopPolling never ends them; they
    // stay active for as long as the bus emits.
    eventBus.toObservable(WebSocketAuthSuccessEvent.class)
        .subscribe(new AuthSuccessConsumer(eventBus));
    // Only the first refresh in any 5-second window starts polling; for example, events at 0s, 2s
    // and 6s start polling at 0s and 6s.
    eventBus.toObservable(RefreshEvent.OrdersEvent.class)
        .throttleFirst(5L, TimeUnit.SECONDS)
        .subscribe(new StartPollingConsumer(this));
    eventBus.toObservable(LogoutEvent.class)
        .subscribe(new StopPollingConsumer(this));
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  static final void postRefresh(RxBus eventBus) throws Exception {
    eventBus.post(new RefreshEvent.OrdersEvent());
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void startPolling() throws Exception {
    // The feed's error arrives here as a Notification item because of materialize, so it is logged
    // instead of reaching the no-op subscriber; keeping the subscription in disposables lets
    // stopPolling end it.
    disposables.add(
        pendingOrders().doOnNext(notification -> {
          if (notification.isOnError()) {
            Timber.e(notification.getError());
          }
        }).subscribe(NoopConsumer2.NOOP));
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void stopPolling() throws Exception {
    // clear disposes every held subscription but leaves the container usable, so a later refresh
    // can start polling again.
    disposables.clear();
  }

  private void removeByTags(List<String> removeTags) {
    Timber.i("removeTags = " + removeTags);
    // all overrides every other tag and empties the list without looking at any event.
    if (removeTags.contains(allTag)) {
      replaceOrders(Collections.<NewOrderEvent>emptyList());
    } else {
      // Filtering a copy means the stored state changes only through replaceOrders.
      List<NewOrderEvent> matched = new ArrayList<>(orderStore.getState().getNewOrders());
      int initSize = matched.size();
      for (Iterator<NewOrderEvent> iterator = matched.iterator(); iterator.hasNext(); ) {
        NewOrderEvent event = iterator.next();
        // new_taxi is checked first, so a taxi event is removed by that branch; otherwise, under
        // time_out, an event whose expiry offset is not positive is removed.
        if (removeTags.contains(newTaxiTag) && event.orderItem() instanceof Order) {
          iterator.remove();
        } else if (removeTags.contains(timeOutTag) && !
            GeoUtils.isOffsetPositive(event.expiresTime())) {
          iterator.remove();
        }
      }
      if (initSize != matched.size()) {
        replaceOrders(matched);
      }
    }
  }

  public final void removeOrder(BaseOrder order) {
    Timber.i("removeNewOrderEvents");
    List<NewOrderEvent> matches = new ArrayList<>(orderStore.getState().getNewOrders());
    int initSize = matches.size();
    for (Iterator<NewOrderEvent> iterator = matches.iterator(); iterator.hasNext(); ) {
      NewOrderEvent event = iterator.next();
      // An event matches when its id compares equal with == and typeOf gives the same string for
      // it as for the given order.
      String expected = typeOf(order);
      if (order.getId() == event.orderItem().getId() && TextUtils
          .equals(expected, typeOf(event.orderItem()))) {
        iterator.remove();
      }
    }
    if (initSize != matches.size()) {
      replaceOrders(matches);
    }
  }

  /**
   * The map only narrows the raw List type; materialize wraps each list, the error and the
   * completion as Notification items.
   */
  private io.reactivex.Observable<io.reactivex.Notification<List<BaseOrder>>> pendingOrders() {
    return orderFeed.observeCurrentTaxi()
        .map(new io.reactivex.functions.Function<List, List<BaseOrder>>() {
          @Override
          public List<BaseOrder> apply(List baseOrders) throws Exception {
            return baseOrders;
          }
        })
        .materialize();
  }

  /**
   * Same wrapping as pendingOrders, but built on refreshCurrentTaxi, and the caller owns the
   * subscription.
   */
  public final io.reactivex.Observable<io.reactivex.Notification<List<BaseOrder>>> orders() {
    return orderFeed.refreshCurrentTaxi()
        .map(new io.reactivex.functions.Function<List, List<BaseOrder>>() {
          @Override
          public List<BaseOrder> apply(List baseOrders) throws Exception {
            return baseOrders;
          }
        })
        .materialize();
  }

  private void replaceOrders(@NonNull List<NewOrderEvent> orders) {
    orderStore.update(
        (OrderStateStore.State state) -> {
          // Copying the whole state into a builder keeps every other field and swaps only the
          // new-order list.
          OrderStateStore.State.Builder newState = OrderStateStore.State.toBuilder(state);
          newState.setNewOrderEventList(orders);
          return newState.build();
        });
  }

  /**
   * An Order maps to taxi; anything else, null included since instanceof is false for null, maps
   * to unknown.
   */
  public static String typeOf(BaseOrder order) {
    if (order instanceof Order) {
      return "taxi";
    }
    return "unknown";
  }

  public final io.reactivex.Observable<String> requestTaxi(Order order) {
    // Each status string also passes through RepositorySaveConsumer, which holds this manager and
    // the order.
    return orderFeed.fetchTaxiStatus(order.getId())
        .doOnNext(new RepositorySaveConsumer(this, order));
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void removeTaxi(Order order) throws Exception {
    removeOrder(order);
  }

  public final io.reactivex.Observable<? extends BaseOrder> grab(BaseOrder order) {
    final String type = typeOf(order);
    // One list object is handed to ListSaveConsumer, the delayed pruning and RemoveTagsConsumer,
    // so tags added along the way are seen when pruning runs; it starts with time_out.
    final List<String> removeTags = new ArrayList<>();
    removeTags.add(timeOutTag);
    io.reactivex.Observable<? extends BaseOrder> request = null;
    // Only taxi orders get a request; any other type yields an Observable that completes with no
    // item.
    if ("taxi".equals(type)) {
      request = orderFeed.fetchTaxiById(
          order.getId());
    }
    if (request != null) {
      // Runs only when the caller subscribes. The timer delivers its tick, so onGrabSuccess runs
      // first, then its completion triggers removeByTags; the timer subscription is not kept, so
      // stopPolling does not cancel it. On error, pruning with the tags gathered so far happens
      // before the failure notice.
      return request.doOnNext((Consumer<BaseOrder>) fetched ->
          toaster.showNotification("抢单成功！", "订单ID：" + fetched.getId()))
          .doOnNext(new ListSaveConsumer(this, type, removeTags))
          .doOnNext(
              (Consumer<BaseOrder>) fetched -> io.reactivex.Observable.timer(3L, TimeUnit.SECONDS)
                  .doOnComplete(
                      () -> removeByTags(removeTags))
                  .subscribe(new GrabSuccessConsumer(this, type, fetched)))
          .doOnError(new RemoveTagsConsumer(this, removeTags))
          .doOnError(new GrabFailedConsumer(this, order));
    }
    return io.reactivex.Observable.empty();
  }

  // A grabbed taxi order also clears every pending new-order event.
  @SuppressWarnings("WeakerAccess") /* synthetic access */
  static void addAllTagIfTaxi(String type, List removeTags) throws Exception {
    // The check is substring containment: taxi matches, while unknown is not a substring of taxi
    // and adds nothing.
    if ("taxi".contains(type)) {
      removeTags.add("all");
    }
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void onGrabSuccess(String type, BaseOrder fetched) throws Exception {
    if (TextUtils.equals(type, "taxi")) {
      orderFeed.refreshAccepted((Order) fetched);
    }
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void onRemoveTags(List removeTags) throws Exception {
    removeByTags(removeTags);
  }

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final void onGrabFailed(BaseOrder order) throws Exception {
    // Shows the failure notice with the id of the order that was requested.
    toaster.showNotification("抢单失败！", "订单ID：" + order.getId());
  }

}
