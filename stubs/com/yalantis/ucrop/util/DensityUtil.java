// Stand-in for com.yalantis.ucrop.util.DensityUtil, which uCrop 2.2.0 (the served version) lacks:
// dp to pixel conversion with the display density of the given context.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    /** dp to px, rounded to the nearest pixel (negative values round away from zero too). */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }
}
