package com.dalsalor.yiyuan.binding;

import android.widget.TextView;

/**
 * The game-name suffix adapter of GameSuffixBindingAdapter, under the names the bindings use.
 */
public class GameSuffixBinder {

    public static void bindGameSuffix(TextView view, String gameSuffix) {
        GameSuffixBindingAdapter.bindGameSuffix(view, gameSuffix);
    }

    public static void bindNameSuffix(TextView view, String gameSuffix) {
        GameSuffixBindingAdapter.bindGameSuffix(view, gameSuffix);
    }

    public static void setGameNameSuffix(TextView view, String gameSuffix) {
        GameSuffixBindingAdapter.bindGameSuffix(view, gameSuffix);
    }
}
