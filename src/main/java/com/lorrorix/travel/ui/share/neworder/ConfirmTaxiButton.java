/*
 * Compound view for a row's grab area and its countdown. It inflates its layout into itself when
 * constructed, and its setEnabled override switches only the inner pick area.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;

public class ConfirmTaxiButton extends LinearLayout {

    private LinearLayout rootLayout;
    @BindView(R.id.secondTextView)
    TextView secondTextView;
    @BindView(R.id.pickLayout)
    LinearLayout pickLayout;
    @BindView(R.id.countTextView)
    TextView countTextView;
    @BindView(R.id.count_layout)
    LinearLayout countLayout;


    public ConfirmTaxiButton(Context context) {
        super(context);
        initView(context);
    }

    public ConfirmTaxiButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and added afterwards, so the inflated root becomes this
        // view's only child and the bound fields come from it.
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.confirm_button, this, false);
        ButterKnife.bind(this, rootLayout);
        addView(rootLayout);
    }

    /**
     * Disabling also makes the pick area unclickable and hides the countdown. Because super is not
     * called, the outer view's own enabled state never changes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        pickLayout.setEnabled(enabled);
        pickLayout.setClickable(enabled);
        countLayout.setVisibility(enabled ? VISIBLE : GONE);
    }
}
