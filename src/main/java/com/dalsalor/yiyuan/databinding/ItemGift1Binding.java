/*
 * Declares the bindable gift field and the action button view for the gift item binding, while the
 * concrete subclass implements setGift and does the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import androidx.annotation.Nullable;

public abstract class ItemGift1Binding extends ViewDataBinding {
    @Bindable
    public GiftEntity mGift;

    @NonNull
    public final TextView actionButton;

    public ItemGift1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Implementations store the gift and schedule a rebind, and getGift returns whatever was last
     * stored.
     */
    public abstract void setGift(@Nullable GiftEntity gift);

    @Nullable
    public GiftEntity getGift() {
      return mGift;
    }
}
