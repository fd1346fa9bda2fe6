/*
 * Declares the binding that exposes a game info list item's views to code, together with the
 * nested binding for the included gameinfoCouponGigt and the bindable mData item. The constructor
 * only stores the views it is handed; GameinfoItemBindingImpl looks them up and passes them in by
 * position. setData is left abstract so the implementation can record which item changed and
 * schedule a rebind. The implementation later reads mData in executeBindings to decide what each
 * view shows.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;

/**
 * Every view field is final and non-null and is set once in the constructor, so callers can reach
 * views directly; only mData is reassigned afterwards.
 */
public abstract class GameinfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Binding for the included gameinfoCouponGigt. It is a binding object rather than a view, so its state is
   * refreshed by passing data down to it, not by touching its views.
   */
  @NonNull
  public final GameinfoSublayoutBinding gameinfoCouponGigt;

  /**
   * The implementation shows this only when the item's game score is strictly above zero.
   */
  @NonNull
  public final GameItemScoreLayout scoreLayout;

  @NonNull
  public final ImageView giftStartIcon;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView contentBackground;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView openServerIcon;

  @NonNull
  public final LinearLayout introduceLayout;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout reserveLayout;

  @NonNull
  public final HorizontalScrollRecyclerView rvTag;

  @NonNull
  public final RecyclerView rvGiftContent;

  @NonNull
  public final TextView gameNameSuffixView;

  /**
   * The game name is split across two views: this one takes the prefix, while gameNameSuffixView
   * takes the suffix and is hidden unless showGameNameSuffix is true.
   */
  @NonNull
  public final AlwaysMarqueeTextView gameNamePrefixView;

  @NonNull
  public final TextView reserveTimeView;

  @NonNull
  public final TextView activityExplainView;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvIntroductionMore;

  @NonNull
  public final AlwaysMarqueeTextView openServerTimeStrView;

  @NonNull
  public final TextView playerTotalView;

  @NonNull
  public final TextView reserveNumView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout bottomDivider;

  /**
   * A plain View whose visibility is the only thing bound: it shows only for a non-appointed item
   * whose playNumIsNoEmpty returns true.
   */
  @NonNull
  public final View playNumView;

  @NonNull
  public final LinearLayout llOpenService;

  @NonNull
  public final TextView tvOpenServiceMore;

  /**
   * Read by the implementation's executeBindings and may be null, in which case bound texts are
   * cleared and the derived flags fall back to false.
   */
  @Bindable
  public GameInfoResult.DataBean mData;

  /**
   * The _localFieldCount argument tells the base class how many observed fields to track. Views
   * arrive positionally, so the parameter order has to match the order the implementation reads
   * them from its bindings array.
   */
  public GameinfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, LinearLayout topBar, FrameLayout contentFrame,
      GameinfoSublayoutBinding gameinfoCouponGigt, GameItemScoreLayout scoreLayout,
      ImageView giftStartIcon, ImageView gameIcon, ImageView contentBackground,
      ImageView arrowIcon, ImageView openServerIcon, LinearLayout introduceLayout,
      LinearLayout llIntroduction, LinearLayout reserveLayout, HorizontalScrollRecyclerView rvTag,
      RecyclerView rvGiftContent, TextView gameNameSuffixView, AlwaysMarqueeTextView gameNamePrefixView,
      TextView reserveTimeView, TextView activityExplainView, TextView tvGiftTitle,
      TextView tvIntroductionMore, AlwaysMarqueeTextView openServerTimeStrView,
      TextView playerTotalView, TextView reserveNumView, CardView cardView,
      RelativeLayout bottomDivider, View playNumView, LinearLayout llOpenService,
      TextView tvOpenServiceMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.topBar = topBar;
    this.contentFrame = contentFrame;
    this.gameinfoCouponGigt = gameinfoCouponGigt;
    this.scoreLayout = scoreLayout;
    this.giftStartIcon = giftStartIcon;
    this.gameIcon = gameIcon;
    this.contentBackground = contentBackground;
    this.arrowIcon = arrowIcon;
    this.openServerIcon = openServerIcon;
    this.introduceLayout = introduceLayout;
    this.llIntroduction = llIntroduction;
    this.reserveLayout = reserveLayout;
    this.rvTag = rvTag;
    this.rvGiftContent = rvGiftContent;
    this.gameNameSuffixView = gameNameSuffixView;
    this.gameNamePrefixView = gameNamePrefixView;
    this.reserveTimeView = reserveTimeView;
    this.activityExplainView = activityExplainView;
    this.tvGiftTitle = tvGiftTitle;
    this.tvIntroductionMore = tvIntroductionMore;
    this.openServerTimeStrView = openServerTimeStrView;
    this.playerTotalView = playerTotalView;
    this.reserveNumView = reserveNumView;
    this.cardView = cardView;
    this.bottomDivider = bottomDivider;
    this.playNumView = playNumView;
    this.llOpenService = llOpenService;
    this.tvOpenServiceMore = tvOpenServiceMore;
  }

  /**
   * Implementations store the item, set a dirty bit and request a rebind; views change on the next
   * executeBindings, not inside this call.
   */
  public abstract void setData(@Nullable GameInfoResult.DataBean data);
}
