/*
 * Declares the data-binding base for a share item with a ConstraintLayout root, an icon and a name
 * text, and no bindable variables. Its static inflate methods build the binding through the
 * library's inflater for this item's layout and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCommonShareBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundImageView iconView;
    @NonNull
    public final TextView nameText;

    /**
     * The subclass supplies the three views from its mapped binding array.
     */
    public ItemCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RoundImageView iconView, TextView nameText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default binding component to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // The layout id chosen here decides which generated binding the library returns for the
        // cast.
        return (ItemCommonShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_common_share, root, attachToRoot, component);
    }
}
