/*
 * Abstract binding for the R.layout.item_edit_recommend_community item, holding one variable typed
 * as Object. The concrete subclass implements setTopCommunityBean to store the value and schedule
 * a rebind. At bind time it uses the value only if it is a TopCommunityBean. getTopCommunityBean
 * returns the stored value unchanged, and the inflate and bind overloads route through
 * ViewDataBinding.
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

public abstract class ItemEditRecommendCommunityBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored here; nothing checks its type when it is set.
   */
  @Bindable
  protected Object mTopCommunityBean;

  protected ItemEditRecommendCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are exposed by id, so only the binding component, root and observed-field count
    // reach the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTopCommunityBean(@Nullable Object topCommunityBean);

  @Nullable
  public Object getTopCommunityBean() {
    return mTopCommunityBean;
  }

  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditRecommendCommunityBinding>inflateInternal(inflater, R.layout.item_edit_recommend_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view detached from any parent.
    return ViewDataBinding.<ItemEditRecommendCommunityBinding>inflateInternal(inflater, R.layout.item_edit_recommend_community, null, false, component);
  }

  public static ItemEditRecommendCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditRecommendCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from this layout.
    return (ItemEditRecommendCommunityBinding)bind(component, view, R.layout.item_edit_recommend_community);
  }
}
