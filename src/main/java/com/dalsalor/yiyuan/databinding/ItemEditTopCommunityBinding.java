/*
 * Abstract binding for the R.layout.item_edit_top_community item, exposing a delete ImageView by
 * id and one TopCommunityBean variable. The generated subclass implements setTopCommunityBean and
 * supplies ivDel to the constructor. getTopCommunityBean returns whatever was last set, or null.
 * Callers get instances through the inflate overloads or bind, all of which reach ViewDataBinding
 * and return the subclass mapped to this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemEditTopCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  /**
   * The field is typed, so passing a different bean type fails at compile time.
   */
  @Bindable
  protected TopCommunityBean mTopCommunityBean;

  /**
   * ivDel arrives already resolved from the layout.
   */
  protected ItemEditTopCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
  }

  public abstract void setTopCommunityBean(@Nullable TopCommunityBean topCommunityBean);

  @Nullable
  public TopCommunityBean getTopCommunityBean() {
    return mTopCommunityBean;
  }

  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditTopCommunityBinding>inflateInternal(inflater, R.layout.item_edit_top_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root detached; add getRoot() to a parent before it is shown.
    return ViewDataBinding.<ItemEditTopCommunityBinding>inflateInternal(inflater, R.layout.item_edit_top_community, null, false, component);
  }

  public static ItemEditTopCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditTopCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from this layout, or the cast fails.
    return (ItemEditTopCommunityBinding)bind(component, view, R.layout.item_edit_top_community);
  }
}
