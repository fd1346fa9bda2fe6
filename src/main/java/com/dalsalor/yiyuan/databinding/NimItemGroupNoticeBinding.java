/*
 * Holds the title, time and content text views of a group notice row, and inflates the
 * nim_item_group_notice layout into a data-binding object whose concrete subclass fills these
 * fields from its view array.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class NimItemGroupNoticeBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * The fields are final and set once here; the subclass decides which view slot goes into which
     * field.
     */
    public NimItemGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @NonNull
    public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default binding component set on DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal resolves the binding class registered for this layout id, so the object
        // returned is that concrete subclass cast to this type.
        return ViewDataBinding.<NimItemGroupNoticeBinding>inflateInternal(inflater, R.layout.nim_item_group_notice, parent, attachToParent, component);
    }

}
