/*
 * Abstract data-binding class for the exclusive-welfare block. It holds four public views, set by
 * the subclass constructor, and a bindable showMore flag. setShowMore is implemented by the
 * subclass. getShowMore reads the stored value, which is false until set. The overloads without a
 * component supply DataBindingUtil's default component and forward to deprecated overloads that
 * inflate or bind layout_game_info_exclusive_welfare through ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the exclusive-welfare block of the game detail: a list of owner welfare posts and a
 * "more" toggle that showMore shows or hides.
 */
public abstract class LayoutGameInfoExclusiveWelfareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOwnerWelfareRoot;

  /**
   * Mapped from slot 1 by id. The binding writes nothing to it.
   */
  @NonNull
  public final LinearLayout llWelfareContent;

  @NonNull
  public final RecyclerView rvWelfare;

  /**
   * The only view the binding updates: executeBindings passes showMore to a visibility adapter for
   * it.
   */
  @NonNull
  public final TextView tvMore;

  @Bindable
  protected boolean mShowMore;

  protected LayoutGameInfoExclusiveWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOwnerWelfareRoot, LinearLayout llWelfareContent, RecyclerView rvWelfare, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOwnerWelfareRoot = llOwnerWelfareRoot;
    this.llWelfareContent = llWelfareContent;
    this.rvWelfare = rvWelfare;
    this.tvMore = tvMore;
  }

  public abstract void setShowMore(boolean showMore);

  public boolean getShowMore() {
    return mShowMore;
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The target type is given as the type argument, and attachToRoot is forwarded unchanged.
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, null, false, component);
  }

  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoExclusiveWelfareBinding)bind(component, view, R.layout.layout_game_info_exclusive_welfare);
  }
}
