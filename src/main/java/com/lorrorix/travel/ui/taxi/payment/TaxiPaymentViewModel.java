package com.lorrorix.travel.ui.taxi.payment;

import android.text.TextUtils;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.Taxi;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.util.GeoUtils;

import io.reactivex.c.f;
import io.reactivex.c.i;
import io.reactivex.i.a_2;
import io.reactivex.i.d;
import io.reactivex.k;

import java.util.HashMap;

public final class TaxiPaymentViewModel {


    final Memoized<Taxi> sendPaymentSubject;
    final Memoized<Taxi> payByCashSubject;
    d<String> taxiFeeSubject;
    d<String> othersFeeSubject;
    OrderStateStore orderRepository;
    TaxiOrderManager paymentDataSource;
    Taxi order;

    /**
     * Both requests are built right here. order must already be set by an observeOrder subscriber,
     * or getId() throws NullPointerException.
     */
    final k requestPaymentWithFees() throws Exception {
        return k.a(updateFees(), sendPaymentRequest());
    }

    final k loadOrder(TaxiOrderManager dataSource) throws Exception {
        // Needs order set by observeOrder first, as in requestPaymentWithFees.
        return dataSource.fetchOrder(order.getId());
    }

    /**
     * States without an order are skipped. Every subscriber overwrites order, so it holds the
     * latest order seen.
     */
    public final k<Taxi> observeOrder() {
        return orderRepository.getStates()
                .a((i<OrderStateStore.State>) state -> state.getOrder() != null)
                .c(state -> {
                    return state.getOrder();
                })
                .b((f<Taxi>) taxi -> {
                    order = taxi;
                });
    }

    private k<Taxi> sendPaymentRequest() {
        c.a.a_2.b("sendPayment:");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_type", "taxi");
        // The send response is replaced with the current order.
        return paymentDataSource.sendPayment(order.getId(), hashMap).c(new OrderResultFunction(this));
    }

    final Taxi getOrder() throws Exception {
        return order;
    }

    public TaxiPaymentViewModel(TaxiOrderManager dataSource, OrderStateStore orderRepository2) {
        paymentDataSource = dataSource;
        orderRepository = orderRepository2;
        taxiFeeSubject = a_2.a();
        othersFeeSubject = a_2.a();
        // sending is allowed depending on the entered taxi fee
        sendPaymentSubject = Memoized.create(taxiFeeSubject.c(s -> {
            return GeoUtils.isValid(s);
        }), new PaymentRequestFunction(this));
        payByCashSubject = Memoized.create(new OrderLoadFunction(this, dataSource));
    }

    private k<Taxi> updateFees() {
        // A null or empty value counts as 0.0. For example, "35.5" and "" are sent as taxi_fee
        // 35.5 and other_fee 0.0.
        String taxiFeeStr = (String) taxiFeeSubject.d();
        String othersFeeStr = (String) othersFeeSubject.d();
        double taxiFee = 0.0d;
        double othersFee = 0.0d;
        if (!TextUtils.isEmpty(taxiFeeStr)) {
            // Text Double.parseDouble rejects, such as ".", throws NumberFormatException.
            taxiFee = Double.parseDouble(taxiFeeStr);
        }
        if (!TextUtils.isEmpty(othersFeeStr)) {
            othersFee = Double.parseDouble(othersFeeStr);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("taxi_fee", Double.valueOf(taxiFee));
        hashMap.put("other_fee", Double.valueOf(othersFee));
        return paymentDataSource.updateFees(order.getId(), hashMap);
    }

    public final k<Boolean> observeCompleted() {
        return observeOrder().c(taxi -> {
            // A null payments list counts as no payments.
            return "completed".equals(taxi.getStatus())
                    || (taxi.getPayments() != null && taxi.getPayments().size() > 0);
        });
    }

}
