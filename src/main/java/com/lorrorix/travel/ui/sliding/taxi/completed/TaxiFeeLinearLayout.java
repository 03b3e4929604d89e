/*
 * Compound view that shows an order's fees: it inflates its own content, binds four child views
 * with ButterKnife, and bindTaxi switches between a cash-payment panel and an online-payment panel
 * with a total and an itemised list. The itemised rows are built as FeeItem objects and given to a
 * new TaxiFeeAdapter on each bindTaxi call.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;

import java.util.ArrayList;
import java.util.List;

public class TaxiFeeLinearLayout extends LinearLayout {
	@BindView(R.id.cashPayLayout)
	LinearLayout cashPayLayout;
	private LinearLayout contentView;
	@BindView(R.id.feeDetailList)
	RecyclerView feeDetailList;
	@BindView(R.id.onlinePayLayout)
	LinearLayout onlinePayLayout;
	@BindView(R.id.totalFeeTextView)
	TextView totalFeeTextView;

	public TaxiFeeLinearLayout(Context context) {
		super(context);
		inflateContent(context);
	}

	public TaxiFeeLinearLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflateContent(context);
	}

	private void inflateContent(Context context) {
		// Inflated with this as parent only for layout params, then bound before addView so the
		// fields are ready once construction ends.
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.component_taxi_fee, this, false);
		ButterKnife.bind(this, contentView);
		addView(contentView);
	}

	public void bindTaxi(Order taxi) {
		if (taxi.hasOnlinePayment()) {
			onlinePayLayout.setVisibility(VISIBLE);
			cashPayLayout.setVisibility(GONE);

			totalFeeTextView.setText(String.valueOf(taxi.getFee()));

			feeDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
			final TaxiFeeAdapter adapter = new TaxiFeeAdapter();
			List<FeeItem> feeList = new ArrayList<>();

			// Missing or zero amounts get no row; example: a taxi fee of 23.456 becomes "23.5元",
			// while another fee of 0 is skipped.
			if (isNonZero(taxi.getTaxiFee())) {
				FeeItem mTaxiFee = new FeeItem("车费", String.format("%.1f元", taxi.getTaxiFee()));
				feeList.add(mTaxiFee);
			}

			if (isNonZero(taxi.getOtherFee())) {
				FeeItem mOtherFee = new FeeItem("其他", String.format("%.1f元", taxi.getOtherFee()));
				feeList.add(mOtherFee);
			}

			// This row is rounded to whole units, so 5.6 shows as "6元".
			if (isNonZero(taxi.getTip())) {
				FeeItem mTotalFee = new FeeItem("调度费", String.format("%.0f元", taxi.getTip()));
				feeList.add(mTotalFee);
			}

			adapter.setItems(feeList);

			feeDetailList.setAdapter(adapter);
		} else {
			onlinePayLayout.setVisibility(GONE);
			cashPayLayout.setVisibility(VISIBLE);
		}
	}

	private static boolean isNonZero(Double value) {
		// Unboxes only after the null check; 0.0 and -0.0 both count as zero.
		return value != null && value != 0;
	}

}
