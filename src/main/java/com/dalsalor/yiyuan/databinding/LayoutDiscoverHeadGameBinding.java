/*
 * Declares the binding for a discover header game entry. It holds five views fixed at construction
 * (an icon and four text views for name, play count, tag and open time) and three bindable inputs:
 * a game bean, a type bean and a data bean. Subclasses implement the three setters, and the static
 * inflate methods build the binding from layout_discover_head_game.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverHeadGameBinding extends ViewDataBinding {
  
  @NonNull
  public final RoundImageView gameIconRoundView;
  
  @NonNull
  public final TextView nameView;
  
  @NonNull
  public final TextView playNumView;
  
  @NonNull
  public final TextView tagView;
  
  @Bindable
  public DiscoverGameBean mBean;
  
  @Bindable
  public DiscoverTypeBean mTypeBean;
  
  @NonNull
  public final TextView tvGameOpenTime;

  @Bindable
  protected DiscoverGameBean mDataBean;

  /**
   * Four of the five views are TextViews, so swapping two of those arguments still compiles but
   * binds text to the wrong view.
   */
  public LayoutDiscoverHeadGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView gameIconRoundView, TextView nameView, TextView playNumView,
      TextView tagView, TextView tvGameOpenTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIconRoundView = gameIconRoundView;
    this.nameView = nameView;
    this.playNumView = playNumView;
    this.tagView = tagView;
    this.tvGameOpenTime = tvGameOpenTime;
  }

  public abstract void setTypeBean(@Nullable DiscoverTypeBean typeBean);

  public abstract void setBean(@Nullable DiscoverGameBean bean);

  public abstract void setDataBean(@Nullable DiscoverGameBean dataBean);

  @Nullable
  public DiscoverGameBean getDataBean() {
    // Returns what setDataBean last stored, or null before any store.
    return mDataBean;
  }

  @NonNull
  public static LayoutDiscoverHeadGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent, which is null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverHeadGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_discover_head_game through ViewDataBinding.inflateInternal; with
    // attachToRoot false, the new root is not added to root.
    return ViewDataBinding.<LayoutDiscoverHeadGameBinding>inflateInternal(inflater, R.layout.layout_discover_head_game, root, attachToRoot, component);
  }
}
