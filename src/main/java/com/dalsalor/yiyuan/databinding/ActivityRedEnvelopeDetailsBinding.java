/*
 * Declares the binding for the red-envelope details screen as a ViewDataBinding subclass. It holds
 * final references to the screen's views and to three nested include bindings, plus two bindable
 * Float alpha values. The inflate methods pass the activity_red_envelope_details layout to
 * ViewDataBinding.inflateInternal. The concrete ActivityRedEnvelopeDetailsBindingImpl in this
 * package implements the two abstract setters. Callers reach views through the public fields and
 * fade parts of the header by calling setHeadAlpha and setMaskAlpha.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.google.android.material.appbar.AppBarLayout;
import com.norteria.kapaiougdt00.R;

/**
 * Abstract so that the layout-specific subclass can own the dirty-flag bookkeeping, while callers
 * only depend on these fields and setters.
 */
public abstract class ActivityRedEnvelopeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarHeader;

    /**
     * Nested binding for the included coin layout; its inner views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final IncludeRedEnvelopeCoinBinding includeCoin;

    @NonNull
    public final IncludeRedEnvelopeScoreBinding includeScore;

    @NonNull
    public final IncludeRedEnvelopeVoucherBinding includeVoucher;

    @NonNull
    public final ImageView maskImage;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView headBgImage;

    @NonNull
    public final RoundImageView ivImgLogo;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadinIMG loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView receiveInfoText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView tvSourceEnd;

    @NonNull
    public final View topMaskView;

    @NonNull
    public final View bottomMaskView;

    /**
     * Nullable box; the implementation unboxes it with ViewDataBinding.safeUnbox, so a null value
     * binds as 0.0f and makes the head image and both mask views fully transparent.
     */
    @Bindable
    public Float headAlpha;

    /**
     * Same null rule as headAlpha, but it only drives the alpha of maskImage.
     */
    @Bindable
    public Float maskAlpha;

    /**
     * _localFieldCount is the number of observed local fields the base class tracks; the
     * implementation passes 3, one for each include binding.
     */
    public ActivityRedEnvelopeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarHeader, IncludeRedEnvelopeCoinBinding includeCoin,
        IncludeRedEnvelopeScoreBinding includeScore, IncludeRedEnvelopeVoucherBinding includeVoucher,
        ImageView maskImage, ImageView headImage, ImageView headBgImage, RoundImageView ivImgLogo,
        LinearLayout contentLayout, LoadinIMG loadingView, RecyclerView recyclerView, Space spaceView,
        Toolbar toolbar, TextView nameText, TextView receiveInfoText, TextView sourceText, TextView tvSourceEnd,
        View topMaskView, View bottomMaskView) {
        // Base construction must come first because it records the binding component and root
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarHeader = appBarHeader;
        this.includeCoin = includeCoin;
        this.includeScore = includeScore;
        this.includeVoucher = includeVoucher;
        this.maskImage = maskImage;
        this.headImage = headImage;
        this.headBgImage = headBgImage;
        this.ivImgLogo = ivImgLogo;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.spaceView = spaceView;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.receiveInfoText = receiveInfoText;
        this.sourceText = sourceText;
        this.tvSourceEnd = tvSourceEnd;
        this.topMaskView = topMaskView;
        this.bottomMaskView = bottomMaskView;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the new alpha
     * reaches the views on the next frame rather than right away.
     */
    public abstract void setHeadAlpha(@Nullable Float headAlpha);

    public abstract void setMaskAlpha(@Nullable Float maskAlpha);

    /**
     * Uses the app-wide default DataBindingComponent, which may be null if none was set.
     */
    @NonNull
    public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // The parent is null and attachToParent is false, so the returned root is detached; the
        // caller must add it, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityRedEnvelopeDetailsBinding>inflateInternal(inflater, R.layout.activity_red_envelope_details, null, false, component);
    }
}
