// Stand-in for AndroidAutoSize's AutoSizeCompat: re-applies the adapted density to a Resources. The
// app declares no design size (no design_width_in_dp meta-data), so there is no adapted density and
// the Resources keep the system's; the call leaves them as they are.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        // No design size is configured: the system density is the one in use.
    }
}
