/*
 * Declares the typed view handles and bindable variables for the game topic screen layout, and
 * leaves the variable setters abstract for the generated implementation. The constructor only
 * stores views that the caller has already looked up. The static inflate methods build a view tree
 * from the layout resource that is not attached to any parent, and return the matching concrete
 * binding. Loading, enabled, checked, label, topic and hint are set through the setters, and each
 * new value reaches the views on the next rebind rather than at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityNewGameTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final YiYuanPlayerView playerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout headTitleLayout;

  @NonNull
  public final RelativeLayout descRoot;

  @NonNull
  public final RelativeLayout bannerRoot;

  @NonNull
  public final LoadRecyclerView topicList;

  @NonNull
  public final RecyclerView bodyRecycler;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable variables that the implementation reads when it rebinds; the boolean ones start as
   * false and the object ones as null until a setter runs.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mEnabled;

  @Bindable
  public boolean mChecked;

  @Bindable
  public String mLabel;

  @Bindable
  public GameTopicBean.DataBeanX mTopic;

  @Bindable
  public String mHint;

  /**
   * Receives views already resolved from the inflated layout and only assigns them. The first
   * three arguments go straight to the base binding, and every other field holds whatever object
   * the caller passes in its slot.
   */
  public ActivityNewGameTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View overlayView, YiYuanPlayerView playerView,
      EmptyView emptyView, ImageView agreeIcon, ImageView backIcon, ImageView dividerIcon,
      ImageView extraIcon, ImageView messageIcon, ImageView checkIcon,
      RelativeLayout headTitleLayout, RelativeLayout descRoot, RelativeLayout bannerRoot,
      LoadRecyclerView topicList, RecyclerView bodyRecycler, NestedScrollView topScroll,
      TextView subtitleText, TextView descText, TextView hintText, TextView headerText,
      TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.playerView = playerView;
    this.emptyView = emptyView;
    this.agreeIcon = agreeIcon;
    this.backIcon = backIcon;
    this.dividerIcon = dividerIcon;
    this.extraIcon = extraIcon;
    this.messageIcon = messageIcon;
    this.checkIcon = checkIcon;
    this.headTitleLayout = headTitleLayout;
    this.descRoot = descRoot;
    this.bannerRoot = bannerRoot;
    this.topicList = topicList;
    this.bodyRecycler = bodyRecycler;
    this.topScroll = topScroll;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.hintText = hintText;
    this.headerText = headerText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  /**
   * Each setter stores its value, marks it dirty and schedules a rebind in the implementation;
   * hint is the only variable with a matching getter here.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEnabled(boolean enabled);

  public abstract void setChecked(boolean checked);

  public abstract void setLabel(@Nullable String label);

  public abstract void setTopic(@Nullable GameTopicBean.DataBeanX topic);

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * Uses the library's default binding component, which may be null, and delegates to the
   * two-argument form.
   */
  @NonNull
  public static ActivityNewGameTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent set to false, so the returned root is not added
   * to any view group and the caller must attach it. The binding the library creates for this
   * layout is cast to this abstract type.
   */
  @NonNull
  @Deprecated
  public static ActivityNewGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewGameTopicBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_game_topic, null, false, component);
  }
}
