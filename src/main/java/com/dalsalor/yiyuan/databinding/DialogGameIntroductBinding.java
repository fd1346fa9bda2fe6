/*
 * Declares the view handles and two bindable inputs for the game introduction dialog: a
 * GameProfileInfo and a GameInfoResult.DataBean. The constructor stores the located views and the
 * two included bindings in final fields. A concrete subclass implements setGameProfile and
 * setGameInfo, which decide how these values reach the views. The getters return whatever was last
 * stored, and the inflate overloads build the layout with no parent attached.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameProfileInfo;
import com.norteria.kapaiougdt00.R;

public abstract class DialogGameIntroductBinding extends ViewDataBinding {

  /**
   * The subclass reads this field during rebinds. Assign it through setGameProfile, because a
   * direct write marks nothing dirty and triggers no update.
   */
  @Bindable public GameProfileInfo mGameProfile;

  /**
   * The same rule applies as for mGameProfile: use setGameInfo so the change is flagged and
   * rebound.
   */
  @Bindable public GameInfoResult.DataBean mGameInfo;

  /**
   * This is the binding of an included layout rather than a View, so its views are reached through
   * this object.
   */
  @NonNull public final ItemExpendMoreBinding expendMoreBinding;

  @NonNull public final TextView expandableText;

  @NonNull public final RoundImageView gameImage;

  @NonNull public final ImageView showDescIcon;

  @NonNull public final LinearLayout moreLayout;

  @NonNull public final RelativeLayout introLayout;

  @NonNull public final RelativeLayout versionInfoRelativeLayout;

  @NonNull public final RelativeLayout moreRelativeLayout;

  @NonNull public final RelativeLayout moreContainerLayout;

  @NonNull public final RecyclerView typeTagList;

  @NonNull public final RecyclerView rvVersionInfoDesc;

  @NonNull public final RecyclerView rvVipPrice;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView contentText;

  @NonNull public final TextView profileTypeText;

  @NonNull public final TextView featureText;

  @NonNull public final TextView subtitleText;

  /**
   * This is also an included binding; the subclass tracks its changes and rebinds together with
   * this binding's own.
   */
  @NonNull public final ItemTitleDialogBottomBinding tvReport;

  @NonNull public final TextView showMoreText;

  @NonNull public final TextView releaseTimeText;

  @NonNull public final TextView tagText;

  @NonNull public final TextView priceText;

  @NonNull public final NestedScrollView nestedScrollView;

  /**
   * The argument order must match the slot order the subclass passes. Two views of the same type
   * swapped here would still compile but would bind the wrong widgets.
   */
  public DialogGameIntroductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemExpendMoreBinding expendMoreBinding, TextView expandableText, RoundImageView gameImage,
      ImageView showDescIcon, LinearLayout moreLayout, RelativeLayout introLayout,
      RelativeLayout versionInfoRelativeLayout, RelativeLayout moreRelativeLayout,
      RelativeLayout moreContainerLayout, RecyclerView typeTagList,
      RecyclerView rvVersionInfoDesc, RecyclerView rvVipPrice, TextView descriptionText,
      TextView contentText, TextView profileTypeText, TextView featureText, TextView subtitleText,
      ItemTitleDialogBottomBinding tvReport, TextView showMoreText,
      TextView releaseTimeText, TextView tagText, TextView priceText, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expendMoreBinding = expendMoreBinding;
    this.expandableText = expandableText;
    this.gameImage = gameImage;
    this.showDescIcon = showDescIcon;
    this.moreLayout = moreLayout;
    this.introLayout = introLayout;
    this.versionInfoRelativeLayout = versionInfoRelativeLayout;
    this.moreRelativeLayout = moreRelativeLayout;
    this.moreContainerLayout = moreContainerLayout;
    this.typeTagList = typeTagList;
    this.rvVersionInfoDesc = rvVersionInfoDesc;
    this.rvVipPrice = rvVipPrice;
    this.descriptionText = descriptionText;
    this.contentText = contentText;
    this.profileTypeText = profileTypeText;
    this.featureText = featureText;
    this.subtitleText = subtitleText;
    this.tvReport = tvReport;
    this.showMoreText = showMoreText;
    this.releaseTimeText = releaseTimeText;
    this.tagText = tagText;
    this.priceText = priceText;
    this.nestedScrollView = nestedScrollView;
  }

  public abstract void setGameProfile(@Nullable GameProfileInfo gameProfile);

  @Nullable
  public GameProfileInfo getGameProfile() {
    // Returns the last stored value, which is null until a setter has been called with a non-null
    // value.
    return mGameProfile;
  }

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the caller must place the returned root itself.
    return inflateInternal(inflater, R.layout.dialog_game_introduct, null, false, bindingComponent);
  }
}
