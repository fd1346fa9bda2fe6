/*
 * Abstract binding for the message-settings screen that holds a list, a TitleLayout and a tip text
 * view as final fields. Both inflate overloads go through inflateInternal with
 * activity_message_setting, with no parent and no attach, the short form using DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleLayout titleLayout;

    /**
     * Found by the tv_tip id in the implementation.
     */
    @NonNull
    public final TextView tipText;

    /**
     * _localFieldCount counts observed fields; the implementation passes 0.
     */
    public ActivityMessageSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TitleLayout titleLayout,
        TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tipText = tipText;
    }

    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is returned detached; the caller attaches it.
        return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
    }
}
