/*
 * Declares the view handles and bindable card-game variables for the new-game sub card item
 * layout, and leaves the setters and the binding pass to a concrete subclass. The static inflate
 * methods pass R.layout.item_new_game_sub_card to the data binding runtime. The runtime builds the
 * views and returns a subclass instance whose constructor stores each one in a final field.
 * Callers then pass a CardGameListBean through setItem or setCardGame, and the subclass keeps it
 * in mItem or mCardGame and schedules a rebind that writes the bean's values into these views. A
 * separate choiceness flag is kept in mChoicenessTag and read back through getChoicenessTag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemNewGameSubCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOfficialIcon;

  @NonNull
  public final ImageView ivScoreIcon;

  @NonNull
  public final LinearLayout llGameTypeRoot;

  @NonNull
  public final LinearLayout llGameName;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final OrderLayout olTag;

  @NonNull
  public final QualityGameLabel qualityGame;

  @NonNull
  public final ConstraintLayout rlGame;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View tagDividing;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final AlwaysMarqueeTextView tvTitle;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView weekHotGameTagsTv;

  @NonNull
  public final TextView weekHotPlayCountTv;

  /**
   * Bean read by the subclass's executeBindings; setCardGame writes it and marks it dirty, so
   * assigning this field directly does not refresh any view.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  /**
   * Stored by setChoicenessTag and returned by getChoicenessTag; in the subclass shown, no view
   * takes its value during binding.
   */
  @Bindable
  public boolean mChoicenessTag;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final View tagDivider;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  /**
   * Last value passed to setItem and returned by getItem; the subclass forwards the same bean to
   * setCardGame, so both variables end up holding it.
   */
  @Bindable
  protected RecommendResultBean.CardGameListBean mItem;

  @NonNull
  public final TextView playersText;

  /**
   * Receives views the binding runtime has already located and keeps them in final fields;
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * shown passes zero.
   */
  public ItemNewGameSubCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardVideo, ConstraintLayout clLoading, CardView cvImg, FrameLayout flImg,
      ImageView ivGameIcon, ImageView ivLoading, ImageView ivOfficialIcon, ImageView ivScoreIcon,
      LinearLayout llGameTypeRoot, LinearLayout llGameName, TextView tvGameName, OrderLayout olTag,
      QualityGameLabel qualityGame, ConstraintLayout rlGame, RelativeLayout rlTitle,
      View tagDividing, TextView tvBgTitle, AlwaysMarqueeTextView tvTitle, TextView tvVote,
      TextView weekHotGameTagsTv, TextView weekHotPlayCountTv, TextView tagsText, View tagDivider, ConstraintLayout gameLayout, FrameLayout gameContainer, com.dalsalor.common.view.OrderLayout tagLayout, TextView playersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideo = cardVideo;
    this.clLoading = clLoading;
    this.cvImg = cvImg;
    this.flImg = flImg;
    this.ivGameIcon = ivGameIcon;
    this.ivLoading = ivLoading;
    this.ivOfficialIcon = ivOfficialIcon;
    this.ivScoreIcon = ivScoreIcon;
    this.llGameTypeRoot = llGameTypeRoot;
    this.llGameName = llGameName;
    this.tvGameName = tvGameName;
    this.olTag = olTag;
    this.qualityGame = qualityGame;
    this.rlGame = rlGame;
    this.rlTitle = rlTitle;
    this.tagDividing = tagDividing;
    this.tvBgTitle = tvBgTitle;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
    this.weekHotGameTagsTv = weekHotGameTagsTv;
    this.weekHotPlayCountTv = weekHotPlayCountTv;
    this.tagsText = tagsText;
    this.tagDivider = tagDivider;
    this.gameLayout = gameLayout;
    this.gameContainer = gameContainer;
    this.tagLayout = tagLayout;
    this.playersText = playersText;
  }

  /**
   * Implementations store the bean and request a rebind; with null, every bound view gets the
   * default values on the next pass.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  /**
   * Inflate a new view hierarchy from the specified {@code inflater}.
   */
  public abstract void setItem(@Nullable RecommendResultBean.CardGameListBean item);

  /**
   * Reflects only setItem; a bean given straight to setCardGame does not appear here.
   */
  @Nullable
  public RecommendResultBean.CardGameListBean getItem() {
    return mItem;
  }

  /**
   * Also reached through setVariable when the choiceness variable id is set generically.
   */
  public abstract void setChoicenessTag(@Nullable boolean choicenessTag);

  @Nullable
  public boolean getChoicenessTag() {
    return mChoicenessTag;
  }

  /**
   * Uses DataBindingUtil's default component, so any adapters that need a component come from that
   * global setting.
   */
  @NonNull
  public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view hierarchy from the specified {@code inflater}.
   */
  @Deprecated
  @NonNull
  public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its layout id;
    // the cast holds because that binding is this class's generated subclass.
    return (ItemNewGameSubCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_sub_card, root, attachToRoot, component);
  }
}
