/*
 * Consumer that ignores the value it receives and passes the phone string captured at construction
 * to the static UserRepository.savePhone.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class CacheClearAction implements Consumer {
    private final UserRepository repository;
    private final String phone;

    CacheClearAction(UserRepository repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    @Override
    public final void accept(Object value) throws Exception {
        UserRepository.savePhone(phone);
    }
}
