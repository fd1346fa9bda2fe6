package com.dalsalor.yiyuan.utils.extension

import android.view.View
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.singleClick
import com.dalsalor.yiyuan.utils.DimensionUtils

fun Int.clamp(min: Int, max: Int): Int = clampInt(min, max)

// Click listener that drops repeated taps within the default interval
fun <T : View> T.setSafeOnClickListener(block: (T) -> Unit) = singleClick(block = block)

object CollectionUtils {
    fun showMessage(message: String?) = MessageUtil.showMessage(message)
}

object DensityUtil {
    fun dpToPx(value: Int): Int = DimensionUtils.intDpToPxWithContext(value, com.dalsalor.yiyuan.app.BTApp.getContext())
}

object ToastExt {
    fun showToast(message: String?) = StringExt.showToast(message)
}

object ToastUtil {
    fun show(message: String?) = StringExt.showToast(message)
}

class ViewUtils private constructor() {

    fun applyTextStyle(item: com.yanzhenjie.recyclerview.SwipeMenuItem, text: String) =
        with(ViewExt) { item.styleSwipeMenuItem(text) }

    companion object {
        val instance: ViewUtils by lazy { ViewUtils() }

        fun removeFromParent(view: View) = ViewExt.removeFromParent(view)

        fun setSingleClickListener(view: View, listener: View.OnClickListener, extendSize: Int = 0) =
            ViewExt.setClickListener(view, listener, extendSize)
    }
}
