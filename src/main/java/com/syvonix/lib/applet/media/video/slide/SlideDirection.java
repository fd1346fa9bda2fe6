/*
 * Maps the four slide directions to the ints 1 to 4 and back again.
 */
package com.syvonix.lib.applet.media.video.slide;

public enum SlideDirection {
    /**
     * 右左
     */
    RIGHT_LEFT(1),
    /**
     * 左右
     */
    LEFT_RIGHT(2),
    /**
     * 上下
     */
    UP_DOWN(3),
    /**
     * 下上
     */
    DOWN_UP(4);

    public int value;

    SlideDirection(int value) {
        this.value = value;
    }

    /**
     * Any value outside 1 to 4, such as 0 or 5, falls back to RIGHT_LEFT instead of failing.
     */
    public static SlideDirection fromValue(int value) {
        switch (value) {
            case 1:
                return RIGHT_LEFT;
            case 2:
                return LEFT_RIGHT;
            case 3:
                return UP_DOWN;
            case 4:
                return DOWN_UP;
            default:
                return RIGHT_LEFT;
        }
    }

}
