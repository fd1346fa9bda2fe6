/*
 * Holds typed references to the portrait banner layout's card and image views, and inflates that
 * layout. The three-argument inflate passes the default binding component to the four-argument
 * one, which hands R.layout.layout_game_info_portrait_banner to ViewDataBinding.inflateInternal.
 * The concrete subclass returned for that layout supplies both views through the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoPortraitBannerBinding extends ViewDataBinding {

    @NonNull
    public final CardView bannerCard;

    @NonNull
    public final ImageView ivPortrait;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the two views are stored in the final
     * fields callers read.
     */
    public LayoutGameInfoPortraitBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bannerCard, ImageView ivPortrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
        this.ivPortrait = ivPortrait;
    }

    @NonNull
    public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_info_portrait_banner, root, attachToRoot, component);
    }
}
