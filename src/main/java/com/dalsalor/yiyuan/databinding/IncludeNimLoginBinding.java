/*
 * Holds two TextViews, tvLogin and tvRegister, which a subclass passes in and which are fixed at
 * construction; the class declares no bindable variables.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeNimLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvRegister;


    public IncludeNimLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLogin
        , android.widget.TextView tvRegister
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }
}
