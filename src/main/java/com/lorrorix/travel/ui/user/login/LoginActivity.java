/*
 * Login screen driven by LoginViewModel. It pushes phone and code text into the view model's
 * subjects, binds the two buttons to its commands, and reacts to their results on the main thread.
 * Code requests and login attempts share one error handler, which turns known 4xx verification
 * errors into toasts. A login result with an account type opens MainActivity; otherwise the React
 * entry screen is started. All subscriptions live in one CompositeDisposable, which is cleared on
 * destroy.
 */
package com.lorrorix.travel.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrorix.command.ViewBindings;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.ErrorMessage;
import com.lorrorix.travel.data.model.Place;
import com.lorrorix.travel.react.ReactEntryActivity;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.sliding.setting.AgreementActivity;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.SystemUtils;
import com.lorrorix.travel.util.UiUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.lorrorix.travel.util.rxjava.TextObservables;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.loginButton)
    Button loginButton;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.getCodeButton)
    TextView getCodeButton;

    @BindView(R.id.verifyEditText)
    EditText verifyEditText;

    @BindView(R.id.phoneEditText)
    EditText phoneEditText;

    @BindView(R.id.click_agreement_textview)
    TextView clickAgreementTextview;

    @BindView(R.id.service_call)
    TextView serviceCall;

    /**
     * Set by the Dagger members injector during onCreate, and it must be non-null before the
     * streams and commands below are wired.
     */
    LoginViewModel viewModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of viewModel below. ButterKnife binding must follow
        // setContentView so that the views exist.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Prefills the last saved phone number; setSelection below then moves the cursor to the
        // end of it.
        phoneEditText.setText(viewModel.savedPhone);
        // The raw Observer casts let the text streams feed the view model's subjects, and the
        // commands read the latest values from those subjects when they run.
        TextObservables.textChanges(phoneEditText).subscribe((Observer) viewModel.phoneSubject);
        TextObservables.textChanges(verifyEditText).subscribe((Observer) viewModel.codeSubject);
        phoneEditText.setSelection(phoneEditText.length());

        Disposable loginButtonBinding = ViewBindings.bind(loginButton, viewModel.loginCommand);
        disposables.add(loginButtonBinding);

        Disposable getCodeButtonBinding = ViewBindings.bind(getCodeButton, viewModel.getCodeCommand);
        disposables.add(getCodeButtonBinding);

        // observeOn makes sure the button text is set on the main thread, whatever thread the
        // countdown emits on.
        Disposable countdownDisposable = viewModel.countdown.values().observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> getCodeButton.setText(text));
        disposables.add(countdownDisposable);
        // Each value the code request emits shows the sent toast and moves focus to the code
        // field.
        Disposable getCodeDisposable = viewModel.getCodeCommand.values().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnCodeSentConsumer(this));
        disposables.add(getCodeDisposable);

        Disposable loginResultDisposable = viewModel
                .loginCommand.values().observeOn(AndroidSchedulers.mainThread())
                .subscribe(place -> handleLoginResult(place));
        disposables.add(loginResultDisposable);

        // Progress is only ever shown here. It is hidden by the error toast or by the React entry
        // branch, while the main branch finishes the activity.
        Disposable loginProgressDisposable = viewModel.loginCommand.executing().subscribe(visible -> {
            if (visible)
                showProgress();
        });
        disposables.add(loginProgressDisposable);

        // Errors from both commands go through one handler, so a verification failure is treated
        // the same whichever request caused it.
        Disposable errorDisposable = Observable.merge(viewModel.getCodeCommand.errors(), viewModel.loginCommand.errors())
                .subscribe(
                        new ErrorHandler() {
                            @Override
                            public final void showToast(String errorCode, String description) {
                                LoginActivity.this.hideProgress();
                                // The null check comes first, so a null code or any other code
                                // falls back to the default handler's toast.
                                if (errorCode!= null&&errorCode.equals("invalid_grant")) {
                                    UiUtils.showShortToast("验证码错误");
                                } else {
                                    super.showToast(errorCode, description);
                                }
                            }

                            // Verification failures arrive as 4xx responses carrying an error body
                            @Override
                            public final void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof HttpException) {
                                    Response<?> response = ((HttpException) throwable).response();
                                    // Integer division keeps only the hundreds digit, so 400
                                    // through 499 pass (for example 422 / 100 == 4), while 500
                                    // gives 5 and falls through.
                                    if (response.code() / 100 == 4) {
                                        // Reading a clone of the buffer leaves the original bytes
                                        // in place for any later reader of the body.
                                        String body = response.errorBody().source().buffer().clone().readUtf8();
                                        ErrorMessage errorMessage = new Gson().fromJson(body, ErrorMessage.class);
                                        if (errorMessage != null &&
                                                Arrays.asList("invalid_grant", "refetch_verification_codes")
                                                        .contains(errorMessage.error)) {
                                            // Prefers the first detailed message and falls back to
                                            // the error code itself when the list is empty.
                                            String desc = errorMessage.errors.size() > 0 ?
                                                    errorMessage.errors.get(0) : errorMessage.error;
                                            showToast(errorMessage.error, desc);
                                            return;
                                        }
                                    }
                                }
                                // Everything else goes to the default handling, including non-HTTP
                                // failures, other status codes and unlisted error codes.
                                super.accept(throwable);
                            }
                        }
                );
        disposables.add(errorDisposable);
        checkKickOut();
    }

    @OnClick({R.id.click_agreement_textview, R.id.service_call})
    public void onClick(View view) {
        // Both views share this handler, so the view id decides which action runs.
        switch (view.getId()) {
            case R.id.click_agreement_textview:
                ActivityUtils.startActivityClearTop(this, new Intent(this, AgreementActivity.class));
                break;
            case R.id.service_call:
                SystemUtils.dial(getString(R.string.customer_service_tel));
                break;
        }
    }

    /**
     * Runs after a code is sent: it shows a long toast and moves focus to the code field so the
     * user can type the code.
     */
    final void setupConnectivityReceiver() throws Exception {
        Toast.makeText(this, "验证码已发送到你的手机，请注意查收", Toast.LENGTH_LONG).show();
        verifyEditText.requestFocusFromTouch();
        verifyEditText.requestFocus();
    }

    /**
     * The presence of an account type on the result decides the destination; the React branch
     * hides progress before leaving.
     */
    private void handleLoginResult(Place place) {
        if (place.accountType() != null) {
            openMain();
        } else {
            hideProgress();
            openReactEntry();
        }
    }

    private void openReactEntry() {
        ActivityUtils.startActivityClearTask(this, new Intent(this, ReactEntryActivity.class));
    }


    /**
     * Fades over to MainActivity, and finish removes this activity from the back stack.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every binding and subscription so that none keeps updating views of a
        // destroyed activity, and the container stays reusable.
        disposables.clear();
    }
}
