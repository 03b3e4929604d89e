package com.lorrorix.travel;

import com.lorrorix.taxi.driver.R;

/**
 * The app's R styleables under the name WithEmptyRecyclerView uses.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final class WidgetStyleables {
        public static final int[] WithEmptyRecyclerView = R.styleable.WithEmptyRecyclerView;
    }
}
