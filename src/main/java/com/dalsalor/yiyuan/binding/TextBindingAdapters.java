package com.dalsalor.yiyuan.binding;

/**
 * The game-name suffix adapter of GameSuffixBindingAdapter, under the name some callers use.
 */
public class TextBindingAdapters extends GameSuffixBinder {
}
