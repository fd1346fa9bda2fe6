/*
 * Abstract data-binding base for the item_title_level_entrance layout, exposing its one named
 * TextView. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal, which builds the concrete binding, and cast the result to this
 * type.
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

public abstract class ItemTitleLevelEntranceBinding extends ViewDataBinding {


    @NonNull
    public final TextView moreTextView;


    public ItemTitleLevelEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreTextView = moreTextView;
    }



    @NonNull
    public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null
        // when none was set. It then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTitleLevelEntranceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_title_level_entrance, root, attachToRoot, bindingComponent);
    }


}
