/*
 * Fills the authHelper field of a WXEntryActivity with an RxBus taken from a provider. create
 * wraps the provider. The untyped injectMembers casts its argument and hands it to the private
 * typed overload, which rejects null and assigns whatever the provider returns at that call.
 */
package com.lorrorix.taxi.driver.wxapi;

import com.lorrorix.travel.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivityMembersInjector implements MembersInjector {


    private final Provider<RxBus> helperProvider;

    @Override
    public final void injectMembers(Object object) {
        // An argument that is not a WXEntryActivity fails here with a ClassCastException before
        // any field is touched.
        injectMembers((WXEntryActivity) object);
    }

    private WXEntryActivityMembersInjector(Provider<RxBus> helperProvider) {
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<WXEntryActivity> create(Provider<RxBus> helperProvider) {

        return new WXEntryActivityMembersInjector(helperProvider);
    }

    private void injectMembers(WXEntryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.authHelper = helperProvider.get();
    }
}
