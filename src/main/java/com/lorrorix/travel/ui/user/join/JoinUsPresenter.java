/*
 * Holds the user info loader for the join screen and forwards logout to the repository. userInfo
 * wraps a UserInfoFunction built on the same repository, and that loader calls back into
 * fetchUserInfo to get the driver detail.
 */
package com.lorrorix.travel.ui.user.join;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.model.Place;

import io.reactivex.Observable;

public final class JoinUsPresenter {
    final Memoized<Place> userInfo;
    UserRepository repository;

    public JoinUsPresenter(UserRepository repository) {
        this.repository = repository;
        this.userInfo = Memoized.create(new UserInfoFunction(repository));
    }

    /**
     * Returns the raw Observable from fetchDriverDetail, which the loader hands on as a plain
     * Object.
     */
    static final Observable fetchUserInfo(UserRepository repository) throws Exception {
        return repository.fetchDriverDetail();
    }

    public final void logout() {
        this.repository.logout();
    }
}
