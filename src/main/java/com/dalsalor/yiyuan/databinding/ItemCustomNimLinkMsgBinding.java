/*
 * Declares the image, title and content views and the bindable title, content and showCard values
 * for the link-message item, and leaves the setters to a subclass that turns value changes into
 * view updates. The inflate methods build the item_custom_nim_link_msg layout through the
 * data-binding runtime and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCustomNimLinkMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @Bindable
    public java.lang.CharSequence mTitle;
    @Bindable
    public java.lang.CharSequence mContent;
    /**
     * mShowCard has an abstract setter but no getter here, so a subclass reads the field directly.
     */
    @Bindable
    public java.lang.Boolean mShowCard;
    /**
     * Stores the three views passed in. _localFieldCount tells the runtime how many observable
     * fields this binding watches.
     */
    public ItemCustomNimLinkMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , TextView tvTitle
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }
    public abstract void setTitle(@Nullable java.lang.CharSequence title);

    @Nullable
    public java.lang.CharSequence getTitle() {
      return mTitle;
    }
    public abstract void setContent(@Nullable java.lang.CharSequence content);

    @Nullable
    public java.lang.CharSequence getContent() {
      return mContent;
    }
    public abstract void setShowCard(@Nullable java.lang.Boolean showCard);
    @NonNull
    public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. The return value is whatever
        // binding the runtime maps to this layout id.
        return (ItemCustomNimLinkMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_nim_link_msg, root, attachToRoot, bindingComponent);
    }
}
