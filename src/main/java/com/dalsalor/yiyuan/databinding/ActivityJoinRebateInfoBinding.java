/*
 * Declares the data-binding holder for the join-rebate info layout. It pairs a large set of final
 * view references with four bindable variables: an action callback, expanded and loading flags,
 * and a nullable copy-visibility flag. The class is abstract, so the setters for those variables
 * are implemented by a concrete subclass that pushes values into the views. inflate goes through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding instance for
 * it. Callers then set the variables and read views from the fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

public abstract class ActivityJoinRebateInfoBinding extends ViewDataBinding {
  /**
   * This is the callback layout expressions can reach through the onActionClickListener variable.
   * It is assigned only through the abstract setter, and it may be null because that setter
   * accepts null.
   */
  @Bindable
  public PositionClickCallback mOnActionClickListener;

  /**
   * This is the primitive flag behind the expanded variable, so it is never null and is false
   * until a value is set.
   */
  @Bindable
  public boolean mExpanded;

  /**
   * This is the primitive flag behind the loading variable, and like mExpanded it is false by
   * default.
   */
  @Bindable
  public boolean mLoading;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  /**
   * This field and bannerImage are plain ImageViews, while roundImageView uses the RoundImageView
   * class from the common view package.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * These are the first of the layout's RecyclerViews, and nothing here sets an adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final LinearLayout stepOneLayout;

  @NonNull
  public final LinearLayout stepThreeLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final LinearLayout stepTwoLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView rebateList;

  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepThreeText;

  /**
   * The toolbar field holds the layout's TitleLayout, the same custom title view type used by the
   * password screens.
   */
  @NonNull
  public final TitleLayout toolbar;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * The infoText fields run from 1 to 20 in constructor order, so adding or removing one shifts
   * every later argument.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView infoText17;

  @NonNull
  public final TextView infoText18;

  @NonNull
  public final TextView infoText19;

  @NonNull
  public final TextView infoText20;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final LinearLayout stepFourLayout;

  @NonNull
  public final LinearLayout stepSixLayout;

  @NonNull
  public final LinearLayout stepSevenLayout;

  @NonNull
  public final LinearLayout rebateLayout;

  /**
   * This is typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View expandHintView;

  @NonNull
  public final LinearLayout expandContentLayout;

  @NonNull
  public final TextView copyGiftCodeView;

  /**
   * A boxed Boolean, unlike the two primitive flags, so it has three states. Null means no value
   * was set, which is distinct from false, and callers of getCopyVisible must handle null before
   * unboxing.
   */
  @Bindable
  protected Boolean mCopyVisible;

  /**
   * Arguments are matched to fields purely by position. A caller must keep exactly this order, and
   * several neighbouring parameters share the TextView type, so a swap would still compile.
   */
  public ActivityJoinRebateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView bonusText, TextView cancelText, TextView countText,
      TextView dateText, TextView descText, TextView footerText, TextView headerText,
      TextView hintText, TextView labelText, ImageView avatarImage, RoundImageView roundImageView,
      ImageView bannerImage, TextView limitText, LinearLayout bottomLayout, View divider1,
      View divider2, RecyclerView couponList, LinearLayout contentLayout, LinearLayout footerLayout,
      LinearLayout headerLayout, TextView nameText, LinearLayout infoLayout, LinearLayout leftPanel,
      LinearLayout stepLayout, LinearLayout stepOneLayout, LinearLayout stepThreeLayout,
      TextView priceText, TextView progressText, RecyclerView giftList, TextView ruleText,
      RelativeLayout rightPanel, RelativeLayout topPanel, LinearLayout stepTwoLayout,
      TextView statusText, RecyclerView rebateList, RecyclerView stepList, RecyclerView tagList,
      TextView stepOneText, TextView stepThreeText, TitleLayout toolbar, TextView stepTwoText,
      TextView submitText, TextView subtitleText, TextView timeText, TextView tipText,
      TextView titleText, TextView totalText, TextView infoText1, TextView infoText2,
      TextView infoText3, TextView infoText4, TextView infoText5, TextView infoText6,
      TextView infoText7, TextView infoText8, TextView infoText9, TextView infoText10,
      TextView infoText11, TextView infoText12, TextView infoText13, TextView infoText14,
      TextView infoText15, TextView infoText16, TextView infoText17, TextView infoText18,
      TextView infoText19, TextView infoText20, View infoDivider, TextView stepFourText, LinearLayout stepFourLayout, LinearLayout stepSixLayout, LinearLayout stepSevenLayout, LinearLayout rebateLayout, View expandHintView, LinearLayout expandContentLayout, TextView copyGiftCodeView) {
    // The base class receives the binding component, the inflated root and the count of observable
    // local fields it must track. This call has to come first as Java requires, and the view
    // fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.bonusText = bonusText;
    this.cancelText = cancelText;
    this.countText = countText;
    this.dateText = dateText;
    this.descText = descText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.avatarImage = avatarImage;
    this.roundImageView = roundImageView;
    this.bannerImage = bannerImage;
    this.limitText = limitText;
    this.bottomLayout = bottomLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.couponList = couponList;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.leftPanel = leftPanel;
    this.stepLayout = stepLayout;
    this.stepOneLayout = stepOneLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.priceText = priceText;
    this.progressText = progressText;
    this.giftList = giftList;
    this.ruleText = ruleText;
    this.rightPanel = rightPanel;
    this.topPanel = topPanel;
    this.stepTwoLayout = stepTwoLayout;
    this.statusText = statusText;
    this.rebateList = rebateList;
    this.stepList = stepList;
    this.tagList = tagList;
    this.stepOneText = stepOneText;
    this.stepThreeText = stepThreeText;
    this.toolbar = toolbar;
    this.stepTwoText = stepTwoText;
    this.submitText = submitText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText15 = infoText15;
    this.infoText16 = infoText16;
    this.infoText17 = infoText17;
    this.infoText18 = infoText18;
    this.infoText19 = infoText19;
    this.infoText20 = infoText20;
    this.infoDivider = infoDivider;
    this.stepFourText = stepFourText;
    this.stepFourLayout = stepFourLayout;
    this.stepSixLayout = stepSixLayout;
    this.stepSevenLayout = stepSevenLayout;
    this.rebateLayout = rebateLayout;
    this.expandHintView = expandHintView;
    this.expandContentLayout = expandContentLayout;
    this.copyGiftCodeView = copyGiftCodeView;
  }

  /**
   * Each of the four setters is abstract and has no body here, so the behaviour on each call comes
   * from the concrete subclass.
   */
  public abstract void setExpanded(boolean expanded);

  public abstract void setOnActionClickListener(@Nullable PositionClickCallback onActionClickListener);

  public abstract void setLoading(boolean loading);

  public abstract void setCopyVisible(@Nullable Boolean copyVisible);

  /**
   * This is the only getter among the four variables, and the other three are public fields that
   * are read directly.
   */
  @Nullable
  public Boolean getCopyVisible() {
    return mCopyVisible;
  }

  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the process-wide default component from DataBindingUtil, which the deprecated
    // overload would otherwise need passed in explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root comes back detached. The cast is needed
    // because inflateInternal returns the generic ViewDataBinding type.
    return (ActivityJoinRebateInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_join_rebate_info, null, false, component);
  }
}
