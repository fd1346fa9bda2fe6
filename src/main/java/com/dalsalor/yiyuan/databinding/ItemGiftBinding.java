/*
 * Declares the gift list item binding, made of six view references passed in by the subclass
 * constructor and two bindable variables, the adapter and the gift. inflate passes the default
 * binding component to inflateWithComponent, which inflates R.layout.item_gift and casts the
 * result to this type. setAdapter and setGift are left to the implementing subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.dalsalor.yiyuan.main.gift.adapter.GiftItemAdapter;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGiftBinding extends ViewDataBinding {
    @Bindable
    public GiftItemAdapter mAdapter;
    @Bindable
    public GiftEntity mGift;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView statusView;

    /**
     * The view references are final and fixed at construction, so only mAdapter and mGift change
     * afterward, through the abstract setters.
     */
    public ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleView, LinearLayout container, TextView nameView, TextView contentView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.container = container;
        this.nameView = nameView;
        this.contentView = contentView;
        this.statusView = statusView;
    }

    @Deprecated
    @NonNull
    public static ItemGiftBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when item_gift is a data-binding layout whose binding class extends
        // this one; otherwise it throws ClassCastException.
        return (ItemGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as the default, which is null
        // unless one was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdapter(@Nullable GiftItemAdapter adapter);

    public abstract void setGift(@Nullable GiftEntity gift);
}
