package com.dalsalor.yiyuan.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * The image binding adapters of ImageBindingAdapter, under the names the bindings use.
 */
public class ImageBindingAdapters extends ImageBindingAdapter {

    public static void imageUrl(ImageView view, String imageUrl) {
        setImageUrl(view, imageUrl);
    }

    public static void setImageUrl(ImageView view, String imageUrl, Drawable placeholder) {
        setImageUrlWithPlaceholder(view, imageUrl, placeholder);
    }

    public static void imageUrlWithPlaceholder(ImageView view, String imageUrl, Drawable placeholder) {
        setImageUrlWithPlaceholder(view, imageUrl, placeholder);
    }

    public static void loadImage(ImageView view, String imageUrl, Drawable placeholder) {
        setImageUrlWithPlaceholder(view, imageUrl, placeholder);
    }

    public static void setImage(ImageView view, String imageUrl, Drawable placeholder) {
        setImageUrlWithPlaceholder(view, imageUrl, placeholder);
    }

    public static void setCornerMarkUrl(ImageView view, String imageUrl) {
        setImageUrlNoPlaceholder(view, imageUrl);
    }

    public static void setLabelBigIcon(ImageView view, String imageUrl) {
        setImageUrlNoPlaceholder(view, imageUrl);
    }

    public static void setCardRadius(CardView view, Float radius) {
        setCardViewRadius(view, radius);
    }
}
