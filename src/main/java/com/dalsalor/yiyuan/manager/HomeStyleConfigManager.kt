/*
 * Draws views in grayscale by giving each view a hardware layer painted through a zero-saturation
 * color matrix; a single Paint built in init is shared by every call through the lazy singleton.
 */
package com.dalsalor.yiyuan.manager

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

class HomeStyleConfigManager {

    private var grayscalePaint: Paint = Paint()


    init {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0F)
        grayscalePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    fun applyGrayscale(vararg view: View) {
        // An exception from one view skips the remaining views silently.
        try {
            for (item in view) {
                item.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    companion object {
        val instance: HomeStyleConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeStyleConfigManager()
        }
    }
}
