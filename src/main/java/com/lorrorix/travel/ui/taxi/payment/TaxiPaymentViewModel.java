/*
 * Holds the state and commands behind the payment screen. The last order seen on the store's state
 * stream is cached in order, and every request here reads its id, so an order must have arrived
 * through observeOrder before either command runs. The send command first updates the taxi and
 * other fees parsed from the latest field text, then submits the taxi request and reports the
 * cached order. The cash command fetches the order by the same id.
 */
package com.lorrorix.travel.ui.taxi.payment;

import android.text.TextUtils;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.util.GeoUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.HashMap;

public final class TaxiPaymentViewModel {


    final Memoized<Order> sendPaymentSubject;
    final Memoized<Order> payByCashSubject;
    /**
     * BehaviorSubjects, so the latest typed text can still be read at send time.
     */
    Subject<String> taxiFeeSubject;
    Subject<String> othersFeeSubject;
    OrderStateStore orderRepository;
    TaxiOrderManager paymentDataSource;
    /**
     * Written by observeOrder's doOnNext; null until the first state that carries driver details.
     */
    Order order;

    final Observable requestPaymentWithFees() throws Exception {
        // updateFees and sendPaymentRequest run as soon as this is called, so the fee text is read
        // and both requests are built eagerly; concat then subscribes to the fee update first and
        // to the submit only after it completes.
        return Observable.concat(updateFees(), sendPaymentRequest());
    }

    final Observable loadOrder(TaxiOrderManager dataSource) throws Exception {
        return dataSource.fetchTaxi(order.getId());
    }

    public final Observable<Order> observeOrder() {
        return orderRepository.getStates()
                .filter((Predicate<OrderStateStore.State>) state -> state.getDriverDetail() != null)
                .map(state -> {
                    return state.getDriverDetail();
                })
                .doOnNext((Consumer<Order>) taxi -> {
                    order = taxi;
                });
    }

    private Observable<Order> sendPaymentRequest() {
        timber.log.Timber.d("sendPayment:");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_type", "taxi");
        return paymentDataSource.submitTaxiRequest(order.getId(), hashMap).map(new OrderResultFunction(this));
    }

    final Order getOrder() throws Exception {
        return order;
    }

    public TaxiPaymentViewModel(TaxiOrderManager dataSource, OrderStateStore orderRepository) {
        paymentDataSource = dataSource;
        this.orderRepository = orderRepository;
        taxiFeeSubject = BehaviorSubject.create();
        othersFeeSubject = BehaviorSubject.create();
        // sending is allowed depending on the entered taxi fee
        sendPaymentSubject = Memoized.create(taxiFeeSubject.map(s -> {
            return GeoUtils.isValidNumber(s);
        }), new PaymentRequestFunction(this));
        payByCashSubject = Memoized.create(new OrderLoadFunction(this, dataSource));
    }

    private Observable<Order> updateFees() {
        // blockingFirst hands back each subject's latest text, waiting if none was emitted yet.
        // Empty text becomes 0, so taxi "25" and other "" send taxi_fee 25.0 and other_fee 0.0.
        String taxiFeeStr = (String) taxiFeeSubject.blockingFirst();
        String othersFeeStr = (String) othersFeeSubject.blockingFirst();
        double taxiFee = 0.0d;
        double othersFee = 0.0d;
        if (!TextUtils.isEmpty(taxiFeeStr)) {
            taxiFee = Double.parseDouble(taxiFeeStr);
        }
        if (!TextUtils.isEmpty(othersFeeStr)) {
            othersFee = Double.parseDouble(othersFeeStr);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("taxi_fee", Double.valueOf(taxiFee));
        hashMap.put("other_fee", Double.valueOf(othersFee));
        return paymentDataSource.updateTaxi(order.getId(), hashMap);
    }

    public final Observable<Boolean> observeCompleted() {
        return observeOrder().map(taxi -> {
            // True when the status is exactly "completed" or the order has at least one leg; for
            // example, an order with one leg counts as completed whatever its status.
            return "completed".equals(taxi.getStatus())
                    || (taxi.getLegs() != null && taxi.getLegs().size() > 0);
        });
    }

}
