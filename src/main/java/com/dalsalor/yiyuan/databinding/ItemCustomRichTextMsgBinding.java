/*
 * Declares an image view, a content text view and bindable content and image-URL values for the
 * rich-text message item, with the setters left to a subclass. inflate builds the
 * item_custom_rich_text_msg layout through the data-binding runtime and casts the result to this
 * type.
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

public abstract class ItemCustomRichTextMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvContent;
    /**
     * Read through getContent. Only the subclass setter writes it.
     */
    @Bindable
    public java.lang.CharSequence mContent;
    @Bindable
    public java.lang.String mImageUrl;
    /**
     * Keeps the two views passed by the subclass, and hands the component, root and local field
     * count to the runtime.
     */
    public ItemCustomRichTextMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvContent = tvContent;
    }
    public abstract void setContent(@Nullable java.lang.CharSequence content);

    @Nullable
    public java.lang.CharSequence getContent() {
      return mContent;
    }
    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

    @Nullable
    public java.lang.String getImageUrl() {
      return mImageUrl;
    }
    @NonNull
    public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the view is not added to root.
        return (ItemCustomRichTextMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_rich_text_msg, root, attachToRoot, bindingComponent);
    }
}
