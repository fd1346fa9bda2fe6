/*
 * Declares the view handles and the imageUrl, name and desc variables for a share-group dialog. It
 * exposes a getter for each variable and leaves each setter abstract for a subclass that marks
 * changes and refreshes the views. Instances come from a subclass built around a view tree that is
 * already inflated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.Nullable;

public abstract class DialogShareGroupBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final View vTopDivider;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOk;

    /**
     * These public fields can be read by binding expressions, but only the setters mark a change.
     */
    @Bindable
    public String desc;

    @Bindable
    public String name;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public String imageUrl;

    @NonNull
    public final View vSplit;

    /**
     * Views are stored in this order: ivIcon, vTopDivider, tvLabel, tvOk, tvDesc, tvSubtitle,
     * tvTitle and vSplit. A subclass must pass them in that sequence.
     */
    public DialogShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView v0, View v1, TextView v2, TextView v3, TextView v4,
                                      TextView v5, TextView v6, View v7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = v0;
        this.vTopDivider = v1;
        this.tvLabel = v2;
        this.tvOk = v3;
        this.tvDesc = v4;
        this.tvSubtitle = v5;
        this.tvTitle = v6;
        this.vSplit = v7;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
      return imageUrl;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
      return name;
    }

    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getDesc() {
      return desc;
    }
}
