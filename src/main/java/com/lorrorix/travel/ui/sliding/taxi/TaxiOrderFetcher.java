/*
 * Loader for the memoized first-page source; it ignores its argument and returns the presenter's
 * first-page request.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import com.lorrorix.command.Memoized;

final class TaxiOrderFetcher implements Memoized.Loader {
    private final TaxiOrderPresenter presenter;

    TaxiOrderFetcher(TaxiOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final Object load(Object o) throws Exception {
        return presenter.loadFirstPage();
    }
}
