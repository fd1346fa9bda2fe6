/*
 * Wraps an inflated compound button in a row and forwards its checked changes to one callback set
 * from outside.
 */
package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

class SyncCheckBox(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    private val checkBox: CompoundButton
    private var listener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sync_check_box, this, true)
        val p = DimensionUtils.intDpToPx(16)
        // Only the side padding becomes 16dp; top and bottom padding from XML are kept.
        setPadding(p, paddingTop, p, paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        checkBox = findViewById<CompoundButton>(R.id.sb_sync).apply {
            setOnCheckedChangeListener { button, isChecked ->
                VdsAgent.lambdaOnCheckedChangedCompoundButton(button, isChecked)
                // The callback is read at each change, so one set after construction still gets
                // events.
                listener?.invoke(isChecked)
            }
        }
    }

    fun setChecked(value: Boolean) {
        // A programmatic change also reaches the callback, because it passes through the same
        // button listener.
        checkBox.isChecked = value
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Replaces any earlier callback.
        this.listener = listener
    }

}
