/*
 * Declares the view references and the bindable banner field for the
 * item_recommend_video_new_banner layout, plus helpers that inflate it. The constructor only
 * stores views handed in by a subclass, and setBannerData is left abstract so a subclass decides
 * how the bean reaches the views. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * whose result is cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendVideoNewBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardBanner;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final com.dalsalor.common.view.RoundImageView ivGameIcon;

    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel gameLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGameGroup;

    @NonNull
    public final android.widget.TextView tvGameNameSuffix;

    @NonNull
    public final android.widget.TextView tvPlayersNum;

    @NonNull
    public final android.widget.TextView tvTags;

    @NonNull
    public final com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView videoView;

    /**
     * Null until a subclass's setBannerData stores a bean here; the binding pass reads the bean
     * from this field.
     */
    @Bindable
    public RecomTopResult.BannerListBean mBannerData;

    /**
     * Parameter order differs from the field order above, e.g. tvGameNameSuffix comes third, so
     * subclasses must pass views in this positional order; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ItemRecommendVideoNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardBanner
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.TextView tvGameNameSuffix
        , android.widget.TextView tvTags
        , com.dalsalor.common.view.RoundImageView ivGameIcon
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel gameLabel
        , androidx.constraintlayout.widget.ConstraintLayout clGameGroup
        , android.widget.TextView tvPlayersNum
        , com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBanner = cardBanner;
        this.clContent = clContent;
        this.tvGameNameSuffix = tvGameNameSuffix;
        this.tvTags = tvTags;
        this.ivGameIcon = ivGameIcon;
        this.gameLabel = gameLabel;
        this.clGameGroup = clGameGroup;
        this.tvPlayersNum = tvPlayersNum;
        this.videoView = videoView;
    }

    public abstract void setBannerData(@Nullable RecomTopResult.BannerListBean BannerData);

    @NonNull
    public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null unless the app has set a default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the cast throws
        // ClassCastException if the layout's binding is not of this type.
        return (ItemRecommendVideoNewBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_video_new_banner, root, attachToRoot, component);
    }
}
