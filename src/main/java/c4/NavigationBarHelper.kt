package c4

import android.app.Activity
import android.view.View

/**
 * 一个用于检测 Android 设备底部导航栏状态的辅助类。
 */
class NavigationBarHelper {

    /**
     * Returns false when the activity has no navigation bar background view, so a missing view
     * counts as hidden.
     */
    companion object {
        /**
         * 判断导航栏是否可见。
         * @param activity 用于查找导航栏背景 View 的 Activity。
         * @return 如果导航栏可见返回 true，否则返回 false。
         */
        fun isNavigationBarVisible(activity: Activity): Boolean {
            // 获取导航栏背景 View
            val contentView = activity.findViewById<View>(android.R.id.navigationBarBackground)
                ?: return false
            
            // 返回导航栏是否可见
            return contentView.visibility != View.GONE && contentView.visibility != View.INVISIBLE
        }
    }
}
