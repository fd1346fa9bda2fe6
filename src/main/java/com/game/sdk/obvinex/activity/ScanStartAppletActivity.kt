/*
 * Lets the user scan a QR code and open a mini game from its text. Tapping the button starts
 * CaptureActivity for a result. onActivityResult reads the scanned text from the "result" extra
 * and passes it to OpenMiniGameUtils.INSTANCE.openWithCodeString. If that text is empty, a toast
 * asks the user to scan again. The toolbar's home item acts as back.
 */
package com.game.sdk.obvinex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.game.sdk.R
import com.game.sdk.utils.OpenMiniGameUtils
import com.syvonix.lib.applet.modules.barcode.CaptureActivity

class ScanStartAppletActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "StartAppletActivity"
        /**
         * Ties the scan result to this screen, because onActivityResult ignores any other request
         * code.
         */
        private const val REQ_CODE_SCAN_QR_CODE = 0x1
    }

    private var toolbar: Toolbar? = null

    private fun scanQRCode() {
        var intent = Intent(this@ScanStartAppletActivity, CaptureActivity::class.java)
        startActivityForResult(intent, REQ_CODE_SCAN_QR_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQ_CODE_SCAN_QR_CODE == requestCode) {
            // A cancelled scan or a missing intent ends here with no message to the user.
            if (Activity.RESULT_OK == resultCode && null != data) {
                var codeString = data.getStringExtra("result")
                // isEmpty is true for both null and "", so the !! on the next call cannot throw.
                if (TextUtils.isEmpty(codeString)) {
                    Toast.makeText(this, "二维码出现错误,请重新扫码", Toast.LENGTH_LONG).show()
                    return
                }
                OpenMiniGameUtils.INSTANCE.openWithCodeString(this, codeString!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_scan_start_applet)
        toolbar = findViewById<Toolbar>(R.id.scan_toolbar)
        setSupportActionBar(toolbar)
        val mBtnScan = findViewById<Button>(R.id.btnScan)
        mBtnScan.setOnClickListener { scanQRCode() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the toolbar's up arrow, which is handled here like the back key.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
