/*
 * Declares the views and bindable variables of the open-server detail item, plus static inflate
 * calls that create it from item_open_service. The subclass supplies setOpenData and setData. Each
 * view field is set once in the constructor and never reassigned.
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

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.norteria.kapaiougdt00.R;

/**
 * ClassName:ItemOpenServiceBinding
 * Package:com.dalsalor.yiyuan.databinding
 * Description: 开服详情
 */
public abstract class ItemOpenServiceBinding extends ViewDataBinding {

    /**
     * ItemOpenServiceBindingImpl fills this slot with a view found by id, and its executeBindings
     * never writes to it.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView serverNameText;

    @NonNull
    public final TextView timeText;

    /**
     * Holds the OpenData last passed to setOpenData; executeBindings reads it.
     */
    @Bindable
    public OpenData mOpenData;

    /**
     * Keeps the raw object given to setData; getData returns it as given, without casting.
     */
    @Bindable
    protected Object mData;

    public ItemOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView headerText, ImageView statusIcon, ConstraintLayout rootLayout,
                                     TextView serverNameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.serverNameText = serverNameText;
        this.timeText = timeText;
    }

    public abstract void setOpenData(@Nullable OpenData openData);

    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
      return mData;
    }

    @NonNull
    public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_open_service and returns the binding created for that
        // layout's root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service, root, attachToRoot, component);
    }
}
