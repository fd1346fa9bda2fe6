/*
 * Declares a list, two text views and a divider for the wiki item layout, together with the title,
 * subtitle and title-text values that a subclass binds to them. The setters are abstract. inflate
 * builds the item_custom_wiki_individual layout through the data-binding runtime and casts the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCustomWikiIndividualBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final View viewDivider;
    @Bindable
    public java.lang.String mTitle;
    /**
     * mSubtitle has an abstract setter but no getter here.
     */
    @Bindable
    public java.lang.String mSubtitle;
    /**
     * mTitleText is protected and typed Object, so setTitleText accepts any value, and outside
     * code reads it through getTitleText.
     */
    @Bindable
    protected Object mTitleText;

    /**
     * Stores the four views passed by the subclass, and hands the component, root and observable
     * field count to the runtime.
     */
    public ItemCustomWikiIndividualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList
        , TextView tvTitle
        , TextView tvSubtitle
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewDivider = viewDivider;
    }
    public abstract void setSubtitle(@Nullable java.lang.String subtitle);
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
      return mTitle;
    }

    public abstract void setTitleText(@Nullable Object titleText);

    @Nullable
    public Object getTitleText() {
      return mTitleText;
    }

    @NonNull
    public static ItemCustomWikiIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomWikiIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is the binding the runtime maps to this layout id, cast to this type.
        return (ItemCustomWikiIndividualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_wiki_individual, root, attachToRoot, bindingComponent);
    }
}
