/*
 * Converts dp to pixels using the application's display density.
 */
package com.lorrorix.travel.util;

import com.lorrorix.travel.ui.base.BaseApplication;

public final class DensityUtils {

    public static int dpToPx(float dp) {
        final float scale =
                BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }
}
