/*
 * Adds a leading '#' when it is missing, so "ff0000" and "#ff0000" parse alike; parseColor throws
 * on a value it cannot read.
 */
package com.dalsalor.yiyuan.utils;

import android.graphics.Color;

/**
 * 服务端颜色值（可不带 #）转颜色
 */
public class ColorConverter {

    public static int covertByString(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    public static int covertByStringOrDefault(String color, String defaultColor) {
        try {
            return covertByString(color);
        } catch (Exception e) {
            // The fallback goes through the same parsing, so a bad default still throws.
            return covertByString(defaultColor);
        }
    }
}
