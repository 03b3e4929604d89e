/*
 * Fills the activityTracker field of a NewOrderService from an ActivityTracker provider. create
 * wraps the provider. The untyped injectMembers casts its argument to the service and delegates to
 * the private overload, which rejects null and assigns a tracker fetched from the provider at that
 * moment.
 */
package com.lorrorix.travel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderServiceMembersInjector implements MembersInjector {

    private final Provider<ActivityTracker> trackerProvider;

    @Override
    public final void injectMembers(Object object) {
        injectMembers((NewOrderService) object);
    }

    private NewOrderServiceMembersInjector(Provider<ActivityTracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<NewOrderService> create(Provider<ActivityTracker> trackerProvider) {

        return new NewOrderServiceMembersInjector(trackerProvider);
    }

    private void injectMembers(NewOrderService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // With ActivityTrackerProvider behind this provider, each injection receives a newly built
        // tracker.
        instance.activityTracker = trackerProvider.get();
    }
}
