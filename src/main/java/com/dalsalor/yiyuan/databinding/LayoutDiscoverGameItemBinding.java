/*
 * Declares the binding for a discover-list game row. It holds eleven view references that are
 * fixed at construction, three public bindable inputs (bean, expand and first-level) and a
 * protected bindable game bean and quality-visibility flag. Subclasses implement the setters and
 * decide which of them schedule a rebind. The two static inflate methods build the binding from
 * layout_discover_game_item, after which callers push data through the setters and reach views
 * through the final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverGameItemBinding extends ViewDataBinding {
  
  @NonNull
  public final AlwaysMarqueeTextView gameNameView;
  
  @NonNull
  public final TextView tvPlayNum;
  
  @NonNull
  public final View viewGap2;
  
  @NonNull
  public final OrderLayout orderLayout;
  
  @NonNull
  public final DownloadButton btDownload;
  
  @NonNull
  public final LinearLayout gameInfoDownloadTipsLayout;
  
  @NonNull
  public final QualityGameLabel qualityView;
  
  @NonNull
  public final RelativeLayout downloadButtonRoot;
  
  @NonNull
  public final RoundImageView iconRoundView;
  
  @NonNull
  public final LightGameView tvEntryGame;
  
  @Bindable
  public DiscoverGameBean mBean;
  
  @Bindable
  public Boolean mExpand;
  
  @Bindable
  public Boolean mIsFirstLevel;
  
  @NonNull
  public final QualityGameLabel qgLabel;

  @Bindable
  protected DiscoverGameBean mGameBean;

  @Bindable
  protected boolean mIsQualityVisible;

  /**
   * The parameter order differs from the field order, so a subclass must pass each cast view in
   * exactly this sequence. Swapping two views of the same type, such as the two QualityGameLabel
   * arguments, still compiles but binds data to the wrong view.
   */
  public LayoutDiscoverGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton btDownload,
      LinearLayout gameInfoDownloadTipsLayout, QualityGameLabel qualityView, RelativeLayout downloadButtonRoot,
      RoundImageView iconRoundView, LightGameView tvEntryGame, AlwaysMarqueeTextView gameNameView,
      TextView tvPlayNum, View viewGap2, QualityGameLabel qgLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameNameView = gameNameView;
    this.tvPlayNum = tvPlayNum;
    this.viewGap2 = viewGap2;
    this.orderLayout = orderLayout;
    this.btDownload = btDownload;
    this.gameInfoDownloadTipsLayout = gameInfoDownloadTipsLayout;
    this.qualityView = qualityView;
    this.downloadButtonRoot = downloadButtonRoot;
    this.iconRoundView = iconRoundView;
    this.tvEntryGame = tvEntryGame;
    this.qgLabel = qgLabel;
  }

  public abstract void setIsFirstLevel(@Nullable Boolean isFirstLevel);

  public abstract void setExpand(@Nullable Boolean expand);

  public abstract void setBean(@Nullable DiscoverGameBean bean);

  public abstract void setGameBean(@Nullable DiscoverGameBean gameBean);

  /**
   * Returns whatever setGameBean last stored in mGameBean, or null before any store.
   */
  @Nullable
  public DiscoverGameBean getGameBean() {
    return mGameBean;
  }

  public abstract void setIsQualityVisible(@Nullable boolean isQualityVisible);

  /**
   * Returns the stored primitive flag, which is false until a setter assigns it.
   */
  @Nullable
  public boolean getIsQualityVisible() {
    return mIsQualityVisible;
  }

  @NonNull
  public static LayoutDiscoverGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default DataBindingComponent, which stays null unless the app registers
    // one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is not added to root, though root still supplies
    // layout params.
    return ViewDataBinding.<LayoutDiscoverGameItemBinding>inflateInternal(inflater, R.layout.layout_discover_game_item, root, attachToRoot, component);
  }
}
