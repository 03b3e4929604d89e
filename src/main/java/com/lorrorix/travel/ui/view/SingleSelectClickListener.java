/*
 * Holds one row's position and, on click, asks the adapter to select that row, which moves the
 * radio check and notifies the list's listener.
 */
package com.lorrorix.travel.ui.view;

import android.view.View;

final class SingleSelectClickListener implements View.OnClickListener {
    private final SingleSelectListView.ItemAdapter adapter;
    private final int position;

    SingleSelectClickListener(SingleSelectListView.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectItem(position);
    }
}
