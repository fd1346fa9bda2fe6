/*
 * Abstract binding for the chat-activity confirmation dialog layout; it holds references to two
 * dividers and four text views and declares no bindable variables. Inflation goes through the
 * framework's layout mapping, and the concrete class finds the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogChatActivityBinding extends ViewDataBinding {

    @NonNull
    public final View dividerHorizontal;
    @NonNull
    public final View dividerVertical;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView moreInfoText;
    @NonNull
    public final TextView titleText;

    /**
     * Each view is assigned once here, from the subclass's lookup by id.
     */
    public DialogChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerHorizontal, View dividerVertical, TextView cancelText, TextView confirmText, TextView moreInfoText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.moreInfoText = moreInfoText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // The layout is not attached to any parent, so the caller must add the root wherever it is
        // shown.
        return ViewDataBinding.<DialogChatActivityBinding>inflateInternal(inflater, R.layout.dialog_chat_activity, null, false, component);
    }

}
