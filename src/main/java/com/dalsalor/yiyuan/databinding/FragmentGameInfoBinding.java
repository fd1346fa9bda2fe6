/*
 * Declares the data-binding holder for the game info screen. Its fields expose the scroll
 * container, header views, banner and indicator lists, and the nested bindings of the included
 * sections, while mData carries the GameInfoResult.DataBean the layout's expressions read. The
 * class is abstract: inflate goes through ViewDataBinding.inflateInternal with the
 * fragment_game_info layout and returns a concrete subclass of this type. setData is left to that
 * subclass, while getData only reads the field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Fields for included layouts, one per include; each exposes its section through its own binding
   * holder rather than as a plain view.
   */
  @NonNull
  public final LayoutGameInfoBottomRecommBinding includeRelate;

  @NonNull
  public final LayoutGameInfoExclusiveWelfareBinding includeExclusiveWelfare;

  @NonNull
  public final LayoutGameInfoForumBinding includeForum;

  @NonNull
  public final GameinfoItemBinding includeGameInfo;

  @NonNull
  public final LayoutGameInfoOnlineWelfareBinding includeWelfare;

  @NonNull
  public final LayoutGameInfoPlayEvaluateBinding includeComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GameInfoBannerRecyclerView rvGameInfoBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View viewTitleBg;

  @Bindable
  public GameInfoResult.DataBean mData;

  public FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, LayoutGameInfoBottomRecommBinding includeRelate,
      LayoutGameInfoExclusiveWelfareBinding includeExclusiveWelfare,
      LayoutGameInfoForumBinding includeForum, GameinfoItemBinding includeGameInfo,
      LayoutGameInfoOnlineWelfareBinding includeWelfare,
      LayoutGameInfoPlayEvaluateBinding includeComment, LinearLayout llContent,
      GameInfoBannerRecyclerView rvGameInfoBanner, RecyclerView rvIndicator, ObservableScrollView scrollView,
      ImageView titleImg, ConstraintLayout clHeader, View viewTitleBg) {
    // The base class takes the binding component, the root view and the number of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeRelate = includeRelate;
    this.includeExclusiveWelfare = includeExclusiveWelfare;
    this.includeForum = includeForum;
    this.includeGameInfo = includeGameInfo;
    this.includeWelfare = includeWelfare;
    this.includeComment = includeComment;
    this.llContent = llContent;
    this.rvGameInfoBanner = rvGameInfoBanner;
    this.rvIndicator = rvIndicator;
    this.scrollView = scrollView;
    this.titleImg = titleImg;
    this.clHeader = clHeader;
    this.viewTitleBg = viewTitleBg;
  }

  /**
   * Implemented by the concrete subclass; getData reads mData directly and does not go through
   * this.
   */
  public abstract void setData(@Nullable GameInfoResult.DataBean data);

  @Nullable
  public GameInfoResult.DataBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to inflateInternal, so attaching happens there rather than
    // through an explicit addView; the generic result is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_info, parent, attachToParent, component);
  }
}
