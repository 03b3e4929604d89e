/*
 * Holds two memoized sources over the order repository. The first-page source refetches everything
 * loaded so far, and the next-page source fetches one page and then records it as currentPage.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.Order;

import io.reactivex.Observable;

import java.util.List;

public final class TaxiOrderPresenter {

    TaxiOrderManager repository;

    public int currentPage = 1;
    private int pageSize = 10;

    final Memoized<List<Order>> firstPageSource =
            Memoized.create(new TaxiOrderFetcher(this));

    final Memoized<List<Order>> nextPageSource =
            Memoized.create((pageIndex) -> {
                int page = (Integer) pageIndex;
                // currentPage changes only after the page completes; for example, once page 3
                // completes, a reload asks for 30 orders.
                return repository.listTaxiHistory(page, pageSize)
                        .doOnComplete(() -> this.currentPage = page);
            });

    // reloads every page fetched so far in a single request
    final Observable loadFirstPage() throws Exception {
        return repository.listTaxiHistory(1, pageSize * currentPage);
    }
}
