package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.app.Dialog
import com.syvonix.lib.applet.widget.OrientationListenLayout

/**
 * A picker dialog sheet at the bottom of the screen: the subclass names its layout and fills its
 * views in initView (called once the layout is set). It follows the screen's orientation (the
 * subclasses register it with their OrientationListenLayout root): full width in portrait, half
 * the width (centred) in landscape.
 */
internal abstract class BasePickerDialog(context: Context) : Dialog(context),
    OrientationListenLayout.OnOrientationChangedListener {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        applyWidth(context.resources.configuration.orientation)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onOrientationChanged(orientation: Int) {
        applyWidth(orientation)
    }

    private fun applyWidth(orientation: Int) {
        val width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.resources.displayMetrics.widthPixels / 2
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
