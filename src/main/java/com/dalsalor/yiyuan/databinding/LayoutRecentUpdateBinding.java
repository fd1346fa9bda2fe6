/*
 * Abstract data binding base for the recent-update layout. It exposes the divider image, the time
 * row and its time text as final fields, each set once by the constructor. It declares no bindable
 * variables. Both inflate overloads funnel into inflateInternal with R.layout.layout_recent_update
 * and cast the result to this type, so the object returned is the concrete subclass the data
 * binding library maps to that layout.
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

public abstract class LayoutRecentUpdateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivDivider;
    @NonNull
    public final android.widget.LinearLayout llTimeTopRoot;
    @NonNull
    public final android.widget.TextView tvTime;

    public LayoutRecentUpdateBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.ImageView ivDivider,
            android.widget.LinearLayout llTimeTopRoot,
            android.widget.TextView tvTime) {
        // _localFieldCount is the number of observable fields the base class tracks;
        // LayoutRecentUpdateBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDivider = ivDivider;
        this.llTimeTopRoot = llTimeTopRoot;
        this.tvTime = tvTime;
    }

    @NonNull
    public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which the four-argument overload accepts
        // even when it is null. root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutRecentUpdateBinding)inflateInternal(inflater, R.layout.layout_recent_update, root, attachToRoot, component);
    }
}
