/*
 * Holds the seven views of the dialog_sdk_back layout and inflates it into a parent chosen by the
 * caller. It declares no variables, so it only gives typed access to the views. The concrete class
 * fills these fields from its view lookup.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class DialogSdkBackBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentView;

    /**
     * Arguments are stored as passed; viewBackground is typed as a plain View.
     */
    public DialogSdkBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clRoot, ImageView ivClose, RoundImageView gameIcon, TextView tvBack,
            View viewBackground, ImageView closeButton, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.gameIcon = gameIcon;
        this.tvBack = tvBack;
        this.viewBackground = viewBackground;
      this.closeButton = closeButton;
      this.contentView = contentView;
    }

    @NonNull
    public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. Either way a non-null root
        // supplies layout parameters for the top view.
        return ViewDataBinding.<DialogSdkBackBinding>inflateInternal(inflater, R.layout.dialog_sdk_back, root, attachToRoot, component);
    }
}
