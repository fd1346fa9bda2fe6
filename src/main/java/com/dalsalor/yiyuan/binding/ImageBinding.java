package com.dalsalor.yiyuan.binding;

/**
 * The image binding adapters of ImageBindingAdapter, under the name some callers use.
 */
public class ImageBinding extends ImageBindingAdapters {
}
