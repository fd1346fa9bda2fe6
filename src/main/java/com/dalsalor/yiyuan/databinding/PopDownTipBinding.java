/*
 * Holds the tip text and triangle views of a drop-down tip layout and inflates that layout through
 * data binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class PopDownTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;

    @NonNull
    public final View triangleView;

    public PopDownTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tipText, View triangleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.triangleView = triangleView;
    }

    @NonNull
    public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated view is added to
        // root; otherwise root only supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopDownTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_down_tip, root, attachToRoot, component);
    }
}
