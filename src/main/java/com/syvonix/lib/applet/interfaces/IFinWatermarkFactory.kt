package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * The host's watermark for applet screens (FinAppConfig.watermarkFactoryClass, with a no-argument
 * constructor): the view laid over the applet when its app config enables the watermark.
 */
interface IFinWatermarkFactory {
    fun createWatermarkView(
        context: Context,
        params: RelativeLayout.LayoutParams,
        appInfo: FinAppInfo,
        watermarkExtra: String?
    ): View?
}
