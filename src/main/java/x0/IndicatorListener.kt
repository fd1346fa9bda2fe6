/*
 * Callback for a tap on a carousel group indicator, carrying that indicator's bean.
 */
package x0

import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean

/**
 * 轮播图分组指示器的点击
 */
interface IndicatorListener {
    fun onIndicatorClick(indicatorBean: GameInfoIndicatorBean)
}
