/*
 * Holds the login screen's state as Rx streams: the phone and code subjects feed validity checks
 * that enable the code-request and login commands. Requesting a code calls the repository and then
 * runs the countdown command, whose running state blocks further requests until it ends. Both
 * commands read the latest subject values at the moment they execute.
 */
package com.lorrorix.travel.ui.user.login;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.model.Place;
import com.lorrorix.travel.util.PhoneUtils;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.rxjava.RxCountdown;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.Subject;

import java.util.concurrent.Callable;

public final class LoginViewModel {
    public final Memoized<Place> loginCommand;
    public final Memoized<String> getCodeCommand;

    public final Memoized<String> countdown;


    /**
     * Read once when the view model is built, so later changes to the stored value are not picked
     * up.
     */
    public final String savedPhone = PrefsUtils.getLoginString("phone");
    /**
     * BehaviorSubjects replay their latest value, and blockingFirst in requestCode and login
     * relies on this to get the current text.
     */
    public final Subject<String> phoneSubject = BehaviorSubject.create();
    public final Subject<String> codeSubject = BehaviorSubject.create();

    public LoginViewModel(UserRepository repository) {

        Observable<Boolean> phoneValid = this.phoneSubject.map((String phone) -> PhoneUtils.isValidPhone(phone));
        // Trims first, so " 123456 " counts as six characters while "12345" does not.
        Observable<Boolean> codeValid = this.codeSubject.map((String code) -> code.trim().length() == 6);

        this.countdown = Memoized.create(CountdownFunction.INSTANCE);
        // A code may only be requested for a valid phone while no countdown is running
        Observable<Boolean> canRequestCode = Observable.combineLatest(phoneValid, this.countdown.executing(),
                (Boolean phoneOk, Boolean isCounting) -> phoneOk && !isCounting);
        // combineLatest yields nothing until both inputs have emitted, so there is no true value
        // before both fields have reported text.
        Observable<Boolean> canLogin = Observable.combineLatest(codeValid, phoneValid,
                (Boolean codeOk, Boolean phoneOk) -> codeOk && phoneOk);

        this.getCodeCommand = Memoized.create(canRequestCode, new SendCodeFunction(this, repository));
        this.loginCommand = Memoized.create(canLogin, new LoginFunction(this, repository));
    }

    // Requests the code, then starts the resend countdown
    final Observable requestCode(UserRepository repository) throws Exception {
        // concat subscribes to the countdown only after the request completes, so a failed request
        // starts no countdown.
        return Observable.concat(
                repository.requestLoginCode(this.phoneSubject.blockingFirst()),
                Observable.defer((Callable) ((Callable<ObservableSource>) () -> {
                    // ignoreElements drops the tick labels here, leaving them on countdown's own
                    // values while this command emits only the request's results.
                    return this.countdown.execute((Object) null).ignoreElements().toObservable();
                })));

    }

    final Observable login(UserRepository repository) throws Exception {
        return repository.login(this.phoneSubject.blockingFirst(), this.codeSubject.blockingFirst());
    }

    static final Observable createCountdown() throws Exception {
        // Counts down from 30. Zero shows the plain label, and any other value appends the number
        // and an apostrophe, so 12 gives the label plus "12'".
        return RxCountdown.start(30).map(seconds -> {
            return seconds.intValue() == 0 ? "重新获取"
                    : "重新获取" + String.valueOf(seconds) + "'";
        });
    }
}
