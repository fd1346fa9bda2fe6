/*
 * Abstract data-binding base for the dialog_tip_permission_setting layout. It exposes the nested
 * binding of an included layout plus two text views, which the generated subclass passes in
 * through this constructor. Inflation goes through ViewDataBinding.inflateInternal with no parent
 * and no attachment, and the one-argument overload uses the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogTipPermissionSettingBinding extends ViewDataBinding {

    /**
     * This is a binding object, not a view; the included layout's children are reached through its
     * own fields.
     */
    @NonNull
    public final LayoutCancelOkBinding layoutCancelOk;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    public DialogTipPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCancelOkBinding layoutCancelOk, TextView contentView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCancelOk = layoutCancelOk;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @NonNull
    public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTipPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_tip_permission_setting, null, false, component);
    }
}
