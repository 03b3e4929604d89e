/*
 * Declares one inject overload for each listed activity, from the splash, login and main screens
 * to the taxi order, payment and completion screens and a WXEntryActivity. Callers get an
 * implementation from ComponentFactory.createAppComponent, which takes an ActivityModule.
 */
package com.lorrorix.travel.injection.component2;

import com.lorrorix.taxi.driver.wxapi.WXEntryActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.share.cancel.CancelActivity;
import com.lorrorix.travel.ui.share.neworder.NewOrderActivity;
import com.lorrorix.travel.ui.share.reassign.ReassignActivity;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivity;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedActivity;
import com.lorrorix.travel.ui.splash.SplashActivity;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentActivity;
import com.lorrorix.travel.ui.user.join.JoinUsActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;

public interface ActivityInjector {
    /**
     * Java picks an overload by the argument's compile-time type, so each activity must be passed
     * as its own class; a plain Activity reference matches no overload.
     */
    void inject(WXEntryActivity activity);

    void inject(MainActivity activity);

    void inject(CancelActivity activity);

    void inject(NewOrderActivity activity);

    void inject(ReassignActivity activity);

    void inject(TaxiOrderActivity activity);

    void inject(TaxiCompletedActivity activity);

    void inject(SplashActivity activity);

    void inject(TaxiPaymentActivity activity);

    void inject(JoinUsActivity activity);

    void inject(LoginActivity activity);

}
