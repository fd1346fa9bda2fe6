/*
 * Holds the view handles and a single ShareGroupBean variable for the share-group status dialog
 * layout. setShareGroup is left abstract for a subclass that pushes the bean into the views.
 * inflate builds the dialog_share_group_status tree without a parent and returns its binding,
 * using the default binding component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.ShareGroupBean;
import com.norteria.kapaiougdt00.R;

public abstract class DialogShareGroupStatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final View vDivider;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Public so binding expressions can read it; setShareGroup is the abstract entry point for
     * changing it.
     */
    @Bindable
    public ShareGroupBean shareGroup;

    public abstract void setShareGroup(@Nullable ShareGroupBean shareGroup);

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final View vBottom;

    /**
     * Views are stored in this order: ivStatus, vDivider, tvTitle, tvSubtitle, tvLabel, tvCount
     * and vBottom. A subclass must pass them in that sequence.
     */
    public DialogShareGroupStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView v0, View v1, TextView v2, TextView v3, TextView v4,
                                            TextView v5, View v6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = v0;
        this.vDivider = v1;
        this.tvTitle = v2;
        this.tvSubtitle = v3;
        this.tvLabel = v4;
        this.tvCount = v5;
        this.vBottom = v6;
    }

    @NonNull
    public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves it to the caller to place the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_group_status, null, false, component);
    }
}
