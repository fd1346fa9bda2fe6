/*
 * Declares the binding for the chat emoji panel: a root ConstraintLayout with a ViewPager of emoji
 * pages, a tab row, jump targets for collection, sub and network emoji with their icons, a control
 * icon root and an empty view. The subclass supplies the views and implements setViewModel. The
 * static bind methods attach a binding to a view already inflated from nim_chart_emoji.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.kapaiougdt00.R;

public abstract class NimChartEmojiBinding extends ViewDataBinding {
  @NonNull
  public final View bgEmojiView;

  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView networkHeatIcon;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final LinearLayout collectionEmojiJump;

  @NonNull
  public final LinearLayout subEmojiJump;

  @NonNull
  public final RelativeLayout networkEmojiJump;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout controlIconRoot;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final ViewPager emojiPager;

  /**
   * Set through setViewModel; the implementation reads its visible flag to decide how emptyView is
   * shown.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  public NimChartEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgEmojiView, ImageView controlIcon, ImageView collectIcon, ImageView networkHeatIcon,
      ImageView systemIcon, LinearLayout collectionEmojiJump, LinearLayout subEmojiJump,
      RelativeLayout networkEmojiJump, ConstraintLayout rootLayout, LinearLayout controlIconRoot,
      LinearLayout tabLayout, View emptyView, View splitLine, ViewPager emojiPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgEmojiView = bgEmojiView;
    this.controlIcon = controlIcon;
    this.collectIcon = collectIcon;
    this.networkHeatIcon = networkHeatIcon;
    this.systemIcon = systemIcon;
    this.collectionEmojiJump = collectionEmojiJump;
    this.subEmojiJump = subEmojiJump;
    this.networkEmojiJump = networkEmojiJump;
    this.rootLayout = rootLayout;
    this.controlIconRoot = controlIconRoot;
    this.tabLayout = tabLayout;
    this.emptyView = emptyView;
    this.splitLine = splitLine;
    this.emojiPager = emojiPager;
  }

  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  public static NimChartEmojiBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimChartEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the nim_chart_emoji layout ID, which picks the
    // binding class for that layout; the result is then cast to this type.
    return (NimChartEmojiBinding)bind(component, view, R.layout.nim_chart_emoji);
  }
}
