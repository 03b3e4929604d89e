/*
 * Adds a clear icon at the right end of an edit text, and tapping the icon empties the field. The
 * text and focus callbacks show the icon only while the field is focused and not empty. The touch
 * handler clears the text when a finger lifts inside the icon's area.
 */
package com.lorrorix.travel.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorrorix.res.ResIds;

/**
 * {@link ClearableEditText} with clear icon at right side of text.
 */

public class ClearableEditText extends AppCompatEditText {
    /**
     * Loaded once per instance, this drawable is put into or taken out of the right
     * compound-drawable slot rather than drawn directly.
     */
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadClearIcon();
    }

    private void loadClearIcon() {
        clearIcon = getResources().getDrawable(ResIds.Drawable.ic_delete);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The hasFocus check keeps text set from code on an unfocused field from showing the icon.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Index 2 is the right drawable. It is null while the icon is hidden, so taps then
                // never clear the text.
                Drawable drawable = getCompoundDrawables()[2];
                // The hit area spans the drawable's width to the left of the right padding. For a
                // width of 500, right padding of 20 and icon width of 40, an x from 440 to 480
                // clears the text, and the resulting onTextChanged hides the icon.
                if (drawable != null && event.getX() <= (getWidth() - getPaddingRight()) && event.getX() >= (getWidth() -
                        getPaddingRight() - drawable.getBounds().width())) {
                    setText("");
                }
                break;
        }
        // The event still goes to the superclass, so cursor placement and focus handling run as
        // usual.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // Slots 0, 1 and 3 (left, top, bottom) are passed back unchanged, so only the right
        // drawable changes; setting it with intrinsic bounds gives getBounds a width for the hit
        // test.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon :
                null, getCompoundDrawables()[3]);
    }
}
