/*
 * Declares the icon and label views of the add-option row in a vote layout; the row has no
 * bindable variables. The static inflate methods pass the item_vote_add_option layout to
 * ViewDataBinding.inflateInternal, the short form with DataBindingUtil's default component, and
 * cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemVoteAddOptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final TextView addText;

    /**
     * Both views come already resolved from the inflated layout and are only stored here.
     */
    public ItemVoteAddOptionBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ImageView addIcon, TextView addText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.addText = addText;
    }

    @NonNull
    public static ItemVoteAddOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVoteAddOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVoteAddOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vote_add_option,
                root, attachToRoot, component);
    }
}
