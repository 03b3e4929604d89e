/*
 * Loader behind the get-code command. It ignores its argument and returns requestCode, which sends
 * the code request for the current phone and then starts the countdown.
 */
package com.lorrorix.travel.ui.user.login;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.UserRepository;

final class SendCodeFunction implements Memoized.Loader {
    private final LoginViewModel viewModel;
    private final UserRepository repository;

    @Override
    public final Object load(Object p0) throws Exception {
        return viewModel.requestCode(repository);
    }

    SendCodeFunction(LoginViewModel viewModel, UserRepository repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }
}
