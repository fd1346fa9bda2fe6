/*
 * Callback interface that receives a single boolean direction value.
 */
package com.game.sdk.obvinex.customFloat.listener;

/**
 * 悬浮窗方向监听器接口
 */
public interface FloatDirectListener {
    void Direction(boolean direction);
}
