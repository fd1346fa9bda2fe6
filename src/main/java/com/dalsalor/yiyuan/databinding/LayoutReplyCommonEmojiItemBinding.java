/*
 * Both inflate overloads end in inflateInternal with R.layout.layout_reply_common_emoji_item and
 * cast the result to this abstract type. The object returned is therefore the concrete subclass
 * the data binding library maps to that layout.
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

/**
 * This is the data binding base for a single emoji item. Only ivReplyCommonEmoji is exposed, and no
 * variables are declared.
 */
public abstract class LayoutReplyCommonEmojiItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivReplyCommonEmoji;

    public LayoutReplyCommonEmojiItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.ImageView ivReplyCommonEmoji) {
        // _localFieldCount is the number of observable fields the base class tracks;
        // LayoutReplyCommonEmojiItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReplyCommonEmoji = ivReplyCommonEmoji;
    }

    @NonNull
    public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot are handed to the
        // inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutReplyCommonEmojiItemBinding)inflateInternal(inflater, R.layout.layout_reply_common_emoji_item, root, attachToRoot, component);
    }
}
