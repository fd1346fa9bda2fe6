/*
 * Declares the eight views of the item_red_envelope_details layout, two images and six text views,
 * and provides inflate helpers that go through ViewDataBinding.inflateInternal. It declares no
 * bindable variable or setter, so nothing here writes data into those views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemRedEnvelopeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.dalsalor.common.view.RoundImageView ivHead;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvHighest;

    @NonNull
    public final android.widget.TextView tvInitiate;

    @NonNull
    public final android.widget.TextView tvInitiateEnd;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvReward;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Views are passed positionally in the same order as the fields above; a subclass must keep
     * that order or the wrong view lands in each field.
     */
    public ItemRedEnvelopeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.common.view.RoundImageView ivHead
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvHighest
        , android.widget.TextView tvInitiate
        , android.widget.TextView tvInitiateEnd
        , android.widget.TextView tvName
        , android.widget.TextView tvReward
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivIcon = ivIcon;
        this.tvHighest = tvHighest;
        this.tvInitiate = tvInitiate;
        this.tvInitiateEnd = tvInitiateEnd;
        this.tvName = tvName;
        this.tvReward = tvReward;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not of this type;
        // attachToRoot true adds the inflated view to root.
        return (ItemRedEnvelopeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_red_envelope_details, root, attachToRoot, component);
    }
}
