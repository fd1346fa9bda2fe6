/*
 * Abstract binding for a game-topic item layout. It exposes the layout's named views as public
 * final fields and holds three bindable variables: a GameClickHandler and two entries of the same
 * DataBean type, stored under the names dataBean and bean. The concrete subclass supplies each
 * view to the constructor and implements the abstract setters. The static inflate and bind methods
 * forward to ViewDataBinding using R.layout.item_game_topic, and the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;
import handler.GameClickHandler;

public abstract class ItemGameTopicBinding extends ViewDataBinding {
  /**
   * The field types follow the view types declared in the layout, so changing a view's class in
   * the XML changes the type expected here.
   */
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView groupLayout;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final RoundImageView roundIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final H5GameTextView h5GameView;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final AlwaysMarqueeTextView serverTimeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed only as View, so callers can use just the View API on it without a cast.
   */
  @NonNull
  public final View h5GameText;

  /**
   * Holds the click handler; getOnGameClick returns whatever was last stored here.
   */
  @Bindable
  protected GameClickHandler mOnGameClick;

  /**
   * mDataBean and mBean share one type but are separate fields. Setting one leaves the other
   * unchanged.
   */
  @Bindable
  protected GameTopicBean.DataBeanX.ContentListBean.DataBean mDataBean;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView descView;

  @Bindable
  protected GameTopicBean.DataBeanX.ContentListBean.DataBean mBean;

  /**
   * Each view argument is stored as given, so the subclass must pass them in this exact order. Two
   * views of the same type placed in swapped positions would still compile but would bind the
   * wrong views.
   */
  protected ItemGameTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, DownloadButton btnDownload, ConstraintLayout infoLayout, ConstraintLayout rootLayout, ImageView groupLayout, FrameLayout flGroup, RoundImageView roundIcon, LinearLayout linearLayout, H5GameTextView h5GameView, TextView namePrefixText, TextView nameSuffixText, AlwaysMarqueeTextView serverTimeText, TextView scoreText, TextView tvTag, View h5GameText, TextView nameView, TextView tagView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.btnDownload = btnDownload;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.groupLayout = groupLayout;
    this.flGroup = flGroup;
    this.roundIcon = roundIcon;
    this.linearLayout = linearLayout;
    this.h5GameView = h5GameView;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.serverTimeText = serverTimeText;
    this.scoreText = scoreText;
    this.tvTag = tvTag;
    this.h5GameText = h5GameText;
    this.nameView = nameView;
    this.tagView = tagView;
    this.descView = descView;
  }

  /**
   * Abstract, so storing the value and triggering a rebind is up to the subclass.
   */
  public abstract void setOnGameClick(@Nullable GameClickHandler clickHandler);

  @Nullable
  public GameClickHandler getOnGameClick() {
    return mOnGameClick;
  }

  public abstract void setDataBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean);

  @Nullable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean getDataBean() {
    return mDataBean;
  }

  /**
   * Paired with getBean, which reads mBean, not mDataBean.
   */
  public abstract void setBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean bean);

  @Nullable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean getBean() {
    return mBean;
  }

  /**
   * The same attachToRoot rules as LayoutInflater apply: when it is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view tree from the layout id and returns the binding generated
    // for that layout.
    return ViewDataBinding.<ItemGameTopicBinding>inflateInternal(inflater, R.layout.item_game_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTopicBinding>inflateInternal(inflater, R.layout.item_game_topic, null, false, component);
  }

  /**
   * Uses the default component; the two-argument form lets the caller pass one explicitly.
   */
  public static ItemGameTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_game_topic.
    return (ItemGameTopicBinding)bind(component, view, R.layout.item_game_topic);
  }
}
