/*
 * Declares the abstract data-binding base for the dialog_tip_enter_small_game layout, exposing its
 * two image views as final fields that the generated implementation fills in. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with no parent and no attachment. The
 * one-argument overload supplies the default component registered on DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogTipEnterSmallGameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivEnter;

    @NonNull
    public final ImageView ivFullClose;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    public DialogTipEnterSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEnter, ImageView ivFullClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEnter = ivEnter;
        this.ivFullClose = ivFullClose;
    }

    @NonNull
    public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTipEnterSmallGameBinding>inflateInternal(inflater, R.layout.dialog_tip_enter_small_game, null, false, component);
    }
}
