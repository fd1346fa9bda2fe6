/*
 * Declares the view handles and five boolean state variables of the act_topic_parent2 layout. The
 * layout holds an app bar, a header card, two included child bindings, several image, text and
 * list views, and a label list with a more control. A subclass implements the abstract setters for
 * the state. Callers read the state back through getters for showTop, refreshing and
 * bottomVisible, or straight from the public fields. inflate returns that subclass once the data
 * binding runtime has inflated the layout and located each view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActTopicParent2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ItemGameTopicBinding includeGame;

  @NonNull
  public final ItemGameTopicHeaderBinding includeHead;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final View divider;

  /**
   * Each primitive flag is false until its setter runs, so getters called earlier return false.
   */
  @Bindable
  public boolean mShowTop;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mRefreshing;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final ImageView ivLabelMore;

  @NonNull
  public final TextView tvLabelMore;

  /**
   * Unlike the four flags above, this field is protected, so code outside the package and its
   * subclasses reads it through getBottomVisible.
   */
  @Bindable
  protected boolean mBottomVisible;

  /**
   * The subclass supplies every view after finding it in the inflated tree; the included layouts
   * arrive as their own binding objects, includeGame and includeHead.
   */
  public ActTopicParent2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView headerCard, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ItemGameTopicBinding includeGame,
      ItemGameTopicHeaderBinding includeHead, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, RecyclerView listOne, RecyclerView listTwo,
      TitleLayout titleLayout, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, View divider, RecyclerView rvLabel, ImageView ivLabelMore, TextView tvLabelMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerCard = headerCard;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.includeGame = includeGame;
    this.includeHead = includeHead;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.titleLayout = titleLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
    this.rvLabel = rvLabel;
    this.ivLabelMore = ivLabelMore;
    this.tvLabelMore = tvLabelMore;
  }

  public abstract void setShowTop(boolean showTop);

  @Nullable
  public boolean getShowTop() {
    return mShowTop;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(@Nullable boolean refreshing);

  @Nullable
  public boolean getRefreshing() {
    return mRefreshing;
  }

  public abstract void setBottomVisible(@Nullable boolean bottomVisible);

  @Nullable
  public boolean getBottomVisible() {
    return mBottomVisible;
  }

  @NonNull
  public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the returned object is the subclass the data binding
    // runtime maps to this layout id.
    return ViewDataBinding.<ActTopicParent2Binding>inflateInternal(inflater, R.layout.act_topic_parent2, null, false, component);
  }
}
