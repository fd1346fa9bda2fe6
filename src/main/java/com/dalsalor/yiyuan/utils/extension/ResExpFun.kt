/*
 * Looks up drawables, strings, colors and dimensions by resource id, defaulting to the application
 * context from BTApp, and applies AutoSize's global density conversion to a Resources object. Each
 * id-based plain function forwards to the matching Int extension.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.core.content.ContextCompat
import app.dispatch.AppScopes
import com.dalsalor.yiyuan.app.BTApp
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

object ResExpFun {
    @JvmName("getDrawableByIdExt")
    fun Int.getDrawableById(): Drawable? {
        return ContextCompat.getDrawable(BTApp.getContext(), this)
    }

    @JvmName("getStringByIdExt")
    fun Int.getStringById(): String {
        return BTApp.getContext().getString(this)
    }

    @JvmName("getColorByIdExt")
    fun Int.getColorById(): Int {
        return ContextCompat.getColor(BTApp.getContext(), this)
    }

    @JvmName("getDimensionPixelSizeExt")
    fun Int.getDimensionPixelSize(context: Context? = null): Int {
        // A supplied context takes priority; null falls back to the application context's
        // resources.
        return context?.resources?.getDimensionPixelSize(this) ?: BTApp.getContext().resources.getDimensionPixelSize(this)
    }

    /**
     * getColorHex below masks off the alpha byte, so a color of 0x80FF0000 gives "#FF0000".
     */
    fun getColorById(id: Int): Int = id.getColorById()

    // #RRGGBB, for colouring html text
    fun getColorHex(id: Int): String = String.format("#%06X", 0xFFFFFF and id.getColorById())

    fun getDrawableById(id: Int): Drawable? = id.getDrawableById()

    fun getStringById(id: Int): String = id.getStringById()

    fun getDimensionPixelSize(id: Int, context: Context? = null): Int = id.getDimensionPixelSize(context)

    fun getDimension(id: Int): Float = BTApp.getContext().resources.getDimension(id)

    /* 提供Resources转换density的方法 */
    fun Resources.fixed(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(this)
        } else {
            // Off the main thread the conversion is launched on ioScope and this returns without
            // waiting for it.
            AppScopes.ioScope.launch {
                AutoSizeCompat.autoConvertDensityOfGlobal(this@fixed)
            }
        }
        return this
    }
}
