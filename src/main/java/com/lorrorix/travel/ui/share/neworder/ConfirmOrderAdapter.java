/*
 * Lists incoming orders in a RecyclerView and drives grabbing or rejecting each one. setOrderItems
 * replaces the whole list and announces by speech each taxi order whose ID was not already shown.
 * For every bound row, bindOrder builds two Memoized commands, wires their streams to the row's
 * button and status header, and starts a countdown that removes the order at zero. All of a row's
 * subscriptions go into its holder's CompositeDisposable, which is cleared when the row is
 * recycled.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import com.lorrorix.command.Memoized;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.util.RxSchedulers;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.lorrorix.travel.util.rxjava.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 确认订单Adapter
 * Recycler view的adapter
 */
public final class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.OrderViewHolder> {
    /**
     * Rows in display order; onBindViewHolder positions index into this list, and only
     * setOrderItems replaces its contents.
     */
    private List<NewOrder> orders;
    private NewOrderManager rejectService;
    private SpeechManager orderSource;
    private LocationProvider pickService;

    public ConfirmOrderAdapter(LocationProvider pickService, NewOrderManager rejectService,
                               SpeechManager orderSource) {
        this.pickService = pickService;
        this.orderSource = orderSource;
        this.orders = new ArrayList<>();
        this.rejectService = rejectService;
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    private OrderViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onViewRecycled(OrderViewHolder holder) {
        releaseHolder(holder);
    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        bindOrder(holder, position);
    }


    /**
     * Each bind creates fresh commands and click listeners for the order at position, replacing
     * those of any order this holder showed before.
     */
    private void bindOrder(final OrderViewHolder holder, int position) {
        final NewOrder newOrder = orders.get(position);
        // Grab command built on pickRideObservable; its errors, executing and results streams
        // drive this row's UI below.
        Memoized pickMemoized = Memoized.create(new OrderPickSupplier(this, newOrder));

        // Command run by the reject icon, whose loader calls acceptRideObservable and so
        // requestTaxi; its results go to ReloadConsumer.
        Memoized rejectMemoized = Memoized.create(new AcceptOrderSupplier(this, newOrder));
        // Errors of the grab command go to an ErrorHandler whose showToast override also marks the
        // row failed and later calls handleConfirmError.
        Disposable pickDisposable = pickMemoized.errors().subscribe(new ErrorHandler() {

                    // Exact string match against six fixed messages: a match removes the order
                    // from the manager; any other text re-enables the button so the driver can try
                    // again.
                    final void handleConfirmError(String s, NewOrder newOrder, OrderViewHolder holder) throws Exception {
                        final List<String> errorMessages = Arrays.asList(
                                "该订单已被取消",
                                "没有足够的座位",
                                "该订单已经被接受",
                                "该订单已经被确认",
                                "一次只能接一个出租车单",
                                "不能同时接出租车和拼车订单");
                        if (errorMessages.contains(s)) {
                            rejectService.removeOrder(newOrder.order);
                        } else {
                            holder.confirmTaxiButton.setEnabled(true);
                        }
                    }

                    // The title is both logged and later matched by handleConfirmError, so it must
                    // carry the exact server message.
                    @Override
                    public void showToast(String title, String text) {
                        holder.taxiPickHeader.setStatus(TaxiPickHeaderLinearLayout.Status.FAIL);
                        orderSource.speak("抢单失败");
                        Timber.e(title);
                        super.showToast(title, text);
                        // 3秒后再按错误信息处理该订单
                        holder.disposables.add(io.reactivex.Observable.timer(3L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    // Runs on the main thread three seconds after the failure,
                                    // because it touches views. The timer sits in the holder's
                                    // disposables, so recycling the row first cancels it.
                                    handleConfirmError(title, newOrder, holder);
                                }));
                    }
                });
        holder.disposables.add(pickDisposable);

        // On a true value the row locks: the button is disabled, the reject icon hidden and the
        // header set to WORKING. False values are ignored, so the button stays disabled until
        // handleConfirmError re-enables it.
        Disposable acceptDisposable = pickMemoized.executing()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) startPick -> {
                    if (startPick) {
                        Timber.e("accepting");
                        holder.confirmTaxiButton.setEnabled(false);
                        holder.reject.setVisibility(View.GONE);
                        holder.taxiPickHeader.setStatus(TaxiPickHeaderLinearLayout.Status.WORKING);
                    }
                });
        holder.disposables.add(acceptDisposable);

        // A successful grab only switches the header to SUCCESS; the row stays in the list.
        Disposable rideDisposable = pickMemoized.results()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseOrder>) ride -> {
                    Timber.e("ride1 = " + ride);
                    holder.taxiPickHeader.setStatus(TaxiPickHeaderLinearLayout.Status.SUCCESS);
                });
        holder.disposables.add(rideDisposable);
        // Reset on every bind because ConfirmTaxiButton.setEnabled(false) also turns off
        // clickability for a previous order.
        holder.confirmTaxiButton.pickLayout.setClickable(true);
        holder.confirmTaxiButton.pickLayout.setOnClickListener(new PickClickListener(newOrder, pickMemoized));
        holder.reject.setOnClickListener(new RejectClickListener(rejectMemoized));

        // Any value other than 0 is written to the button's counter; the value 0 removes the order
        // through rejectService.removeOrder.
        Disposable disposable = RxUtils.countdown(newOrder.countdown)
                .compose(RxSchedulers.getTransformer())
                .subscribe((Consumer<Integer>) integer -> {
                    if (integer == 0) {
                        rejectService.removeOrder(newOrder.order);
                    } else {
                        Timber.v("integer = " + integer);
                        holder.confirmTaxiButton.countTextView.setText(String.valueOf(integer));
                    }
                });
        holder.disposables.add(disposable);

        Disposable removeDisposable = rejectMemoized.results().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadConsumer(this));
        holder.disposables.add(removeDisposable);

        // Texts are set only for Order instances; for any other BaseOrder the row's text views are
        // left as they were.
        if (newOrder.order instanceof Order) {
            // Hidden first and shown again only for a non-zero tip, so a reused row never keeps an
            // earlier order's tip.
            holder.tipLayout.setVisibility(View.GONE);
            Order order = (Order) newOrder.order;

            holder.origin.setText(order.getOriginName());
            holder.destination.setText(order.getDestinationName());
            if (order.getTip().doubleValue() != 0d) {
                // %.0f prints the tip as a whole number; for example, 8.4 shows as " 8 ".
                holder.tipFeeTextView.setText(String.format(" %.0f ", order.getTip()));
                holder.tipLayout.setVisibility(View.VISIBLE);
            }
            // An empty string when the estimate is null, so a reused row is cleared; otherwise two
            // decimals, for example 7.456 becomes 7.46.
            String totalMiles = "";
            if (order.getEstimatedMileage() != null)
                totalMiles = String.format("%.2f", order.getEstimatedMileage());
            holder.taxiPickHeader.totalMiles.setText(totalMiles);


            // distance is divided by 1000 and shown with one decimal, so 2340 becomes 2.3.
            String location = String.format("%.1f", newOrder.distance / 1000.0);
            holder.taxiPickHeader.locationTextView.setText(location);

        }


    }


    final io.reactivex.Observable pickRideObservable(final NewOrder newOrder) throws Exception {
        return rejectService.grab(newOrder.order);
    }

    /**
     * The cast throws ClassCastException if the wrapped order is not an Order.
     */
    final io.reactivex.Observable acceptRideObservable(final NewOrder newOrder) throws Exception {
        return rejectService.requestTaxi((Order) newOrder.order);
    }

    static final void onPickRide(NewOrder newOrder, Memoized pickMemoized) {
        Timber.e("onPick");
        Timber.i("picking ride : %d", newOrder.order.getId());
        pickMemoized.execute((Object) null);
    }

    static final void onRejectRide(Memoized rejectMemoized) {
        rejectMemoized.execute((Object) null);
    }

    /**
     * Invoked by ReloadConsumer; it only calls stop on the SpeechManager and leaves the order list
     * untouched.
     */
    final void reloadOrders() throws Exception {
        orderSource.stop();
    }

    /**
     * clear, unlike dispose, cancels this row's countdown, timers and command subscriptions but
     * leaves the container usable for the next bind.
     */
    private void releaseHolder(OrderViewHolder holder) {
        super.onViewRecycled(holder);
        holder.disposables.clear();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Announces only taxi orders whose IDs are new, then replaces the list and redraws. For
     * example, with shown IDs 1 and 2 and incoming IDs 2 and 3, only order 3 is spoken and the
     * list becomes 2, 3.
     */
    public void setOrderItems(List<NewOrder> orderItemList) {
        Timber.e("setOrderItemList");
        List<Long> idList = new ArrayList<>();
        for (NewOrder newOrder : orders) {
            BaseOrder order = newOrder.order;
            idList.add(order.getId());
        }
        for (NewOrder newOrder : orderItemList) {
            BaseOrder baseOrder = newOrder.order;
            if (!idList.contains(baseOrder.getId()) && baseOrder instanceof Order) {
                Order order = (Order) baseOrder;
                // A null mileage gives a fixed fallback phrase and a zero tip an empty slot, so
                // the sentence format always receives five strings.
                String location = String.format("距您%.1f公里，", newOrder.distance / 1000.0);
                String totalMiles = "全程未知";
                if (order.getEstimatedMileage() != null)
                    totalMiles = String.format("全程 %.2f公里", order.getEstimatedMileage());
                String tipFee = "";
                if (order.getTip().doubleValue() != 0d)
                    tipFee = String.format("调度费 %.0f 元", order.getTip());

                String sentence = String.format("新订单!%s %s ,%s 上车地点：%s， 下车地点：%s", location, totalMiles, tipFee,
                        order.getOriginName(), order.getDestinationName());
                orderSource.speak(sentence);
            }
        }
        orders.clear();
        orders.addAll(orderItemList);
        // Every visible row is rebound, and each rebind subscribes a new countdown from its
        // order's countdown field.
        notifyDataSetChanged();
    }


    /**
     * Per-row views plus one CompositeDisposable that lives as long as the holder and collects
     * every subscription bindOrder makes.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.destination)
        TextView destination;
        @BindView(R.id.reject)
        ImageView reject;
        @BindView(R.id.confirmButton)
        ConfirmTaxiButton confirmTaxiButton;
        @BindView(R.id.tipFeeTextView)
        TextView tipFeeTextView;
        @BindView(R.id.tip_layout)
        LinearLayout tipLayout;
        @BindView(R.id.origin)
        TextView origin;
        @BindView(R.id.taxiPickHeader)
        TaxiPickHeaderLinearLayout taxiPickHeader;

        CompositeDisposable disposables;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            disposables = new CompositeDisposable();
        }
    }
}
