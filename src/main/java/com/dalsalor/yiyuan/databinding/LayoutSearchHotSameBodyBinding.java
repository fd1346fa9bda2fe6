/*
 * Abstract data binding base for the search hot-same body. It exposes a RecyclerView and a hint
 * TextView plus four bindable variables whose abstract setters a subclass implements. The getters
 * for recommend and emptyVisible only read the backing fields, so they return whatever a subclass
 * setter stored. Both inflate overloads end in inflateInternal with
 * R.layout.layout_search_hot_same_body and cast the result to this type.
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

import com.norteria.kapaiougdt00.R;

public abstract class LayoutSearchHotSameBodyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotSame;
    @NonNull
    public final android.widget.TextView tvHint;
    // variables
    @Bindable
    public boolean mLoading;
    @Bindable
    public String mKeyword;

    /**
     * recommend and emptyVisible are protected and typed Object, so outside code reads them only
     * through the getters. loading and keyword are public fields with no getters.
     */
    @Bindable
    protected Object mRecommend;

    @Bindable
    protected Object mEmptyVisible;

    public LayoutSearchHotSameBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvHotSame
        , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHotSame = rvHotSame;
        this.tvHint = tvHint;
    }
    public abstract void setLoading(boolean loading);
    public abstract void setKeyword(@Nullable String keyword);

    public abstract void setRecommend(@Nullable Object recommend);

    @Nullable
    public Object getRecommend() {
      return mRecommend;
    }

    public abstract void setEmptyVisible(@Nullable Object emptyVisible);

    @Nullable
    public Object getEmptyVisible() {
      return mEmptyVisible;
    }

    @NonNull
    public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; root and attachToRoot pass through
        // unchanged to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutSearchHotSameBodyBinding)inflateInternal(inflater, R.layout.layout_search_hot_same_body, root, attachToRoot, component);
    }
}
