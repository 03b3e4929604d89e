/*
 * Wraps another RecyclerView adapter and lays out header views first, then the wrapped items, then
 * footer views, and finally an optional load-more view. Each region gets its own view-type range.
 * Headers use Integer.MIN_VALUE + index and footers use MIN_VALUE + 10 + index. The load-more view
 * uses MIN_VALUE + 30, and wrapped types are shifted by a per-class offset that starts at
 * MIN_VALUE + 20. The data observer forwards the wrapped adapter's change notices shifted by the
 * header count, so the wrapped adapter can notify as if the headers did not exist.
 */
package com.lorrorix.travel.ui.view.uploadview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorix.travel.ui.view.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Registered on the wrapped adapter in setWrappedAdapter. Every range it forwards is moved
     * down by getHeaderCount(); with 2 headers, for example, an insert at wrapped position 0 is
     * announced at position 2.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            super.onChanged();
            HeaderFooterAdapter.this.notifyDataSetChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeChanged(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeInserted(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeRemoved(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int offset = HeaderFooterAdapter.this.getHeaderCount();
            HeaderFooterAdapter.this.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    };
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;
    private LoadMoreView footerView;
    /**
     * Maps each wrapped adapter class to the base added to its view types. Entries are added by
     * putViewType and are never removed.
     */
    private Map<Class, Integer> viewTypeOffsets = new HashMap<>();

    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.setWrappedAdapter(wrappedAdapter);
    }

    /**
     * With 2 headers, 5 wrapped items, 1 footer and a load-more view (9 items in all), position 1
     * gives MIN_VALUE + 1. Position 3 gives the wrapped type of item 1 plus the class offset,
     * position 7 gives MIN_VALUE + 10, and position 8 gives MIN_VALUE + 30.
     */
    @Override
    public final int getItemViewType(int position) {
        int headers = this.getHeaderCount();
        if (position < headers) {
            return Integer.MIN_VALUE + position;
        } else {
            int wrappedItems = this.wrappedAdapter.getItemCount();
            if (position < headers + wrappedItems) {
                int wrappedType = this.wrappedAdapter.getItemViewType(position - headers);
                return wrappedType + this.getWrappedTypeOffset();
            } else {
                int footers = this.getFooterCount();
                // Any position past the footers gets the load-more type; getItemCount adds at most
                // one such position.
                return position < headers + wrappedItems + footers ? -2147483638 + position - headers - wrappedItems : -2147483618;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType. A type below MIN_VALUE + headers is a header index, a type
        // below MIN_VALUE + 10 + footers is a footer index, and MIN_VALUE + 30 is the load-more
        // view. Anything else goes to the wrapped adapter with the class offset removed.
        return viewType < Integer.MIN_VALUE + this.getHeaderCount() ? new HeaderFooterAdapter.FixedViewHolder(this.headerViews.get(viewType - Integer.MIN_VALUE)) : (viewType < -2147483638 + this.getFooterCount() ? new HeaderFooterAdapter.FixedViewHolder(this.footerViews.get(viewType - -2147483638)) : (viewType == -2147483618 ? new HeaderFooterAdapter.FixedViewHolder(footerView) : this.wrappedAdapter.onCreateViewHolder(parent, viewType - this.getWrappedTypeOffset())));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = this.getHeaderCount();
        // Only wrapped positions need binding, because header, footer and load-more holders show
        // their fixed views as they are.
        if (position >= headers && position < headers + wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    @Override
    public final int getItemCount() {
        // The load-more view adds one item, and only once it has been set.
        return this.getHeaderCount() + this.getFooterCount() + this.getWrappedItemCount() + (footerView == null ? 0 : 1);
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    public final int getHeaderCount() {
        return this.headerViews.size();
    }

    private int getFooterCount() {
        return this.footerViews.size();
    }

    public final void setFooterView(LoadMoreView footerView) {
        this.footerView = footerView;
    }

    public final View getFooterView() {
        return footerView;
    }

    /**
     * Both this and hideFooter do nothing until setFooterView supplies a view. Hiding switches the
     * view to its no-more state rather than removing it.
     */
    public final void showFooter() {
        if (this.footerView != null) {
            this.footerView.showLoading();
        }

    }

    public final void hideFooter() {
        if (this.footerView != null) {
            this.footerView.showNoMore();
        }

    }

    /**
     * Detaches the observer from the previous adapter before attaching it to the new one, so only
     * the current adapter's changes are forwarded. The adapter must be non-null because its class
     * is read at once. A class seen before keeps its earlier offset.
     */
    private void setWrappedAdapter(RecyclerView.Adapter adapter) {
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        wrappedAdapter = adapter;
        Class adapterClass = wrappedAdapter.getClass();
        if (!viewTypeOffsets.containsKey(adapterClass)) {
            this.putViewType(adapterClass);
        }

        wrappedAdapter.registerAdapterDataObserver(this.dataObserver);
    }

    // each wrapped adapter class gets its own block of 100 view types
    private void putViewType(Class adapterClass) {
        // The first class gets MIN_VALUE + 20 and the second MIN_VALUE + 120, rising by 100 for
        // each new class.
        this.viewTypeOffsets.put(adapterClass, -2147483628 + this.viewTypeOffsets.size() * 100);
    }

    private int getWrappedTypeOffset() {
        // Unboxes the stored offset; setWrappedAdapter guarantees that the current adapter's class
        // has an entry.
        return this.viewTypeOffsets.get(wrappedAdapter.getClass());
    }

    /**
     * Plain holder for header, footer and load-more views, which need no bind logic.
     */
    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
