/*
 * Drives the taxi order screen from the session's current order. loadOrder, reached through the
 * memoized orderRelay, picks the repository call for the order's next step, and reloadOrder asks
 * that relay to refresh. Order updates are shared through one replaying observable. The five
 * observe methods turn repository streams into announcement strings, each key announced at most
 * once per subscription.
 */
package com.lorrorix.travel.ui.taxi;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.model.Payment;
import com.lorrorix.travel.data.model.Order;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public final class TaxiPresenter {
  TaxiOrderManager orderRepository;

  OrderStateStore orderSession;

  private LocationProvider appHelper;

  private final Observable<Order> orderObservable;

  private SpeechManager messageDisplayer;

  final Memoized<Order> orderRelay;

  public TaxiPresenter(TaxiOrderManager orderRepository,
      OrderStateStore orderSession,
      LocationProvider appHelper,
      SpeechManager messageDisplayer) {
    this.orderRepository = orderRepository;
    this.orderSession = orderSession;
    this.appHelper = appHelper;
    this.messageDisplayer = messageDisplayer;

    // orderRepository and orderSession, which loadOrder reads, are assigned above, so the loader
    // works as soon as the relay exists.
    this.orderRelay = Memoized.create(new PresenterLoadFunction(this));
    // replay(1) with autoConnect subscribes upstream on the first subscriber and hands each later
    // subscriber the latest order at once. The upstream stays connected after subscribers leave.
    this.orderObservable = orderRepository.observeTaxi()
        .replay(1)
        .autoConnect();
  }

  final Observable loadOrder() throws Exception {
    Observable<Order> taxi = resolveOrderObservable();
    // Statuses with no next action give null, which becomes an empty observable so callers never
    // receive null.
    return taxi == null ? Observable.empty() : taxi;
  }

  // Next order action for the current status; a completed order is cleared instead.
  private Observable<Order> resolveOrderObservable() {
    Observable<Order> taxiK;
    // Example: status "accepted" with id 42 calls startTaxi(42), and "in_progress" uses the id of
    // the first leg cast to Payment. Any other status gives null, and "completed" also clears the
    // order. A null order or status throws NullPointerException here.
    Order taxi = orderSession.getState().getDriverDetail();
    if (taxi.getStatus().equals("accepted")) {
      taxiK = orderRepository.startTaxi(taxi.getId());
    } else if (taxi.getStatus().equals("in_progress")) {
      taxiK = orderRepository.completeTaxiPayment(((Payment) taxi.getLegs().get(0)).getId());
    } else {
      if (taxi.getStatus().equals("completed")) {
        orderRepository.clearIfCompleted(taxi);
      }
      taxiK = null;
    }
    return taxiK;
  }

  public final void onOrderCompleted() {
    Order taxi = orderSession.getState().getDriverDetail();
    if (taxi.getStatus().equals("completed")) {
      // Speaks the same text as completedMessage, then clears the order. Other statuses do
      // nothing.
      messageDisplayer.speak("订单已完成，请提醒乘客带好随身物品");
      orderRepository.clearIfCompleted(taxi);
    }
  }

  public final void reloadOrder() {
    orderRelay.refresh(null);
  }

  public final Observable<Order> getOrderObservable() {
    return orderObservable;
  }

  public final Order getCurrentOrder() {
    return orderSession.getState().getDriverDetail();
  }

  public final Observable<String> observeOnlinePaid() {
    // distinct remembers every order id for the life of the subscription, so ids 7, 7, 9 produce
    // two messages. The mapper discards the order itself.
    return this.orderRepository.getPaidOnlineTaxi()
        .distinct((Function<Order, String>) taxi -> String.valueOf(taxi.getId()))
        .map(OnlinePaidMapper.INSTANCE);
  }

  static final String onlinePaidMessage() throws Exception {
    return "乘客已在线支付";
  }

  public final Observable<String> observeOnBoard() {
    return this.orderRepository.getInProgressTaxi()
        .distinct((Function<Order, String>) taxi -> String.valueOf(taxi.getId()))
        .map(OnBoardMapper.INSTANCE);
  }

  static final String onBoardMessage() throws Exception {
    return "乘客已上车，请提醒乘客系好安全带，示例约车祝您一路平安";
  }

  public final Observable<String> observeCompleted() {
    return this.orderRepository.getCompletedTaxi()
        .distinct((Function<Order, String>) taxi -> String.valueOf(taxi.getId()))
        .map(CompletedMapper.INSTANCE);
  }

  static final String completedMessage() throws Exception {
    return "订单已完成，请提醒乘客带好随身物品";
  }

  public final Observable<String> observeCanceled() {
    // The emitted Long values are deduplicated by their string form, so 5, 5, 6 gives two canceled
    // messages.
    return this.orderRepository.getCountdown()
        .distinct((Function<Long, String>) orderId -> String.valueOf(orderId))
        .map(OrderCanceledMapper.INSTANCE);
  }

  static final String canceledMessage() throws Exception {
    return "订单已取消";
  }

  public final Observable<String> observeReassigned() {
    // distinct runs before the filter. Once an id arrives as "passenger_canceled", later emissions
    // of that id with any other status are dropped too.
    return this.orderRepository.getReassignedTaxi()
        .distinct((Function<Order, String>) taxi -> String.valueOf(taxi.getId()))
        // orders canceled by the passenger are not announced as reassigned
        .filter((Predicate<Order>) taxi -> !taxi.getStatus().equals("passenger_canceled"))
        .map(ReassignedMapper.INSTANCE);
  }

  static final String reassignedMessage() throws Exception {
    return "订单已改派 ";
  }
}
