/*
 * Holds typed references to the landscape banner layout's card and image views, and inflates that
 * layout. The three-argument inflate passes the default binding component to the four-argument
 * one, which hands R.layout.layout_game_info_land_banner_img to ViewDataBinding.inflateInternal.
 * The concrete subclass returned for that layout fills both view fields through the constructor.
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

public abstract class LayoutGameInfoLandBannerImgBinding extends ViewDataBinding {

    @NonNull
    public final CardView bannerCard;

    @NonNull
    public final ImageView ivBanner;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
     * observes no fields.
     */
    public LayoutGameInfoLandBannerImgBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bannerCard, ImageView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
        this.ivBanner = ivBanner;
    }

    @NonNull
    public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_info_land_banner_img, root, attachToRoot, component);
    }
}
