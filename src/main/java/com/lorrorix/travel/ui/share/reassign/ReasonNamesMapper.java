/*
 * Maps a list of SearchRecord to their reason strings through ReassignPresenter.toReasonNames,
 * keeping the list order.
 */
package com.lorrorix.travel.ui.share.reassign;

import java.util.List;

final class ReasonNamesMapper implements io.reactivex.functions.Function {
    private final ReassignPresenter presenter;

    ReasonNamesMapper(ReassignPresenter reassignPresenter) {
        this.presenter = reassignPresenter;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return ReassignPresenter.toReasonNames((List) obj);
    }
}
