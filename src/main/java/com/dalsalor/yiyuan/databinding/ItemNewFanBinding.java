/*
 * Declares the typed view fields and the messageResult variable for a new-fan list item, and
 * creates the binding from the item_new_fan layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal; the shorter one supplies DataBindingUtil's default component.
 * The concrete subclass provides setMessageResult and the binding logic.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.message.MessageBean;

public abstract class ItemNewFanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView profileText;
    @NonNull
    public final TextView statusText;
    /**
     * setMessageResult writes this field and also marks the binding dirty; assigning the public
     * field directly skips that step and updates no views.
     */
    @Bindable
    public MessageBean.Data.Page.Result messageResult;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * arrive in the order the subclass passes them from its bindings array.
     */
    public ItemNewFanBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RoundImageView avatar, TextView nicknameText, TextView followButton, TextView profileText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.nicknameText = nicknameText;
        this.followButton = followButton;
        this.profileText = profileText;
        this.statusText = statusText;
    }

    public abstract void setMessageResult(@Nullable MessageBean.Data.Page.Result Result);

    @NonNull
    public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    @NonNull
    public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewFanBinding>inflateInternal(inflater, com.norteria.kapaiougdt00.R.layout.item_new_fan, root, attachToRoot, component);
    }

}
