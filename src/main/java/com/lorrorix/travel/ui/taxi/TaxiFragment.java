/*
 * Shows the current taxi order and the actions it allows, driven by a TaxiPresenter held in the
 * viewModel field. Subscriptions are split by lifetime. Loading, error and speech streams are
 * subscribed in onViewCreated into viewDisposables and cleared in onDestroyView. The order stream
 * is subscribed in onResume into resumeDisposables and cleared in onPause, so the screen is
 * re-rendered only while resumed. Each order goes through renderOrder, which hides every
 * status-dependent view and then shows the set for accepted, in-progress or completed. The slide
 * button and click handlers read the presenter's current order to open payment, reload, navigate,
 * reassign, cancel, complete or dial.
 */
package com.lorrorix.travel.ui.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.Payment;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.LocationTimeoutException;
import com.lorrorix.travel.ui.base.BaseFragment;
import com.lorrorix.travel.ui.share.cancel.CancelActivity;
import com.lorrorix.travel.ui.share.nav.MapListFragment;
import com.lorrorix.travel.ui.share.reassign.ReassignActivity;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentActivity;
import com.lorrorix.travel.ui.view.slideconfirmbtn.SlideConfirmButton;
import com.lorrorix.travel.util.SystemUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TaxiFragment extends BaseFragment {

    public static final String TAG = TaxiFragment.class.getSimpleName();
    @BindView(R.id.bottom_action_panel)
    LinearLayout bottomActionPanel;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    Unbinder unbinder;
    @BindView(R.id.destination_address)
    TextView destinationAddress;
    @BindView(R.id.notify_payment_paid_textview)
    TextView notifyPaymentPaidTextview;
    @BindView(R.id.notify_payment_online_paid_textview)
    TextView notifyPaymentOnlinePaidTextview;
    @BindView(R.id.notify_wait_for_pay)
    TextView notifyWaitForPay;
    @BindView(R.id.origin_address)
    TextView originAddress;
    @BindView(R.id.slide_confirm_button)
    SlideConfirmButton slideConfirmButton;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.tipFeeTextView)
    TextView tipFeeTextView;
    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;
    @BindView(R.id.layout_express_fee)
    LinearLayout layoutExpressFee;
    @BindView(R.id.complete_button)
    Button completeButton;
    @BindView(R.id.taxi_main_layout)
    RelativeLayout taxiMainLayout;
    /**
     * TaxiPresenter set by injection in onCreateView; all subscriptions and click handlers read
     * orders through it.
     */
    TaxiPresenter viewModel;
    /**
     * SpeechManager that reads aloud each message from the five event streams subscribed in
     * onViewCreated.
     */
    SpeechManager presenter;
    CompositeDisposable viewDisposables;
    CompositeDisposable resumeDisposables;

    public static final TaxiFragment newInstance() {
        return new TaxiFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi, container, false);
        // Injection runs before binding and before onViewCreated, because the listeners set up
        // there dereference viewModel and presenter at once. Both composites are also created
        // here, so they exist before anything is added to them.
        getFragmentComponent().injectTaxiFragment(this);
        unbinder = ButterKnife.bind(this, view);
        viewDisposables = new CompositeDisposable();
        resumeDisposables = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An in-progress order whose legs are null or empty opens payment. Every other case,
        // including in-progress with legs, only asks the presenter to reload the order.
        slideConfirmButton.setOnConfirmListener(() -> {
            Order order = viewModel.getCurrentOrder();
            if (viewModel.getCurrentOrder().getStatus().equals("in_progress") && (order.getLegs() == null || order.getLegs().size() <= 0)) {
                openPayment();
            } else {
                viewModel.reloadOrder();
            }
        });
        Disposable progressDisposable = viewModel.orderRelay.observeLoading()
            .subscribe(loading -> {
                if (loading) {
                    showProgress();
                } else {
                    hideProgress();
                }
            });
        viewDisposables.add(progressDisposable);
        Disposable errorDisposable = viewModel.orderRelay.observeErrors()
            .subscribe(new ErrorHandler() {
                @Override
                public final void accept(Throwable t) throws Exception {
                    // A location timeout is shown with its message plus a fixed hint asking to
                    // turn on GPS location and retry; every other error goes to ErrorHandler's
                    // default handling.
                    if (t instanceof LocationTimeoutException) {
                        showToast(((LocationTimeoutException) t).getMessage(), "上传位置失败，请确保打开GPS定位服务再重试");
                    } else {
                        super.accept(t);
                    }
                }

                @Override
                public final void showToast(String simpleMessage, String extraMessage) {
                    super.showToast(simpleMessage, extraMessage);
                }
            });
        viewDisposables.add(errorDisposable);

        // Each of the five speech streams is moved to the main thread before its message is
        // spoken, and all of them are disposed with the view.
        Disposable onlinePaidDisposable = viewModel.observeOnlinePaid().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((String message) -> {
            presenter.speak(message);
        });
        viewDisposables.add(onlinePaidDisposable);

        Disposable completedDisposable = viewModel.observeCompleted().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((String message) -> {
            presenter.speak(message);
        });
        viewDisposables.add(completedDisposable);

        Disposable onBoardDisposable = viewModel.observeOnBoard().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((String message) -> {
            presenter.speak(message);
        });
        viewDisposables.add(onBoardDisposable);

        Disposable canceledDisposable = viewModel.observeCanceled().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((String message) -> {
            presenter.speak(message);
        });
        viewDisposables.add(canceledDisposable);

        Disposable reassignedDisposable = viewModel.observeReassigned().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((String message) -> {
            presenter.speak(message);
        });
        viewDisposables.add(reassignedDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed again on every resume and cleared on pause, so orders render only while the
        // fragment is resumed and repeated resumes never stack subscriptions.
        Disposable orderDisposable = viewModel.getOrderObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Order order) -> {
            renderOrder(order);
        });
        resumeDisposables.add(orderDisposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeDisposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbinding keeps late events from reaching views that ButterKnife has
        // already cleared.
        viewDisposables.clear();
        unbinder.unbind();
    }

    private void renderOrder(Order order) {
        // Every status-dependent view is hidden first, so nothing shown for an earlier status
        // lingers. feeLayout is not reset here and keeps whatever updateFeeDisplay last set. A
        // status other than the three below shows only the addresses and the phone suffix.
        tipFeeTextView.setVisibility(View.GONE);
        // The phone_number view gets the last four digits taken from order.getBankCard().
        phoneNumber.setText(String.format("尾号 %s", order.getBankCard().getLastFourDigits()));
        originAddress.setText(order.getOriginName());
        destinationAddress.setText(order.getDestinationName());
        bottomActionPanel.setVisibility(View.GONE);
        notifyPaymentOnlinePaidTextview.setVisibility(View.GONE);
        notifyPaymentPaidTextview.setVisibility(View.GONE);
        notifyWaitForPay.setVisibility(View.GONE);
        slideConfirmButton.setVisibility(View.GONE);
        completeButton.setVisibility(View.GONE);
        layoutExpressFee.setVisibility(View.GONE);
        // Accepted: the slide button and bottom panel appear, and the tip is shown only when
        // nonzero.
        if (TextUtils.equals(order.getStatus(), "accepted")) {
            slideConfirmButton.setText(getString(R.string.passenger_get_car));
            slideConfirmButton.setVisibility(View.VISIBLE);
            bottomActionPanel.setVisibility(View.VISIBLE);
            updateFeeDisplay(order, true);
        } else if (TextUtils.equals(order.getStatus(), "in_progress")) {
            // In progress with at least one leg means waiting for payment. The slide button is
            // labelled for cash, the tip is hidden and the fee shows with one decimal, so a fee of
            // 23.46 reads "23.5". Sliding here only reloads, as the confirm listener shows.
            if (order.getLegs() != null && order.getLegs().size() > 0) {
                notifyWaitForPay.setVisibility(View.VISIBLE);
                slideConfirmButton.setText(getString(R.string.payment_by_cash));
                slideConfirmButton.setVisibility(View.VISIBLE);
                updateFeeDisplay(order, false);
                fee.setText(String.format("%.1f", order.getFee()));
                layoutExpressFee.setVisibility(View.VISIBLE);
            } else {
                // In progress without legs: sliding opens the payment screen.
                slideConfirmButton.setText(getString(R.string.arrive_destination));
                slideConfirmButton.setVisibility(View.VISIBLE);
                updateFeeDisplay(order, true);
            }
        } else if (TextUtils.equals(order.getStatus(), "completed")) {
            // Only the first leg is read, and only once its status is "completed". An end time of
            // exactly "Cash" shows the paid notice. Any other value, null included, shows the fee,
            // the online-paid notice and the complete button.
            if (null != order.getLegs() && order.getLegs().size() > 0) {
                Payment leg = order.getLegs().get(0);
                if (leg.getStatus().equals("completed")) {
                    if ("Cash".equals(leg.getEndTime())) {
                        notifyPaymentPaidTextview.setVisibility(View.VISIBLE);
                    } else {
                        fee.setText(String.format("%.1f", order.getFee()));
                        layoutExpressFee.setVisibility(View.VISIBLE);
                        notifyPaymentOnlinePaidTextview.setVisibility(View.VISIBLE);
                        completeButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Three outcomes: showTipFee false hides the tip and shows feeLayout, and showTipFee true with
     * a zero tip hides both. A nonzero tip is shown rounded to whole units (for example, 5.6 reads
     * 6), and feeLayout is left as it was.
     */
    private void updateFeeDisplay(Order order, boolean showTipFee) {
        if (!showTipFee || order.getTip() == 0) {
            tipFeeTextView.setVisibility(View.GONE);
            if (showTipFee) {
                feeLayout.setVisibility(View.GONE);
            } else {
                feeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            tipFeeTextView.setText(String.format("调度费 %.0f 元", order.getTip()));
            tipFeeTextView.setVisibility(View.VISIBLE);
        }
    }

    private void openPayment() {
        startActivity(new Intent(getActivity(), TaxiPaymentActivity.class));
    }

    /**
     * Hands the whole order to the next screen under the "order" extra; CancelActivity gets the
     * same key below.
     */
    private void startReassign(Order order) {
        Intent intent = new Intent(getActivity(), ReassignActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    private void startCancel(Order order) {
        Intent intent = new Intent(getActivity(), CancelActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    private void showMapList(String address, String coordinate) {
        // Any MapListFragment already shown is removed first, so only one sits under that tag.
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        Fragment fragment = getFragmentManager().findFragmentByTag("MapListFragment");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MapListFragment dialogFragment = new MapListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("coordinate", coordinate);
        // The coordinate string is passed through as is, labelled gcj02 for the map list.
        bundle.putString("coordType", "gcj02");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getFragmentManager(), "MapListFragment");
    }

    @OnClick({R.id.nav_origin, R.id.nav_destination, R.id.reassign_panel, R.id.cancel_panel,
        R.id.complete_button, R.id.call_passenger})
    public void onViewClicked(View view) {
        // Clicks are ignored while there is no current order, so every case below can use order
        // directly.
        Order order = viewModel.getCurrentOrder();
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.nav_origin:
                showMapList(order.getOriginName(), order.getOriginCoordinate());
                break;
            case R.id.nav_destination:
                showMapList(order.getDestinationName(), order.getDestinationCoordinate());
                break;
            case R.id.reassign_panel:
                startReassign(order);
                break;
            case R.id.cancel_panel:
                startCancel(order);
                break;
            case R.id.complete_button:
                // Completion goes through the presenter; the order shown updates only through the
                // stream subscribed in onResume.
                viewModel.onOrderCompleted();
                break;
            case R.id.call_passenger:
                // Dials the number taken from order.getBankCard().
                SystemUtils.dial(order.getBankCard().getNumber());
                break;
            default:
                break;
        }
    }
}
