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
import com.lorrorix.travel.data.model.Taxi;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.view.DecimalInputFilter;
import com.lorrorix.travel.util.DensityUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.lorrorix.travel.util.rxjava.RxTextView;

import io.reactivex.b.b_2;
import io.reactivex.c.f;

/**
 * Payment screen for a taxi order: the driver enters the taxi fee and other charges and sends the
 * bill. The screen closes once the order is completed or has a payment.
 */
public class TaxiPaymentActivity extends BaseActivity {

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

    SpeechManager messageHelper;

    Unbinder unbinder;

    io.reactivex.b.a_2 disposables;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        // Injection must come before the first use of viewModel below.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_taxi_payment);
        // The binding looks views up in the decor view, so it has to run after setContentView.
        unbinder = ButterKnife.a(this);
        disposables = new io.reactivex.b.a_2();
        toolbarTitle.setText(R.string.send_payment);
        sendPaymentBtn.setOnClickListener(new SendPaymentClickListener(this));
        ViewBindings.bind(payByCashButton, viewModel.payByCashSubject);

        payByCashButton.setBackgroundResource(R.drawable.tags_rounded_corners);
        // The cast throws ClassCastException unless tags_rounded_corners inflates to a
        // GradientDrawable.
        GradientDrawable mddGrad = (GradientDrawable) payByCashButton.getBackground();
        // The stroke is 2 dp, converted to pixels for the current screen density.
        mddGrad.setStroke(DensityUtils.dpToPx(2), getResources().getColor(R.color.colorAccent));

        b_2 sendButtonDisposable = ViewBindings.bind(sendPaymentBtn, viewModel.sendPaymentSubject);
        disposables.a(sendButtonDisposable);
        // Whitespace-only text counts as empty and keeps the normal weight. Any other text is
        // shown bold.
        RxTextView.textChanges(taxiFeeEditText).b((f<String>) s -> {
            c.a.a_2.d("s = " + s);
            if (s.trim().equals("")) {
                c.a.a_2.c("disable");
                taxiFeeEditText.setTypeface(null, Typeface.NORMAL);

            } else {
                c.a.a_2.c("enable");
                taxiFeeEditText.setTypeface(null, Typeface.BOLD);

            }
        }).a(viewModel.taxiFeeSubject);
        RxTextView.textChanges(othersChargeEt).b((f<String>) s -> {
            if (s.trim().equals("")) {
                othersChargeEt.setTypeface(null, Typeface.NORMAL);
            } else {
                othersChargeEt.setTypeface(null, Typeface.BOLD);
            }
        }).a(viewModel.othersFeeSubject);
        // Both fee fields share one filter. setFilters replaces any filters declared in the
        // layout.
        DecimalInputFilter decimalFilter = new DecimalInputFilter();
        taxiFeeEditText.setFilters(new InputFilter[]{decimalFilter});
        othersChargeEt.setFilters(new InputFilter[]{decimalFilter});

        b_2 sendPaymentDisposable = viewModel.sendPaymentSubject.executing()
                .a(io.reactivex.a.b.a_2.a())
                .c((f<Boolean>) loading -> {
                    if (loading) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
        disposables.a(sendPaymentDisposable);

        b_2 paymentErrorDisposable = viewModel.sendPaymentSubject.errors()
                .a(io.reactivex.a.b.a_2.a())
                .c(new ErrorHandler() {
                    @Override
                    public final void showToast(String toast, String voice) {
                        super.showToast(toast, voice);
                    }
                });
        disposables.a(paymentErrorDisposable);

        b_2 paymentSentDisposable = viewModel.sendPaymentSubject.results()
                .a(io.reactivex.a.b.a_2.a())
                .c(new PaymentSentConsumer(this));
        disposables.a(paymentSentDisposable);
        b_2 orderDisposable = viewModel.observeOrder()
                .a(io.reactivex.a.b.a_2.a())
                .c((f<Taxi>) taxi -> {
                    showTipFee(taxi);
                });
        disposables.a(orderDisposable);
        b_2 completedDisposable = viewModel.observeCompleted()
                .a(io.reactivex.a.b.a_2.a())
                .c((f<Boolean>) completed -> {
                    if (completed) {
                        finish();
                    }
                });
        disposables.a(completedDisposable);
    }

    /**
     * The binding class attaches this to the android.R.id.home view.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }

    final void onSendClicked() {
        // The loader ignores its argument, so null is enough here.
        viewModel.sendPaymentSubject.execute((Object) null);
    }

    final void setupConnectivityReceiver() throws Exception {
        // Speaks a fixed prompt. It runs once for each successful send result.
        messageHelper.speak("账单已发送，请等待乘客付款");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinder.a() every bound view field is null, so nothing may touch the views after
        // this point.
        disposables.c();
        unbinder.a();
    }

    private void showTipFee(Taxi order) {
        // A zero total leaves the tip row as the layout set it. Once shown, the row is never
        // hidden again. A null total price throws NullPointerException.
        if (order.getTotalPrice().doubleValue() != 0.0) {

            // Rounded to whole units with HALF_UP: 12.5 shows as "13" and 12.4 as "12".
            tipFeeTextView.setText(String.format("%.0f", order.getTotalPrice()));
            tipLayout.setVisibility(View.VISIBLE);
        }
    }
}
