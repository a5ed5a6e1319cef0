/*
 * Converts dp to whole pixels using the context's display metrics and rounding; 1.3dp at density
 * 1.5 gives 1.95, then 2px.
 */
package com.veldenix.kapdiya.mylibrary;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

class Density {

    public static int dp2px(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        return Math.round(px);
    }
}
