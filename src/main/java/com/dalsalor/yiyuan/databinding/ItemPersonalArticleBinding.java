/*
 * Typed handle for a personal article row holding a gap view and an included community layout,
 * whose own binding is exposed as a field rather than flattened into this class. The static
 * inflate and bind overloads all resolve through the data binding library with
 * R.layout.item_personal_article. The overloads without a component pass DataBindingUtil's default
 * one to their deprecated siblings.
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

public abstract class ItemPersonalArticleBinding extends ViewDataBinding {
  @NonNull
  public final View gap;

  /**
   * Child binding of the included layout; reach its views through this object, not through this
   * class.
   */
  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding includeCommunityLayout;

  protected ItemPersonalArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, View gap, ItemPersonalCommunityBaseLayoutBinding includeCommunityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap = gap;
    this.includeCommunityLayout = includeCommunityLayout;
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass the library picks for this layout id; attachToRoot true adds
    // the root to the parent at once.
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, null, false, component);
  }

  public static ItemPersonalArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's generic result to this type, keyed on the item_personal_article layout
    // id.
    return (ItemPersonalArticleBinding)bind(component, view, R.layout.item_personal_article);
  }
}
