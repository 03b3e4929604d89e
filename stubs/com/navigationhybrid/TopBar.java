/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55. The bar at the top of a screen: a left button, hidden until
 * a screen sets it, and the title.
 */
package com.navigationhybrid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopBar extends LinearLayout {

    private final TextView leftButton;
    private final TextView titleView;

    public TopBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        leftButton = new TextView(context);
        leftButton.setVisibility(GONE);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    // Shows the left button with this text; the screen sets what a click does.
    public void setLeftButton(String title) {
        leftButton.setText(title);
        leftButton.setVisibility(VISIBLE);
    }

    public View getLeftButton() {
        return leftButton;
    }
}
