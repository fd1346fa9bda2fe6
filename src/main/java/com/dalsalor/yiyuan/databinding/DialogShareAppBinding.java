/*
 * Holds the view handles and the title and content variables for the share-app dialog layout, with
 * the setters left abstract for a subclass that tracks changes and refreshes the views. inflate
 * builds the dialog_share_app tree without a parent and returns its binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogShareAppBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivShare;

    /**
     * Change it through setContent; assigning the field alone triggers no refresh.
     */
    @Bindable
    public String content;

    public abstract void setContent(@Nullable String content);

    @NonNull
    public final TextView tvContent;

    @Bindable
    public String title;

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public final TextView tvTitle;

    /**
     * Views are stored in this order: tvTag, clRoot, ivClose, ivShare, tvContent and tvTitle.
     * Callers must pass them in that sequence.
     */
    public DialogShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView v0, ConstraintLayout v1, ImageView v2,
                                        ImageView v3, TextView v4,TextView v5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = v0;
        this.clRoot = v1;
        this.ivClose = v2;
        this.ivShare = v3;
        this.tvContent = v4;
        this.tvTitle = v5;
    }

    @NonNull
    public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves it to the caller to add the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_app, null, false, component);
    }
}
