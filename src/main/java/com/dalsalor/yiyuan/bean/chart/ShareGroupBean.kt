/*
 * Wraps the outcome of a share send and turns it into a status icon and label, picking the success
 * or error resource from isSuccess; error is carried but not read here.
 */
package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R

data class ShareGroupBean(val isSuccess : Boolean, val error : String){

    fun getImg(): Drawable? {
        return if (isSuccess)
            ContextCompat.getDrawable(BTApp.getContext(), R.drawable.ic_send_success)
        else
            ContextCompat.getDrawable(BTApp.getContext(), R.drawable.ic_send_error)
    }

    fun getStatusText(): String {
        return if (isSuccess)
            BTApp.getContext().getString(R.string.string_alreay_send)
        else
            BTApp.getContext().getString(R.string.string_send_error)
    }
}
