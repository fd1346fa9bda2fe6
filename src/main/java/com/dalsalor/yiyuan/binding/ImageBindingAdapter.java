/*
 * Binding adapters that turn layout attributes into image calls: three pass a URL to ImageLoaders
 * with different placeholder handling, one sets a drawable directly and one sets a CardView corner
 * radius. Each returns early on a null view, so nothing is loaded or set in that case.
 */
package com.dalsalor.yiyuan.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;

import z3.ImageLoaders;

public class ImageBindingAdapter {

    /**
     * With requireAll false, either attribute alone triggers this method, and the one not given
     * arrives as null.
     */
    @BindingAdapter(value = {"img_url", "placeholder"}, requireAll = false)
    public static void setImageUrlWithPlaceholder(ImageView spimg, String imaUrl, Drawable placeholder) {
        if (spimg == null) {
            return;
        }
        ImageLoaders.loadImageWithPlaceholder(spimg, imaUrl, placeholder);
    }
    @BindingAdapter(value = "img_url2")
    public static void setImageUrl(ImageView view, String imageUrl) {
        if (view == null) {
            return;
        }
        ImageLoaders.loadImageOrPlaceholder(view.getContext(),view, imageUrl,null);
    }
    @BindingAdapter(value = "set_cardView_radius", requireAll = false)
    public static void setCardViewRadius(CardView spimg, Float radius) {
        if (spimg == null) {
            return;
        }
       spimg.setRadius(radius != 0 ? radius : 0);
    }
    @BindingAdapter(value = "set_src_img", requireAll = false)
    public static void setImageSrc(ImageView spimg, Drawable placeholder) {
        if (spimg == null) {
            return;
        }
        // A null drawable clears the image currently shown.
        spimg.setImageDrawable(placeholder);
    }
    @BindingAdapter(value = "img_url_not_place", requireAll = false)
    public static void setImageUrlNoPlaceholder(ImageView spimg, String imaUrl) {
        if (spimg == null) {
            return;
        }
        ImageLoaders.loadImageWithFlag(spimg, imaUrl, false);
    }

}
