/*
 * Shows the details of a finished order: start and end addresses, creation time, a card number and
 * the fee breakdown. The Order arrives in the launching Intent under the key "taxi" and is read by
 * AutoBundle, while Dagger supplies a TaxiCompletedState that is handed the same order.
 * ButterKnife wires the views and click handlers, and TaxiFeeLinearLayout renders the fees. The
 * call-service handler dials the taxi company's number; the call-passenger handler dials the card
 * number, though that button is hidden in onCreate.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.util.DateUtils;
import com.lorrorix.travel.util.SystemUtils;
import com.yatatsu.autobundle.AutoBundle;
import com.yatatsu.autobundle.AutoBundleField;

/**
 * 完成订单
 */
public class TaxiCompletedActivity extends BaseActivity {
	TaxiCompletedState state;

	@AutoBundleField
	Order taxi;

	@BindView(R.id.call_passenger)
	ImageView callPassenger;
	@BindView(R.id.destination_address)
	TextView destinationAddress;
	@BindView(R.id.taxiFeeLinearLayout)
	TaxiFeeLinearLayout taxiFeeLinearLayout;
	@BindView(R.id.origin_address)
	TextView originAddress;
	@BindView(R.id.phone_number)
	TextView phoneNumber;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.orderDate)
	TextView orderDate;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Sets the slide-in entry animation; finish() pairs it with the matching slide-out exit.
		overridePendingTransition(R.anim.enter_from_right,R.anim.translation_stay);
		super.onCreate(savedInstanceState);
		// Injection must run before state.taxi is assigned below, and AutoBundle.bind must fill
		// taxi before any view uses it; a missing "taxi" extra throws IllegalStateException here.
		getActivityComponent().inject(this);
		AutoBundle.bind(this);
		setContentView(R.layout.activity_taxi_completed);
		// Binds after setContentView because ButterKnife looks the views up in the inflated
		// layout.
		ButterKnife.bind(this);
		callPassenger.setVisibility(View.GONE);
		taxiFeeLinearLayout.bindTaxi(taxi);
		state.taxi = taxi;

		toolbarTitle.setText(getString(R.string.order_details));

		setupConnectivityReceiver();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.translation_stay,R.anim.exit_to_right);
	}

	@OnClick
	public void back() {
		onBackPressed();
	}


	private void setupConnectivityReceiver() {
		phoneNumber.setText(taxi.getBankCard().getNumber());
		originAddress.setText(taxi.getOriginName());
		orderDate.setText(DateUtils.formatDateTime(taxi.getCreatedAt()));
		destinationAddress.setText(taxi.getDestinationName());
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.call_service:
				SystemUtils.dial(taxi.getDriver().getTaxiCompany().getPhoneNumber());
				break;
			case R.id.call_passenger:
				SystemUtils.dial(taxi.getBankCard().getNumber());
				break;
		}
	}


}
