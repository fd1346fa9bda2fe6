/*
 * Abstract data-binding base for the item_game_accont layout. It exposes an icon and the name,
 * balance and level text views, plus one bindable account variable. setAccount is abstract and
 * left to a concrete subclass. inflate delegates to ViewDataBinding.inflateInternal with the
 * default binding component unless one is supplied.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameAccontBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView levelText;

    /**
     * Holds the bindable account, typed as LoginData.UserAccountData; it is null until a subclass
     * stores one.
     */
    @Bindable
    public LoginData.UserAccountData mAccount;

    /**
     * View arguments are positional, and a subclass must pass them in this order: icon, name,
     * balance, level.
     */
    public ItemGameAccontBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText, TextView balanceText, TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.balanceText = balanceText;
        this.levelText = levelText;
    }

    public abstract void setAccount(@Nullable LoginData.UserAccountData account);

    @NonNull
    public static ItemGameAccontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameAccontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_accont, root, attachToParent, component);
    }
}
