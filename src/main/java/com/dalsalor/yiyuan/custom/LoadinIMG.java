/*
 * Inflates a full-area loading layout on construction and loads the raw resource loadinggif into
 * its image with Glide.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalsalor.yiyuan.databinding.LayoutLoadingBinding;
import com.bumptech.glide.Glide;

/**
 * Gif动画Loading
 */

public class LoadinIMG extends RelativeLayout{

    public LoadinIMG(Context context) {
        super(context);
        showLoading();
    }

    public LoadinIMG(Context context, AttributeSet attrs) {
        super(context, attrs);
        showLoading();
    }

    public LoadinIMG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showLoading();
    }

    public void showLoading() {
        // The layout editor preview gets only a white background, without inflation or Glide.
        if (isInEditMode()) {
            setBackgroundColor(Color.WHITE);
            return;
        }

        LayoutLoadingBinding binding = LayoutLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);

        Glide.with(getContext())
                .load("android.resource://" + getContext().getPackageName() + "/raw/loadinggif")
                .into(binding.loadingImage);
        // Being clickable, it consumes taps so they do not reach views underneath while loading is
        // shown.
        setClickable(true);
    }

}
