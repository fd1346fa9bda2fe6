package callback

import android.view.View

/**
 * 勋章类称号的 View 绑定完成后回调，供外层定位勋章
 */
fun interface MedalViewListener {
    fun onMedalViewBound(view: View)
}
