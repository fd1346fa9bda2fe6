/*
 * Abstract data binding for the message-detail screen: a list and two text views, plus the
 * bindable MessageDetailBean.Data that the implementation's setData stores and renders. The
 * one-argument inflate uses DataBindingUtil's default component and creates the layout with no
 * parent and without attaching it, so the caller adds the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.message.MessageDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @Bindable
    public MessageDetailBean.Data mData;

    public ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * Implemented in the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setData(@Nullable MessageDetailBean.Data data);

    @Nullable
    public MessageDetailBean.Data getData() {
      return mData;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the root is returned detached and without layout params
        // from a parent.
        return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
    }
}
