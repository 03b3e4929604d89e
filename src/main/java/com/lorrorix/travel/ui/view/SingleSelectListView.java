/*
 * List that shows a radio button on each row, with one row checked at a time. Items come from an
 * XML string-array attribute or from code, and the parallel checked array plus selectedPosition
 * record the choice. Every way of setting items resets the choice to the first row. The adapter
 * draws rows from both arrays, and each row's click listener calls selectItem, which moves the
 * check, redraws the list and reports the new position.
 */
package com.lorrorix.travel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrorix.res.ResIds;

import java.util.List;

/**
 * @describe a ListView widget, item has a radio button at right side, only one item can be selected.
 */
public class SingleSelectListView extends ListView {
    /**
     * This field is shared with ItemAdapter, which reads and replaces it directly.
     */
    private String[] items = null;
    /**
     * After initSelection this has the same length as items, and index i holds whether row i is
     * checked.
     */
    private boolean[] checked = null;
    private int selectedPosition = 0;
    private OnSingleItemSelectListener listener = null;
    private ItemAdapter adapter;

    public SingleSelectListView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SingleSelectListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public SingleSelectListView(Context context, AttributeSet attributeSet, int defStyleAttribute) {
        super(context, attributeSet, defStyleAttribute);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResIds.Styleable.SingleSelectList);
        // A value of -1 means the attribute is absent, which leaves items null and the list empty.
        int itemsArrayId = typedArray.getResourceId(ResIds.Styleable.SingleSelectList_items, -1);
        if (itemsArrayId != -1) {
            items = context.getResources().getStringArray(itemsArrayId);
            initSelection();
        }
        typedArray.recycle();

        // The adapter is created after the items are read, so its first count already includes the
        // XML items.
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    public void setItems(List<String> list) {
        // setData replaces items, then initSelection sizes checked to the new list and selects row
        // 0.
        adapter.setData(list);
        initSelection();
    }

    private void initSelection() {
        if (items != null) {
            // The array is rebuilt from scratch, so any earlier choice is lost: three items become
            // true, false, false with selectedPosition 0.
            checked = new boolean[items.length];
            for (int i = 0; i < checked.length; i++) {
                if (i == 0) {
                    checked[i] = true;
                } else {
                    checked[i] = false;
                }
            }
            selectedPosition = 0;
        }
    }

    /**
     * Replaces the items, if given, and selects the first one again.
     */
    public void setItemSelectList(String[] list) {
        if (list != null) {
            items = list;
            initSelection();
        }
        // This runs even for a null list, so the rows are redrawn with the old items and the old
        // selection.
        adapter.notifyDataSetChanged();
    }

    public void setOnSingleItemSelectListener(OnSingleItemSelectListener listener) {
        if (listener != null) {
            this.listener = listener;
            // The listener is told about row 0 at once, whatever row is currently selected. A null
            // listener is ignored, so an existing listener cannot be removed this way.
            this.listener.onItemSelected(0);
        }
    }

    public interface OnSingleItemSelectListener {
        public void onItemSelected(int position);
    }

    public final class ItemAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return items != null ? items.length : 0;
        }

        @Override
        public final Object getItem(int position) {
            // Returns null when there are no items; otherwise the position must lie within the
            // array.
            return items != null ? items[position] : null;
        }

        /**
         * bind data to adapter
         */
        public final void setData(List<String> list) {
            items = new String[list.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = list.get(i);
            }
            notifyDataSetChanged();
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when no view is recycled, and the holder stored as the
                // tag saves the findViewById calls on reuse.
                convertView = LayoutInflater.from(parent.getContext()).inflate(ResIds.Layout.single_select_item, parent,
                        false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            holder.text.setText(items[position]);
            holder.radio.setChecked(checked[position]);
            // A new listener is set on every bind, because a recycled row may now show a different
            // position.
            convertView.setOnClickListener(new SingleSelectClickListener(this, position));

            return convertView;
        }

        final void selectItem(int position) {
            // Tapping the checked row does nothing and fires no callback. Otherwise, with row 0
            // selected, tapping row 2 sets checked[2], clears checked[0] and stores 2 before
            // redrawing.
            if (checked[position] == false) {
                checked[position] = true;
                checked[selectedPosition] = false;
                selectedPosition = position;
                notifyDataSetChanged();
                // The listener hears only about changes made by taps.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        }
    }

    final class ItemViewHolder {
        TextView text;
        RadioButton radio;
        public ItemViewHolder(View view) {
            text = (TextView) view.findViewById(ResIds.Id.single_select_item_text);
            radio = (RadioButton) view.findViewById(ResIds.Id.single_select_btn);
        }
    }
}
