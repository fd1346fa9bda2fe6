/*
 * Moves the activity's pager back to its last tab with no page animation.
 */
package com.dalsalor.yiyuan.main.game.activity

class TabSelectAction(private val activity: GameInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.viewPager.setCurrentItem(
            activity.lastTab,
            false
        )
    }
}
