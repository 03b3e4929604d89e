/*
 * Forwards a click on a sheet row's view to that row's holder, which handles the click itself.
 */
package com.lorrorix.travel.ui.view.bottomsheet;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private final SheetListAdapter.SheetViewHolder holder;

    ItemClickListener(SheetListAdapter.SheetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.onItemClick();
    }
}
