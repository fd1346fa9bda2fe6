/*
 * Declares the typed handle for the activity_gamers_circle data-binding layout: the included title
 * layout's binding, a loading view and a ViewPager2, plus three bindable variables. The variable
 * setters are abstract, so instances come from inflate, which has ViewDataBinding.inflateInternal
 * build the tree and create the concrete binding. Only the red-point bean has a getter here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel;
import com.norteria.kapaiougdt00.R;

/**
 * 游戏圈
 */
public abstract class ActivityGamersCircleBinding extends ViewDataBinding {
  @NonNull
  public final GamersCircleTitleLayoutBinding titleLayout;

  @NonNull
  public final LoadinIMG loading;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public GamersCircleViewModel mViewModel;

  @Bindable
  public GamersCircleTitleViewMode mTitleViewModel;

  @Bindable
  public MessageRedPointBean mRedPointBean;

  /**
   * Passes the local field count to the base class, which uses it to size its tracking of observed
   * fields, and keeps the three views found by the subclass.
   */
  public ActivityGamersCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GamersCircleTitleLayoutBinding titleLayout, LoadinIMG loading, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.loading = loading;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GamersCircleViewModel viewModel);

  public abstract void setTitleViewModel(@Nullable GamersCircleTitleViewMode titleViewModel);

  public abstract void setRedPointBean(@Nullable MessageRedPointBean redPointBean);

  @Nullable
  public MessageRedPointBean getRedPointBean() {
    return mRedPointBean;
  }

  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root's layout_* attributes have nothing to
    // resolve against. The component is handed to the created binding.
    return ViewDataBinding.<ActivityGamersCircleBinding>inflateInternal(inflater, R.layout.activity_gamers_circle, null, false, component);
  }
}
