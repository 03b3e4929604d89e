/*
 * Shows the join screen and leaves it for MainActivity as soon as loaded user info carries a
 * non-null account type. onCreate subscribes to the presenter's userInfo data, loading and error
 * streams and collects the three subscriptions in one CompositeDisposable. onResume starts a fresh
 * load each time the screen comes to the front, and onDestroy clears the subscriptions. Clicks on
 * the three bound views all go through onViewClicked, which opens registration, dials customer
 * service or logs out.
 */
package com.lorrorix.travel.ui.user.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.SystemUtils;
import com.lorrorix.travel.util.UiUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class JoinUsActivity extends BaseActivity {
    JoinUsPresenter presenter;
    private KProgressHUD progressHud;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate, and finish sets the matching exit
        // animation, so the screen slides in and out on the right.
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        // Injection must run before presenter is read below; until then the field is null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_join_us);
        ButterKnife.bind(this);
        progressHud = UiUtils.createProgressHud(this);
        // Only the data stream is moved to the main thread here; the loading and errors
        // subscriptions run on whatever thread those streams emit on.
        Disposable userInfoDisposable = presenter.userInfo.data()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(place -> {
                    // A null account type keeps the user on this screen; any non-null value sends
                    // them on to MainActivity.
                    if(place.accountType() != null) {
                        setupConnectivityReceiver();
                    }
                });

        disposables.add(userInfoDisposable);
        Disposable loadingDisposable = presenter.userInfo.loading().subscribe(loading -> {
            if (loading) {
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        });
        disposables.add(loadingDisposable);

        Disposable errorDisposable = presenter.userInfo.errors().subscribe(new ErrorHandler() {
            @Override
            public void showToast(String message, String errorCode) {
                super.showToast(message, errorCode);
            }
        });
        disposables.add(errorDisposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume with a null input, so coming back from another screen checks
        // the account type again.
        presenter.userInfo.load(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes all three subscriptions but leaves the container reusable; without it the
        // streams could keep calling into a destroyed activity.
        disposables.clear();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit_to_right, R.anim.translation_stay);
    }

    private void setupConnectivityReceiver() {
        // Hands MainActivity to ActivityUtils.startActivityClearTask; this is the only path from
        // this class to the main screen.
        ActivityUtils.startActivityClearTask(this,  new Intent(this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.registerDriver, R.id.logout,R.id.call_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerDriver:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.call_service:
                SystemUtils.dial(getString(R.string.customer_service_tel));
                break;
            case R.id.logout:
                // Logout is requested from the repository before navigating to LoginActivity, and
                // its outcome is not awaited here.
                presenter.logout();
                ActivityUtils.goToLogin(LoginActivity.class);
                break;
        }
    }
}
