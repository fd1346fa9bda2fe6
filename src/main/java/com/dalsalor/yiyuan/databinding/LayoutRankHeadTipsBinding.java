/*
 * Declares a data-binding class for layout_rank_head_tips with one bindable String, tips. It is
 * read through getTips and written through setTips, which a subclass implements. The inflate
 * methods hand the layout id to the framework's inflateInternal, which creates the concrete
 * binding.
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

public abstract class LayoutRankHeadTipsBinding extends ViewDataBinding {
  /**
   * Stored here but assigned by the subclass's setTips, and getTips returns it as-is, so it may be
   * null.
   */
  @Bindable
  public String mTips;

  public LayoutRankHeadTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  @NonNull
  public static LayoutRankHeadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankHeadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component; the shorter overload above calls it.
    return ViewDataBinding.<LayoutRankHeadTipsBinding>inflateInternal(inflater, R.layout.layout_rank_head_tips, root, attachToRoot, component);
  }
}
