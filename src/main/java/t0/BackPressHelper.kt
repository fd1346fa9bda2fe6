package t0

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 把返回键依次交给可见的子页面处理
 */
object BackPressHelper {

    /** The visible child fragments of this fragment get the back press first. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment): Boolean = dispatch(fragment.childFragmentManager)

    /** The visible fragments of the activity get the back press first. */
    @JvmStatic
    fun dispatch(fragmentManager: FragmentManager): Boolean {
        for (child in fragmentManager.fragments) {
            if (child.isVisible && child is BackPressHandler && child.onBackPressed()) {
                return true
            }
        }
        return false
    }
}
