/*
 * Abstract data binding for the bottom dialog layout. It exposes two of its button views and a
 * bindable click handler, and inflates the layout without a parent. The subclass wires the button
 * clicks and implements setHandler.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.BottomHeadDialog;
import com.norteria.kapaiougdt00.R;

public abstract class DialogBottomheadBinding extends ViewDataBinding {

    @NonNull
    public final TextView thirdButton;
    @NonNull
    public final TextView secondButton;
    /**
     * The subclass reads this when a click arrives, so replacing it redirects later clicks, and
     * null makes them do nothing.
     */
    @Bindable
    public BottomHeadDialog.ClickListener mHandler;

    public DialogBottomheadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView thirdButton, TextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thirdButton = thirdButton;
        this.secondButton = secondButton;
    }

    public abstract void setHandler(@Nullable BottomHeadDialog.ClickListener handler);

    @NonNull
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<DialogBottomheadBinding>inflateInternal(inflater, R.layout.dialog_bottomhead, null, false, component);
    }

}
