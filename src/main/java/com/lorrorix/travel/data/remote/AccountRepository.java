package com.lorrorix.travel.data.remote;

import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.restful.UserService;

import io.reactivex.Observable;

/**
 * Account calls made before the driver has a token: the SMS code and the login itself.
 */
public final class AccountRepository {
    private static final String GRANT_TYPE = "password";
    private static final String CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";

    private final AccountService accountService;
    private final UserService userService;

    public AccountRepository(AccountService accountService, UserService userService) {
        this.accountService = accountService;
        this.userService = userService;
    }

    /**
     * Asks the server to send a verification code for the given action to the phone.
     */
    public Observable<String> sendVerificationCode(String action, String phone) {
        return accountService.fetchVerificationCode(action, phone);
    }

    /**
     * Trades the phone number and its verification code for a token.
     */
    public Observable<Token> login(String phone, String code) {
        return accountService.requestToken(GRANT_TYPE, CLIENT_ID, phone, code);
    }
}
