/*
 * Runs a barcode scanning screen that decodes either the live camera feed, through a
 * CaptureController bound to the DecoratedBarcodeView, or a gallery image handed to
 * ImageDecodeTask. The gallery path reports back through resultHandler, which getDecodeHandler
 * exposes. Message 1004 carries a zxing Result that sendResult turns into RESULT_OK extras before
 * the activity finishes, and 1003 shows a failure toast. Lifecycle, key and permission callbacks
 * are forwarded to the controller, which is created only at the end of onCreate.
 */
package com.syvonix.lib.applet.modules.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.barcode.camera.FlashlightSupport
import com.syvonix.lib.applet.util.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.util.isVisible
import com.syvonix.lib.applet.util.setAppletActionBar
import com.syvonix.lib.applet.util.setStatusBarTransparent
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Decoder
import com.journeyapps.barcodescanner.DecoderResultPointCallback
import java.util.EnumMap

class CaptureActivity : BaseActivity() {

    /**
     * This stays null until the end of onCreate, and every forwarding call uses ?. so it does
     * nothing before then.
     */
    private var controller: CaptureController? = null

    /**
     * This starts false and is flipped before each torch command, so it tracks the last command
     * sent.
     */
    private var flashlightOn: Boolean = false

    /**
     * The Handler is created on first access and bound to the looper of the thread that first
     * reads it; in the code shown, that is getDecodeHandler inside onActivityResult.
     */
    private val resultHandler: Handler by lazy {
        Handler(Handler.Callback { msg ->
            if (isFinishing) {
                return@Callback true
            }

            when (msg.what) {
                // decoding succeeded
                1004 -> {
                    try {
                        // The result is set before finish() so the caller receives it. The cast
                        // assumes obj is a zxing Result for this code.
                        sendResult(this@CaptureActivity, msg.obj as Result)
                        finish()
                        controller?.getResultFeedback()?.playBeepSoundAndVibrate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // decoding failed
                1003 -> {
                    Toast.makeText(
                        this@CaptureActivity,
                        R.string.fin_applet_scan_image_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Every message, including unknown codes, is reported as handled.
            return@Callback true
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In landscape the window goes full screen, and in portrait the status bar is made
        // transparent. Both use black, and both are set before super.onCreate.
        setAppletActionBar(this@CaptureActivity)
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenOnBySystemUiFlags(null, Color.BLACK)
        } else {
            setStatusBarTransparent(null, Color.BLACK)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_barcode_capture)
        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            onBackPressed()
        }
        if (FlashlightSupport.isFlashlightSupported(this)) {
            findViewById<ImageView>(R.id.flashlightIv).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    flashlightOn = !flashlightOn
                    if (flashlightOn) {
                        barcodeScannerView.setTorchOn()
                    } else {
                        barcodeScannerView.setTorchOff()
                    }
                }
            }
        }
        // The flag defaults to false, so the gallery button appears unless the caller passes true.
        val onlyFromCamera = intent.getBooleanExtra("onlyFromCamera", false)
        if (!onlyFromCamera) {
            findViewById<ImageView>(R.id.selectImageIv).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    pickImage()
                }
            }
        }
        // This must run after both visibility changes above, because it reads them.
        adjustButtonLayout()

        val capture =
            CaptureController(this, findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView))
        // The controller is configured from the launching intent and any saved state, and then
        // decode() starts scanning.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        this.controller = capture
    }

    /**
     * When both buttons are visible, nothing changes. When one is hidden, the other drops its rule
     * that places it beside its partner and is centred instead. For example, with no flashlight
     * and onlyFromCamera false, selectImageIv loses END_OF and is centred.
     */
    private fun adjustButtonLayout() {
        if (!findViewById<ImageView>(R.id.flashlightIv).isVisible
            || !findViewById<ImageView>(R.id.selectImageIv).isVisible
        ) {
            if (findViewById<ImageView>(R.id.flashlightIv).isVisible) {
                val lp = findViewById<ImageView>(R.id.flashlightIv).layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.START_OF)
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                findViewById<ImageView>(R.id.flashlightIv).layoutParams = lp
            }

            if (findViewById<ImageView>(R.id.selectImageIv).isVisible) {
                val lp = findViewById<ImageView>(R.id.selectImageIv).layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.END_OF)
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                findViewById<ImageView>(R.id.selectImageIv).layoutParams = lp
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // image picked from the gallery
                30030 -> {
                    ImageDecodeTask(this, data?.data, createDecoder(), getDecodeHandler()).start()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view sees the key first, and only keys it does not consume fall through to
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        controller?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        controller?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        controller?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller?.onSaveInstanceState(outState)
    }

    fun createDecoder(): Decoder {
        // The callback goes into the hints before the decoder exists and is linked to the decoder
        // afterwards. The decoder comes from the scanner view's own factory.
        val callback = DecoderResultPointCallback()
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.NEED_RESULT_POINT_CALLBACK] = callback
        val decoder = barcodeScannerView.decoderFactory.createDecoder(hints)
        callback.setDecoder(decoder)
        return decoder
    }

    /**
     * This looks the view up on every access instead of caching it.
     */
    private val barcodeScannerView: DecoratedBarcodeView
        get() {
            return findViewById(R.id.barcodeScannerView)
        }

    /**
     * @return Handler for decoding results
     */
    fun getDecodeHandler(): Handler {
        return resultHandler
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any image MIME type can be picked.
        intent.type = "image/*"
        startActivityForResult(intent, 30030)
    }

    companion object {
        /**
         * This only sets the result and does not finish the activity. It puts the decoded text
         * under "result" and the format's enum name, such as QR_CODE, under "scanType".
         */
        fun sendResult(activity: Activity, result: Result) {
            val i = Intent()
            i.putExtra("result", result.text)
            i.putExtra("scanType", result.barcodeFormat.toString())

            activity.setResult(Activity.RESULT_OK, i)
        }
    }
}
