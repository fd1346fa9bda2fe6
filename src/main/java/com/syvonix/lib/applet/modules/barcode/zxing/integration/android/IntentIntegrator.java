package com.syvonix.lib.applet.modules.barcode.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.syvonix.lib.applet.modules.barcode.CaptureActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Builds the intent that opens the applet's scan screen (CaptureActivity), in the form of the
 * ZXing scanner intents: the wanted formats as comma-separated ZXing format names under
 * "SCAN_FORMATS", and "onlyFromCamera" to hide picking a picture. The screen answers with
 * "result" and "scanType".
 */
public class IntentIntegrator {

    /** The one-dimensional formats ("barCode" of wx.scanCode). */
    public static final Collection<String> BAR_CODE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "UPC_A", "UPC_E", "EAN_8", "EAN_13", "RSS_14", "CODE_39", "CODE_93", "CODE_128", "ITF",
            "RSS_EXPANDED", "CODABAR"));

    public static final String FORMATS = "SCAN_FORMATS";

    private final Activity activity;
    private boolean onlyFromCamera;
    private List<String> desiredBarcodeFormats;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public IntentIntegrator setOnlyFromCamera(boolean onlyFromCamera) {
        this.onlyFromCamera = onlyFromCamera;
        return this;
    }

    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> formats) {
        this.desiredBarcodeFormats = formats == null ? null : new java.util.ArrayList<>(formats);
        return this;
    }

    public Intent createScanIntent() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // The scanner reads SCAN_FORMATS only from an intent with the ZXing scan action.
        intent.setAction(Intents.Scan.ACTION);
        intent.putExtra("onlyFromCamera", onlyFromCamera);
        if (desiredBarcodeFormats != null && !desiredBarcodeFormats.isEmpty()) {
            intent.putExtra(FORMATS, String.join(",", desiredBarcodeFormats));
        }
        return intent;
    }
}
