package com.dralato.release.boxlibrary.sdk.inter;

/**
 * 按下返回键的回调
 */
public abstract class OnKeyPress {
    /**
     * 退出游戏
     */
    public abstract void exitGame();

}
