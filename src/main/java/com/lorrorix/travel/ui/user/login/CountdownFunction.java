/*
 * Stateless loader that ignores its argument and returns the countdown label stream; the shared
 * INSTANCE backs the view model's countdown command.
 */
package com.lorrorix.travel.ui.user.login;

import com.lorrorix.command.Memoized;

final class CountdownFunction implements Memoized.Loader {

    @Override
    public final Object load(Object p0) throws Exception {
        return LoginViewModel.createCountdown();
    }

    private CountdownFunction() {
    }

    static final Memoized.Loader INSTANCE = new CountdownFunction();
}
