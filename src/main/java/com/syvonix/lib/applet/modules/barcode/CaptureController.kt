package com.syvonix.lib.applet.modules.barcode

import android.content.Intent
import android.os.Bundle
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Drives the scan screen with the library's CaptureManager (camera permission, orientation lock,
 * decoding one code). A decoded code goes to the screen's decode handler as message 1004, and the
 * beep is played by the screen through [getResultFeedback] once the result is set.
 */
class CaptureController(
    private val activity: CaptureActivity,
    barcodeView: DecoratedBarcodeView
) : CaptureManager(activity, barcodeView) {

    private val resultFeedback = BeepManager(activity)

    override fun initializeFromIntent(intent: Intent, savedInstanceState: Bundle?) {
        // The library's own beep is off; the screen plays getResultFeedback() instead.
        super.initializeFromIntent(
            Intent(intent).putExtra(Intents.Scan.BEEP_ENABLED, false), savedInstanceState
        )
    }

    override fun returnResult(rawResult: BarcodeResult) {
        activity.getDecodeHandler().obtainMessage(1004, rawResult.result).sendToTarget()
    }

    fun getResultFeedback(): BeepManager {
        return resultFeedback
    }
}
