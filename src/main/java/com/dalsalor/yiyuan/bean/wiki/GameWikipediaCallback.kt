/*
 * Single-method listener that is handed a nullable Android Dialog on cancel.
 */
package com.dalsalor.yiyuan.bean.wiki

import android.app.Dialog

interface GameWikipediaCallback {
    fun cancel(dialog: Dialog?)
}
