/*
 * Shows a list of strings in a RecyclerView, one text row per entry. onCreateViewHolder inflates a
 * row layout and wraps it in a holder, whose constructor binds the text view and attaches a click
 * forwarder. onBindViewHolder then writes the string at that position into the row.
 */
package com.lorrorix.travel.ui.view.bottomsheet;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;

import java.util.List;

public final class SheetListAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private SheetCallback listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a SheetViewHolder for every view type.
        bindItem((SheetViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    private SheetViewHolder createViewHolder(ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_item, parent, false);
        return new SheetViewHolder(view);
    }

    private void bindItem(SheetViewHolder holder, int position) {
        holder.itemText.setText(
                items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindItem is never asked to read from it.
        return items != null ? items.size() : 0;
    }


    class SheetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sheet_item)
        TextView itemText;

        public SheetViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new ItemClickListener(this));
        }

        final void onItemClick () {
            if (listener != null) {
                int adapterPosition = getAdapterPosition();
                getAdapterPosition();
                String item = items.get(adapterPosition);
            }
        }
    }
}
