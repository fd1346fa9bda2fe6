package com.dalsalor.yiyuan.main.game.activity

import android.view.View
import android.widget.Checkable
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 游戏详情页的防重复点击监听
 */
private class ThrottledClickListener(private val _view: View, private val intervalMillis: Long, private val _this: GameInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The timestamp is read once and used for both the interval check and the stored
        // last-click time.
        val now = System.currentTimeMillis()
        // Checkable 的控件不做间隔限制
        if (_view !is Checkable && now - _view.getLastClickTime() <= intervalMillis) {
            return
        }
        // This is recorded only when the click passes. Checkable views always reach this line, so
        // they are never throttled.
        _view.setLastClickTime(now)

        _this.apply {
            // Without dataBean the click does nothing, but its time is already stored, so a quick
            // retry is still throttled.
            if (dataBean != null) {
                clickEnterRoom()

                updateEnterGroupTips(false)


                GGSMD.detailsGroupEntranceClick(_this.gameId, _this.gameName, _this.isDownloadIdle())
            }
        }
    }

}
