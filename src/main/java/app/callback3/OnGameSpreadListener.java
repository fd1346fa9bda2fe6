/*
 * Declares a one-method callback that hands the fetched promoted-game bean to its listener.
 */
package app.callback3;

import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;

/**
 * 投放（推广）游戏的信息取到后回调
 */
public interface OnGameSpreadListener {
    void onGameSpread(SingleSpreadGameBean spreadBean);
}
