/*
 * Screen for entering the taxi fee and other charges and sending the bill for an order. In
 * onCreate the injected view model's commands are bound to the two buttons, both fee fields stream
 * their text into the view model's subjects, and the activity subscribes on the main thread to the
 * send command's progress, errors and results and to order updates. An order update can reveal the
 * tip row, and an order that counts as completed closes the screen. Every subscription except the
 * two text streams goes into one CompositeDisposable, which is cleared in onDestroy together with
 * the view unbinding.
 */
package com.lorrorix.travel.ui.taxi.payment;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorix.command.ViewBindings;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.view.DecimalInputFilter;
import com.lorrorix.travel.util.DensityUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.lorrorix.travel.util.rxjava.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TaxiPaymentActivity extends BaseActivity {

    /**
     * Filled in by injection, so it must not be touched before the inject call in onCreate.
     */
    TaxiPaymentViewModel viewModel;

    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;

    @BindView(R.id.taxiFeeEditText)
    EditText taxiFeeEditText;

    @BindView(R.id.others_charge_et)
    EditText othersChargeEt;

    @BindView(R.id.send_payment_btn)
    Button sendPaymentBtn;

    @BindView(R.id.payByCashButton)
    Button payByCashButton;

    @BindView(R.id.tipFeeTextView)
    TextView tipFeeTextView;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Speaks the announcement after a bill is sent; injected alongside the view model.
     */
    SpeechManager messageHelper;

    /**
     * Kept so onDestroy can release the view bindings made in onCreate.
     */
    Unbinder unbinder;

    /**
     * Collects the subscriptions made in onCreate so they can all be disposed together in
     * onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable disposables;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        // Injection has to come before every use of viewModel below.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_taxi_payment);
        // Binding needs the content view set first; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        toolbarTitle.setText(R.string.send_payment);
        sendPaymentBtn.setOnClickListener(new SendPaymentClickListener(this));
        // Binds the cash button to the cash command, which fetches the order by its current id;
        // the returned Disposable is tracked for cleanup.
        disposables.add(ViewBindings.bind(payByCashButton, viewModel.payByCashSubject));

        payByCashButton.setBackgroundResource(R.drawable.tags_rounded_corners);
        // The cast relies on the background resource set just above being a GradientDrawable; a 2
        // dp accent-colored stroke is then drawn around it.
        GradientDrawable mddGrad = (GradientDrawable) payByCashButton.getBackground();
        mddGrad.setStroke(DensityUtils.dpToPx(2), getResources().getColor(R.color.colorAccent));

        Disposable sendButtonDisposable = ViewBindings.bind(sendPaymentBtn, viewModel.sendPaymentSubject);
        disposables.add(sendButtonDisposable);
        // Each text change turns the field bold when it has any non-whitespace character and is
        // then pushed into taxiFeeSubject, whose validity gates the send command and whose latest
        // value updateFees reads.
        RxTextView.textChanges(taxiFeeEditText).doOnNext((Consumer<String>) s -> {
            timber.log.Timber.e("s = " + s);
            if (s.trim().equals("")) {
                timber.log.Timber.i("disable");
                taxiFeeEditText.setTypeface(null, Typeface.NORMAL);

            } else {
                timber.log.Timber.i("enable");
                taxiFeeEditText.setTypeface(null, Typeface.BOLD);

            }
        }).subscribe(viewModel.taxiFeeSubject);
        // Same handling for the other-charges field; its value only feeds the other_fee entry sent
        // with the bill.
        RxTextView.textChanges(othersChargeEt).doOnNext((Consumer<String>) s -> {
            if (s.trim().equals("")) {
                othersChargeEt.setTypeface(null, Typeface.NORMAL);
            } else {
                othersChargeEt.setTypeface(null, Typeface.BOLD);
            }
        }).subscribe(viewModel.othersFeeSubject);
        // One DecimalInputFilter instance is shared by both fields, so only text it accepts
        // reaches the subjects that updateFees parses with Double.parseDouble.
        DecimalInputFilter decimalFilter = new DecimalInputFilter();
        taxiFeeEditText.setFilters(new InputFilter[]{decimalFilter});
        othersChargeEt.setFilters(new InputFilter[]{decimalFilter});

        // Shows the progress indicator while the send command runs and hides it when executing
        // turns false.
        Disposable sendPaymentDisposable = viewModel.sendPaymentSubject.executing()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) loading -> {
                    if (loading) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
        disposables.add(sendPaymentDisposable);

        // Send errors go to ErrorHandler, whose showToast override only delegates to the base
        // behavior.
        Disposable paymentErrorDisposable = viewModel.sendPaymentSubject.errors()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler() {
                    @Override
                    public final void showToast(String toast, String voice) {
                        super.showToast(toast, voice);
                    }
                });
        disposables.add(paymentErrorDisposable);

        // A successful send triggers the spoken announcement through PaymentSentConsumer.
        Disposable paymentSentDisposable = viewModel.sendPaymentSubject.results()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaymentSentConsumer(this));
        disposables.add(paymentSentDisposable);
        // Every order update with driver details re-runs showTipFee; observeOrder also stores the
        // order in the view model, which both commands need for its id.
        Disposable orderDisposable = viewModel.observeOrder()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Order>) taxi -> {
                    showTipFee(taxi);
                });
        disposables.add(orderDisposable);
        // observeCompleted subscribes to the order states separately and maps each to a completed
        // flag; a true value finishes the activity, while false is ignored.
        Disposable completedDisposable = viewModel.observeCompleted()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) completed -> {
                    if (completed) {
                        finish();
                    }
                });
        disposables.add(completedDisposable);
    }

    /**
     * No id is given here; the binding class attaches this method to the android.R.id.home view.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }

    /**
     * Executes the send command with a null argument, which the payment loader ignores.
     */
    final void onSendClicked() {
        viewModel.sendPaymentSubject.execute((Object) null);
    }

    /**
     * Speaks a fixed announcement through the speech manager once a send succeeds.
     */
    final void setupConnectivityReceiver() throws Exception {
        messageHelper.speak("账单已发送，请等待乘客付款");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the tracked subscriptions stops them from reaching views after destruction;
        // unbind then nulls the bound view fields.
        disposables.clear();
        unbinder.unbind();
    }

    private void showTipFee(Order order) {
        // The tip row appears only for a nonzero tip and this method never hides it again; %.0f
        // rounds half up, so a tip of 12.5 shows as 13.
        if (order.getTip().doubleValue() != 0.0) {

            tipFeeTextView.setText(String.format("%.0f", order.getTip()));
            tipLayout.setVisibility(View.VISIBLE);
        }
    }
}
