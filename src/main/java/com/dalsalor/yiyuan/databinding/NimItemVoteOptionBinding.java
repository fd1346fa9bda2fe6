/*
 * Declares the views and the two bindable variables of a vote-option row, while a concrete
 * subclass moves the variables onto the views. The inflate methods load
 * R.layout.nim_item_vote_option through the data binding runtime, which creates that subclass and
 * returns it as this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.norteria.kapaiougdt00.R;

public abstract class NimItemVoteOptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView percentText;
    /**
     * Written by the subclass setters and read by its executeBindings; assigning these fields
     * directly skips the dirty bit and the rebind the setters request.
     */
    @Bindable
    public Drawable progressDrawable;
    @Bindable
    public VoteOptions voteOptions;

    public NimItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView selectedImage, ProgressBar progressBar, TextView descText, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.selectedImage = selectedImage;
        this.progressBar = progressBar;
        this.descText = descText;
        this.percentText = percentText;
    }

    @NonNull
    public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nim_item_vote_option, root, attachToRoot, component);
    }

    /**
     * In the concrete subclass, both setters store the value, mark it dirty and request a rebind.
     */
    public abstract void setProgressDrawable(@Nullable Drawable progressDrawable);

    public abstract void setVoteOptions(@Nullable VoteOptions voteOptions);
}
