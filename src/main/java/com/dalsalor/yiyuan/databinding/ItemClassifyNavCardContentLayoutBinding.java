/*
 * Holds one bindable RecommendResultBean.CardTagClassifyInfo and offers static helpers that
 * inflate the item_classify_nav_card_content_layout resource into its binding. The setter is left
 * to a subclass, and the getter returns whatever value that setter last stored.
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

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemClassifyNavCardContentLayoutBinding extends ViewDataBinding {

    @Bindable
    public RecommendResultBean.CardTagClassifyInfo mClassifyInfo;

    public ItemClassifyNavCardContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No view references are passed, so this class exposes no views of the layout.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClassifyInfo(@Nullable RecommendResultBean.CardTagClassifyInfo classifyInfo);

    @Nullable
    public RecommendResultBean.CardTagClassifyInfo getClassifyInfo() {
      // Returns the last value stored through the subclass setter, or null before any call.
      return mClassifyInfo;
    }

    @NonNull
    public static ItemClassifyNavCardContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassifyNavCardContentLayoutBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns its binding. The cast assumes that layout maps to this binding type.
        return (ItemClassifyNavCardContentLayoutBinding)ViewDataBinding.<ItemClassifyNavCardContentLayoutBinding>inflateInternal(
                inflater, R.layout.item_classify_nav_card_content_layout, root,
                attachToRoot, bindingComponent);
    }
}
