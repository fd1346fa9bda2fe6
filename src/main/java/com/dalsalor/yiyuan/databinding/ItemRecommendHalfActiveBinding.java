/*
 * Declares four typed views of the half-active recommend item for data binding: a cover image, an
 * auto-weight photo, a label text and the ConstraintLayout root. It has no inflate methods and
 * must be created by a subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemRecommendHalfActiveBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final com.dalsalor.common.view.AutoWeightImageView ivPhoto;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLabel;

    public ItemRecommendHalfActiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , com.dalsalor.common.view.AutoWeightImageView ivPhoto
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvLabel
        ) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivPhoto = ivPhoto;
        this.rootLayout = rootLayout;
        this.tvLabel = tvLabel;
    }
}
