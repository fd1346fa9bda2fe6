/*
 * Holds the card-stack tuning values as static fields shared by both swipe callbacks; the instance
 * itself carries no state.
 */
package com.dalsalor.yiyuan.custom.swipeview;

import android.content.Context;
import android.util.TypedValue;

/**
 * 滑动配置,滑动的相关阙值配置
 */
public class SwipeConfig {


    public static volatile SwipeConfig instance;

    /**
     * 可视范围的个数
     */
    public static int visibleCount = 4;

    /**
     * 缩放的比例
     */
    public static float scaleStep = 0.1f;


    /**
     * 露出下一张卡片的位移偏移值
     */
    public static int offset = 8;

    public static SwipeConfig getInstance(Context context) {
        // Every call recomputes offset as 8 dp in pixels, 16 at density 2, before the lazy
        // instance is created or returned.
        offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        if (instance == null) {
            instance = new SwipeConfig();
        }
        return instance;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * 中间层卡片的透明度
     */
    public static float alphaMid = 0.5f;
    /**
     * 底层卡片的透明度阈值
     */
    public static float alphaThreshold = 0.3f;
}
