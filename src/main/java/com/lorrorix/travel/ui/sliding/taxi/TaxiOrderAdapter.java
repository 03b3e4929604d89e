/*
 * Backs the taxi order list with an in-memory list of orders and a single row type. Each row shows
 * the order's creation time, origin and destination. A tap on a row reports its adapter position
 * to the registered IndexCallback, which the activity uses to look up the order through getOrder.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.ui.callback.IndexCallback;
import com.lorrorix.travel.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public final class TaxiOrderAdapter extends RecyclerView.Adapter {

    private List<Order> orders = new ArrayList<>();
    private IndexCallback itemClickListener;

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        bindOrder((OrderViewHolder) holder, position);
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent);
    }

    private OrderViewHolder createOrderViewHolder(ViewGroup parent) {
        // The row is inflated with its parent for layout parameters but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_travel_taxi, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        return viewHolder;
    }

    private void bindOrder(OrderViewHolder holder, int position) {
        Order order = orders.get(position);
        holder.orderDate.setText(DateUtils.formatDateTime(order.getCreatedAt()));
        holder.origin.setText(order.getOriginName());
        holder.destination.setText(order.getDestinationName());
    }

    @Override public final int getItemCount() {
        return orders.size();
    }

    public final void setOrders(List<Order> items) {
        // Replaces the contents: for example, three stored orders and a ten-order result leave
        // ten.
        orders.clear();
        orders.addAll(items);
        notifyDataSetChanged();
    }

    public final void addOrders(List<Order> items) {
        // Appends after the existing orders; both setters refresh the whole list with
        // notifyDataSetChanged.
        orders.addAll(items);
        notifyDataSetChanged();
    }

    public final void setItemClickListener(IndexCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final Order getOrder(int index) {
        // Only the upper bound is checked here; a negative index still fails inside List.get.
        if (index >= orders.size()) {
            throw new IndexOutOfBoundsException("you require position is " + index +
                    " but total size is " + orders.size());
        }
        return orders.get(index);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.origin) TextView origin;
        @BindView(R.id.destination) TextView destination;
        @BindView(R.id.order_date) TextView orderDate;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers the holder itself as the click listener for the whole row.
            view.setOnClickListener(OrderViewHolder.this);
        }

        @Override public void onClick(View v) {
            // Taps are ignored until a listener is set.
            if (itemClickListener != null) {
                itemClickListener.onIndex(getAdapterPosition());
            }
        }
    }
}
