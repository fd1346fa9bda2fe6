/*
 * Declares the typed handle for the red-envelope message item layout: three bindable flags
 * (highlighted, expanded, selected) and final references to five of the layout's views, which a
 * concrete subclass fills from its constructor. Callers get an instance through inflate, which
 * resolves the subclass for R.layout.red_envelope_msg_item. They then push state through the
 * abstract setters, and the getters read back the stored fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class RedEnvelopeMsgItemBinding extends ViewDataBinding {
    @Bindable
    public boolean mHighlighted;
    @Bindable
    public boolean mExpanded;
    @Bindable
    public boolean mSelected;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView tipView;
    /**
     * Views arrive already located by the subclass. The parameter order must match the casts in
     * the subclass constructor, because each argument goes straight into its final field.
     */
    public RedEnvelopeMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
            LinearLayout container, ConstraintLayout rootLayout, TextView messageView, TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.tipView = tipView;
    }

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setSelectedState(@Nullable boolean selectedState);

    @Nullable
    public boolean getSelectedState() {
      return mSelected;
    }

    public abstract void setExpanded(@Nullable boolean expanded);

    @Nullable
    public boolean getExpanded() {
      return mExpanded;
    }

    @NonNull
    public static RedEnvelopeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component registered with DataBindingUtil, which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RedEnvelopeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root, cast
        // to this type.
        return ViewDataBinding.<RedEnvelopeMsgItemBinding>inflateInternal(inflater, R.layout.red_envelope_msg_item, root, attachToRoot, component);
    }

}
