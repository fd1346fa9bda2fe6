/*
 * Base type for the item_classify_nav_card_layout binding: it exposes a RecyclerView, a plain View
 * and a title TextView as public final fields and holds one bindable RecommendResultBean in
 * mResult. The concrete subclass implements setResult and is built through the protected
 * constructor, which only stores the three views it is given. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with this
 * layout id.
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
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the category navigation card of the home feed: the card title comes from result, the
 * tags list is filled by the holder.
 */
public abstract class ItemClassifyNavCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods such as click listeners or visibility are available
   * without a cast.
   */
  @NonNull
  public final View moreView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getResult; null until setResult is called, and null again if null is set.
   */
  @Bindable
  protected RecommendResultBean mResult;

  /**
   * Arguments follow field order; _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ItemClassifyNavCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View moreView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.moreView = moreView;
    this.tvTitle = tvTitle;
  }

  public abstract void setResult(@Nullable RecommendResultBean result);

  @Nullable
  public RecommendResultBean getResult() {
    return mResult;
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is detached and gets no LayoutParams from a
    // container.
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, null, false, component);
  }

  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_classify_nav_card_layout layout; the generic result is
    // cast to this type.
    return (ItemClassifyNavCardLayoutBinding)bind(component, view, R.layout.item_classify_nav_card_layout);
  }
}
