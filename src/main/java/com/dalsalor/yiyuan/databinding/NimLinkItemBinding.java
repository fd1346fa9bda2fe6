/*
 * Declares the five child views of a link item row for the data binding runtime, with no bindable
 * variables. The inflate overloads load R.layout.nim_link_item through
 * ViewDataBinding.inflateInternal, which creates the concrete binding and returns it as this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class NimLinkItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View splitView;

    /**
     * Stores the views exactly as the subclass passes them; nothing is checked for null here.
     */
    public NimLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, RoundImageView image, TextView descText, TextView titleText, View splitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.image = image;
        this.descText = descText;
        this.titleText = titleText;
        this.splitView = splitView;
    }

    @NonNull
    public static NimLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nim_link_item, root, attachToRoot, component);
    }
}
