package backpress

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import t0.BackPressHandler

/**
 * Offers a back press to the page a screen's pager shows before the screen itself handles it.
 */
object BackPressHelper {

    /**
     * True when the current page is a visible [BackPressHandler] and consumed the back press.
     */
    @JvmStatic
    fun handleBackPress(viewPager: ViewPager): Boolean {
        val fragment = when (val adapter = viewPager.adapter) {
            is FragmentStatePagerAdapter -> adapter.getItem(viewPager.currentItem)
            is FragmentPagerAdapter -> adapter.getItem(viewPager.currentItem)
            else -> null
        }
        return fragment is BackPressHandler && fragment.isVisible && fragment.onBackPressed()
    }
}
