/*
 * Memoized loader that ignores its argument and returns a fresh ReassignPresenter.reassignOrder()
 * stream on each load.
 */
package com.lorrorix.travel.ui.share.reassign;

import com.lorrorix.command.Memoized;

final class ReassignRequestFunction implements Memoized.Loader {
    private final ReassignPresenter presenter;

    ReassignRequestFunction(ReassignPresenter reassignPresenter) {
        this.presenter = reassignPresenter;
    }

    @Override
    public final Object load(Object obj) throws Exception {
        return this.presenter.reassignOrder();
    }
}
