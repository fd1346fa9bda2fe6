/*
 * Base activity that gives subclasses a toast helper callable from any thread.
 */
package com.dalsalor.yiyuan.base

import androidx.appcompat.app.AppCompatActivity
import app.util3.ToastUtil

open class BTBaseActivity : AppCompatActivity() {


    fun showToast_(message: String?) {
        // Posting to the UI thread lets background callbacks call this.
        runOnUiThread { ToastUtil.show(this, message) }
    }

}
