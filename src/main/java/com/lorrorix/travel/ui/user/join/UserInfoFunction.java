/*
 * Adapts the repository's driver detail fetch to the Memoized.Loader interface used by the
 * userInfo field of JoinUsPresenter.
 */
package com.lorrorix.travel.ui.user.join;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.UserRepository;

final class UserInfoFunction implements Memoized.Loader {
    private final UserRepository repository;

    UserInfoFunction(UserRepository repository) {
        this.repository = repository;
    }


    @Override
    public final Object load(Object input) throws Exception {
        return JoinUsPresenter.fetchUserInfo(this.repository);
    }
}
