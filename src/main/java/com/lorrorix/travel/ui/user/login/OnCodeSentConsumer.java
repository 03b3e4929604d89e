/*
 * Consumer for code-request results. It ignores the value and calls the activity's
 * setupConnectivityReceiver, which confirms the send and focuses the code field.
 */
package com.lorrorix.travel.ui.user.login;

import io.reactivex.functions.Consumer;

final class OnCodeSentConsumer implements Consumer {
    private final LoginActivity activity;

    @Override
    public final void accept(Object p0) throws Exception {
        activity.setupConnectivityReceiver();
    }

    OnCodeSentConsumer(LoginActivity activity) {
        this.activity = activity;
    }
}
