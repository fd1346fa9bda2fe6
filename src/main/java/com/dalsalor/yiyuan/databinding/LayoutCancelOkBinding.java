/*
 * Abstract data-binding base that holds the divider and the two text views of a cancel/OK layout
 * passed in by a subclass; it declares no bindable variables, so it only gives typed access to
 * those views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCancelOkBinding extends ViewDataBinding {
    @NonNull
    public final View lineDivider;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;

    public LayoutCancelOkBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineDivider, TextView cancelButton, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineDivider = lineDivider;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

}
