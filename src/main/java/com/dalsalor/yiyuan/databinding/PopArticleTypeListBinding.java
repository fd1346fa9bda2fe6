/*
 * Gives typed access to the RecyclerView of the article type list popup and inflates that layout
 * through data binding. The one-argument inflate uses the default binding component. Both
 * overloads create the view with no parent and without attaching it, so the caller must add the
 * root to a window or container.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class PopArticleTypeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    public PopArticleTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static PopArticleTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopArticleTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopArticleTypeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_article_type_list, null, false, component);
    }
}
