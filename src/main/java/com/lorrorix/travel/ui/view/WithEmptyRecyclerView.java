/*
 * Swaps visibility between this list and an optional empty view as the adapter's item count
 * changes. The empty view comes from an XML attribute or from setEmptyView. setAdapter registers a
 * data observer on each new adapter, and the observer's callbacks run updateEmptyState. That
 * method attaches the empty view next to this one on first use and then shows only one of the two.
 */
package com.lorrorix.travel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorix.travel.IdRes;

/**
 * A RecyclerView that shows an empty view in its place while its adapter has no items.
 */
public class WithEmptyRecyclerView extends RecyclerView {
    private View emptyView;
    public WithEmptyRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public WithEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public WithEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, IdRes.WidgetStyleables.WithEmptyRecyclerView);
        // Index 0 is the first attribute of the styleable. A value of -1 means it is absent and
        // leaves emptyView null.
        int emptyId = typedArray.getResourceId(0, -1);
        if (emptyId != -1) {
            // Inflated with this view's layout params; it is added beside this view in its parent
            // when the empty state is first updated.
            emptyView = LayoutInflater.from(context).inflate(emptyId, this, false);
        }
        typedArray.recycle();
    }

    private void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // The empty view is attached once, right after this view in the parent, and only when
            // this view already has a ViewGroup parent; otherwise the next update tries again.
            if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) getParent();
                parent.addView(emptyView, parent.indexOfChild(this) + 1);
            }
            // Zero items shows the empty view and hides the list with GONE; any item count above
            // zero reverses this.
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    /**
     * Only full changes, insertions and removals reach updateEmptyState; item range changes and
     * moves leave the count unchanged and are not overridden.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeInserted(final int positionStart, final int itemCount) {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeRemoved(final int positionStart, final int itemCount) {
            updateEmptyState();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering from the old adapter stops its later changes from toggling this view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        // No update runs here, so the empty view first appears after the adapter's first
        // notification.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setEmptyView(View view) {
        // This only replaces the reference. An empty view already added to the parent stays there,
        // and the new one is attached on the next update.
        this.emptyView = view;
    }
}
