/*
 * Base binding for a kit grid item. It exposes the root ConstraintLayout, the icon and title views
 * and a bindable KitBean, and inflates the nim_item_kit layout; the concrete subclass implements
 * setKit to push the bean into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.KitBean;
import com.norteria.kapaiougdt00.R;

public abstract class NimItemKitBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * Assign through setKit rather than directly. A direct write marks nothing dirty, so the views
     * will not update until some other rebind happens.
     */
    @Bindable
    public KitBean mKit;

    public NimItemKitBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setKit(@Nullable KitBean kit);

    @NonNull
    public static NimItemKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using the default component; both overloads return the layout's concrete
        // binding.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimItemKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<NimItemKitBinding>inflateInternal(inflater, R.layout.nim_item_kit, parent, attachToParent, component);
    }

}
