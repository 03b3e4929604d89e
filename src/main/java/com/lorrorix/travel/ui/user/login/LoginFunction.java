/*
 * Loader behind the login command. It ignores its argument and returns the view model's login
 * call, which reads the current phone and code and passes them to the repository.
 */
package com.lorrorix.travel.ui.user.login;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.UserRepository;

final class LoginFunction implements Memoized.Loader {
    private final LoginViewModel viewModel;
    private final UserRepository repository;

    @Override
    public final Object load(Object p0) throws Exception {
        return viewModel.login(repository);
    }

    LoginFunction(LoginViewModel viewModel, UserRepository repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }
}
