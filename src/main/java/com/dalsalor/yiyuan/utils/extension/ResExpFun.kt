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
    fun Int.getDrawableById(): Drawable? {
        return ContextCompat.getDrawable(BTApp.getContext(), this)
    }

    fun Int.getStringById(): String {
        return BTApp.getContext().getString(this)
    }

    fun Int.getColorById(): Int {
        return ContextCompat.getColor(BTApp.getContext(), this)
    }

    fun Int.getDimensionPixelSize(context: Context? = null): Int {
        // A null context, or one without resources, falls back to the application context.
        return context?.resources?.getDimensionPixelSize(this) ?: BTApp.getContext().resources.getDimensionPixelSize(this)
    }

    /* 提供Resources转换density的方法 */
    fun Resources.fixed(): Resources {
        // On the main thread the density is converted before returning; elsewhere it is launched
        // on ioScope, so the returned Resources may not be converted yet.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(this)
        } else {
            AppScopes.ioScope.launch {
                AutoSizeCompat.autoConvertDensityOfGlobal(this@fixed)
            }
        }
        return this
    }
}
