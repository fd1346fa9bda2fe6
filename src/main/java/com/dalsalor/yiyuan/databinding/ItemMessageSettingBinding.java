/*
 * Declares the icon and switch views and the bindable MessageConfigBean for a row laid out by
 * R.layout.item_message_setting. The concrete subclass implements setMessageConfig and the binding
 * pass, and the inflate methods create the binding through ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    /**
     * Only exposed to callers; the binding pass never sets the switch, so its checked state is
     * managed elsewhere.
     */
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    /**
     * May be null; the subclass then binds a null name and icon.
     */
    @Bindable
    public MessageConfigBean mMessageConfig;

    public ItemMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , com.kyleduo.switchbutton.SwitchButton switchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.switchButton = switchButton;
    }

    /**
     * @param messageConfig
     *              The data for the layout.
     */
    public abstract void setMessageConfig(@Nullable MessageConfigBean messageConfig);

    /**
     * Inflates and binds the layout for a type-safe generated class.
     */
    @NonNull
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-safe generated class.
     */
    @Deprecated
    @NonNull
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageSettingBinding>inflateInternal(inflater, R.layout.item_message_setting, root, attachToRoot, component);
    }
}
