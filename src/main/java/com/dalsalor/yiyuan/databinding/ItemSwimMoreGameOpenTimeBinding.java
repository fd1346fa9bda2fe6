/*
 * Declares the data binding for an item that shows a RecyclerView and carries a
 * RecommendResultBean as its bindable value. A subclass implements setRecommendResult and the
 * rebinding. The inflate methods build it from item_swim_more_game_open_time, using
 * DataBindingUtil's default component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ItemSwimMoreGameOpenTimeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ItemSwimMoreGameOpenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setRecommendResult(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean recommendResult);

    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecommendResultBean recommendResult;

    @NonNull
    public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view joins root; the returned binding is the
        // subclass that the library creates for this layout.
        return ViewDataBinding.<ItemSwimMoreGameOpenTimeBinding>inflateInternal(inflater, R.layout.item_swim_more_game_open_time, root, attachToRoot, component);
    }
}
