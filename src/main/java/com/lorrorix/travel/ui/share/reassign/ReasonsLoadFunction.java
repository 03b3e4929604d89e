/*
 * Memoized loader that ignores its argument and returns a fresh ReassignPresenter.loadReasons()
 * stream on each load.
 */
package com.lorrorix.travel.ui.share.reassign;

import com.lorrorix.command.Memoized;

final class ReasonsLoadFunction implements Memoized.Loader {
    private final ReassignPresenter presenter;

    ReasonsLoadFunction(ReassignPresenter reassignPresenter) {
        this.presenter = reassignPresenter;
    }

    @Override
    public final Object load(Object obj) throws Exception {
        return this.presenter.loadReasons();
    }
}
