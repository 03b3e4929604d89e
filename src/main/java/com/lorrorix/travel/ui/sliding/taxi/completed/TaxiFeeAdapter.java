/*
 * RecyclerView adapter that lists fee rows from a list of FeeItem. Each item's type field is
 * returned as its view type, createHolder turns that into one of three holder classes with its own
 * row layout, and onBindViewHolder hands the item to that holder's bind. setItems replaces the
 * whole list and redraws every row. The expandable holder also inflates one sub-row per order
 * segment.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.util.DateUtils;

import java.util.List;

public final class TaxiFeeAdapter extends RecyclerView.Adapter<TaxiFeeAdapter.FeeViewHolder> {

	/**
	 * Null until setItems is first called; getItemCount treats that as empty, so nothing is bound
	 * before then.
	 */
	private List<FeeItem> items;

	@Override
	public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}

	@Override
	public int getItemViewType(int position) {
		// Example: a FeeItem with type 2 reports view type 2, which createHolder maps to the
		// expandable layout.
		return items.get(position).type;
	}

	private static FeeViewHolder createHolder(ViewGroup group, int viewType) {
		FeeViewHolder holder = null;

		// Only 0, 1 and 2 have a layout; any other type leaves holder null.
		switch (viewType) {
			case 0:
				holder = new ExpressFeeViewNormalHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_express_fee_normal, group, false));
				break;
			case 1:
				holder = new ExpressFeeLowestHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_express_fee_lowest,group,false));
				break;
			case 2:
				holder = new ExpressFeeExpandHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_express_fee_expandable,group,false));
				break;
		}

		return holder;
	}

	private void bindItem(FeeViewHolder holder, int i) {
		holder.bind(items.get(i));
	}

	@Override
	public void onBindViewHolder(FeeViewHolder holder, int position) {
		bindItem(holder,position);
	}

	public void setItems(List<FeeItem> items) {
		// items must be non-null here, since size() is read for the log line before the list is
		// stored.
		timber.log.Timber.e("carpoolfeeList size = " + items.size());
		this.items = items;
		// Redraws every row, because the list is replaced as a whole with no per-item change
		// tracking.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	static abstract class FeeViewHolder extends RecyclerView.ViewHolder {

		public FeeViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Each subclass fills its own views from the item passed in and keeps no reference to it.
		 */
		abstract void bind(FeeItem item);
	}

	public static class ExpressFeeViewNormalHolder extends FeeViewHolder {
		@BindView(R.id.numberTextView)
		public TextView numberTextView;
		@BindView(R.id.infoTextView)
		public TextView infoTextView;

		public ExpressFeeViewNormalHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}

		@Override
		public void bind(FeeItem item) {

			infoTextView.setText(item.title);
			numberTextView.setText(item.value);

		}
	}

	public static class ExpressFeeLowestHolder extends FeeViewHolder {

		@BindView(R.id.numberTextView)
		public TextView numberTextView;
		@BindView(R.id.infoTextView)
		public TextView infoTextView;

		public ExpressFeeLowestHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}

		@Override
		public void bind(FeeItem item) {
			infoTextView.setText(item.title);
			numberTextView.setText(item.value);

		}
	}

	public static class ExpressFeeExpandHolder extends FeeViewHolder {

		@BindView(R.id.container)
		public LinearLayout container;
		@BindView(R.id.infoTextView)
		public TextView infoTextView;
		@BindView(R.id.numberTextView)
		public TextView numberTextView;

		public ExpressFeeExpandHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}

		@Override
		public void bind(FeeItem item) {
			infoTextView.setText(item.title);
			numberTextView.setText(item.value);

			// Clears sub-rows left from a previous item, since a recycled holder still contains
			// them.
			container.removeAllViews();

			// item.segments must be non-null for a type 2 item; FeeItem's constructor never sets
			// it.
			for (int i = 0; i < item.segments.size(); i++) {
				View priceView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_express_fee_expandable_sub, container, false);
				TextView infoTextView = (TextView) priceView.findViewById(R.id.infoTextView);
				TextView numberTextView = (TextView) priceView.findViewById(R.id.numberTextView);

				Order.OrderSegment orderSegment = item.segments.get(i);

				// The label is the segment's start and end times joined by a hyphen.
				infoTextView.setText(String.format("%s-%s", DateUtils.formatTime(orderSegment.getStartTime()), DateUtils.formatTime(orderSegment.getEndTime())));
				// Example: mile 3.456 and price 2.3 show as "3.46公里 x 2.3元/公里", rounded to two and
				// one decimals.
				numberTextView.setText(String.format("%.2f公里 x %.1f元/公里", orderSegment.getMile(), orderSegment.getPrice()));

				container.addView(priceView);
			}
		}
	}

}
