// Stand-in for the shaded BottomSheet library (com.kennyc.bottomsheet, repackaged under
// externallib.bottomsheet; not served): the listener of a bottom sheet.
package com.syvonix.lib.applet.externallib.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet, Object tag);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object tag);

    void onSheetDismissed(BottomSheet bottomSheet, Object tag, int dismissEvent);
}
