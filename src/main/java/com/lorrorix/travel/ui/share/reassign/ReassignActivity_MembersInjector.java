/*
 * Dagger injector that sets a ReassignActivity's presenter field from its provider whenever
 * injectMembers runs. create builds the injector, and injectMembers casts its argument and calls
 * inject. A null instance raises a NullPointerException, and a null provider is caught only by an
 * assert, which runs only when assertions are enabled.
 */
package com.lorrorix.travel.ui.share.reassign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReassignActivity_MembersInjector implements MembersInjector {
    private final Provider<ReassignPresenter> reassignPresenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        inject((ReassignActivity) obj);
    }

    private ReassignActivity_MembersInjector(Provider<ReassignPresenter> reassignPresenterProvider) {
        assert reassignPresenterProvider != null;
        this.reassignPresenterProvider = reassignPresenterProvider;
    }

    public static MembersInjector<ReassignActivity> create(Provider<ReassignPresenter> reassignPresenterProvider) {
        return new ReassignActivity_MembersInjector(reassignPresenterProvider);
    }

    private void inject(ReassignActivity instance) {
        if (instance != null) {
            instance.presenter = this.reassignPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
