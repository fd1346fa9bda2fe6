/*
 * Holds the concrete binding for the ranked-game row. It turns setter calls into bits in
 * dirtyFlags and requests a rebind; executeBindings then writes only the views tied to the changed
 * bits. Bit 0x1 is the click handler, 0x2 the highlighted flag, 0x4 the rank item and 0x8 a full
 * rebind. A click on the item container comes back through _internalCallbackOnClick, which passes
 * the current entry's game id to the handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;
import app.listener.IndexedClickListener;
import handler.GameClickHandler;

public class ItemRankGameBindingImpl extends ItemRankGameBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the 25-entry binding array; views at slots 0 to 12 are not listed
   * here and are the ones whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_bg, 13);
    sViewsWithIds.put(R.id.mid, 14);
    sViewsWithIds.put(R.id.tv_tag1, 15);
    sViewsWithIds.put(R.id.tag_division2, 16);
    sViewsWithIds.put(R.id.tv_tag2, 17);
    sViewsWithIds.put(R.id.tag_division3, 18);
    sViewsWithIds.put(R.id.rl_download_group, 19);
    sViewsWithIds.put(R.id.ll_sort_desc_root, 20);
    sViewsWithIds.put(R.id.iv_sort_desc, 21);
    sViewsWithIds.put(R.id.tv_sort_desc, 22);
    sViewsWithIds.put(R.id.num, 23);
    sViewsWithIds.put(R.id.iv_rank_num_icon, 24);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll call replaces it with 0x8 before any bind
   * runs.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final CardView cardRoot;
  /**
   * Created once with this binding and source id 1. Clicks reach _internalCallbackOnClick, which
   * ignores the source id.
   */
  @Nullable
  public final View.OnClickListener itemClickListener;

  @NonNull
  public final TextView scoreTextView;

  /**
   * Resolves all 25 views in one pass, then passes the array to the constructor below, which casts
   * each slot to its field type.
   */
  public ItemRankGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public ItemRankGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OrderLayout) bindings[10]
        , (DownloadButton) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (RoundImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[21]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[19]
        , (View) bindings[8]
        , (View) bindings[16]
        , (View) bindings[18]
        , (LightGameView) bindings[12]
        , (AlwaysMarqueeTextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[22]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (View) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            );
    this.rankOrder.setTag(null);
    this.downloadButton.setTag(null);
    this.itemContainer.setTag(null);
    this.gameIcon.setTag(null);
    this.topBadge.setTag(null);
    this.scoreIcon.setTag(null);
    // Slot 0 is the card root, and slot 7 is the score text; neither field exists on the abstract
    // binding, so only code typed to this class can reach them.
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.scoreTextView = (TextView) bindings[7];
    this.scoreTextView.setTag(null);
    this.rankBadge.setTag(null);
    this.divisionView1.setTag(null);
    this.gameLabel.setTag(null);
    this.gameName.setTag(null);
    this.playersText.setTag(null);
    // Marks the root with this binding, then builds the click listener. invalidateAll comes last,
    // so the first bind sees every field already assigned.
    setRootTag(root);
    itemClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any bits set before this call are dropped. The full-rebind
        // bit alone still reaches every block in executeBindings, because the masks 0xa and 0xc
        // both include 0x8.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Handles the three numeric ids that the setters below also pass to notifyPropertyChanged. For
   * any other id, including the ones for result and topRank, it returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (98 == variableId) {
      setOnIconClick((GameClickHandler) variable);
    }
    else if (94 == variableId) {
      setHighlighted((Boolean) variable);
    }
    else if (215 == variableId) {
      setRankItem((RankListBean.DataPage.Result) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0x1, but no block in executeBindings tests that bit alone, so the new handler is
   * only read when the next click arrives.
   */
  @Override
  public void setOnIconClick(@Nullable GameClickHandler OnIconClick) {
    this.mOnIconClick = OnIconClick;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public void setRankItem(@Nullable RankListBean.DataPage.Result RankItem) {
    this.rankItem = RankItem;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  /**
   * Always false, because the binding observes no fields; the constructor passes 0 as the local
   * field count.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during the bind sets
    // fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean highlighted = this.highlighted;
    RankListBean.DataPage.Result rankItem = this.rankItem;
    boolean highlightedBoolean = false;
    boolean highlightedBooleanFalse = false;
    boolean rankItemShowPlayersNum = false;
    String rankItemIconUrl = null;
    boolean rankItemCanShowDivision1 = false;
    List<GameTagListBean> rankItemGameTagList = null;
    boolean rankItemIsH5Game = false;
    boolean rankItemCanShowScore = false;
    String rankItemScoreDesc = null;
    String rankItemGameNamePrefix = null;
    String rankItemPlayersNum = null;
    boolean rankItemNotH5Game = false;

    // 0xa: highlighted changed or full rebind; 0xc: rankItem changed or full rebind
    if ((dirtyFlags & 0xaL) != 0) {
        // A null highlighted unboxes to false. For example, with null the top badge is hidden and
        // the rank badge is shown.
        highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
        highlightedBooleanFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!highlightedBoolean));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (rankItem != null) {
            rankItemShowPlayersNum = rankItem.showPlayersNum();
            rankItemIconUrl = rankItem.getIconUrl();
            rankItemCanShowDivision1 = rankItem.canShowDivision1();
            rankItemGameTagList = rankItem.getGameTagList();
            rankItemCanShowScore = rankItem.canShowScore();
            rankItemScoreDesc = rankItem.getScoreDesc();
            rankItemGameNamePrefix = rankItem.getGameNamePrefix();
            rankItemPlayersNum = rankItem.getPlayersNum();
            rankItemIsH5Game = rankItem.isH5Game();
        }
        // Computed even when rankItem is null. In that case isH5 stays false, so the download
        // button is shown and the game label is hidden.
        rankItemNotH5Game = !rankItemIsH5Game;
    }

    // Runs when the rank item changes (0x4) or on a full rebind (0x8). A change to the highlighted
    // flag alone, 0x2, skips this block because 0x2 & 0xc is 0.
    if ((dirtyFlags & 0xcL) != 0) {
            TagBindingAdapter.setTagViewInfo(this.rankOrder, rankItemGameTagList, 2, false);
            BindingAdapters.bindViewVisibility(this.downloadButton, rankItemNotH5Game);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, rankItemIconUrl, null);
            BindingAdapters.bindViewVisibility(this.scoreIcon, rankItemCanShowScore);
            TextViewBindingAdapter.setText(this.scoreTextView, rankItemScoreDesc);
            BindingAdapters.bindViewVisibility(this.scoreTextView, rankItemCanShowScore);
            BindingAdapters.bindViewVisibility(this.divisionView1, rankItemCanShowDivision1);
            BindingAdapters.bindViewVisibility(this.gameLabel, rankItemIsH5Game);
            TextViewBindingAdapter.setText(this.gameName, rankItemGameNamePrefix);
            BindingAdapters.bindPlayingCount(this.playersText, rankItemPlayersNum);
            BindingAdapters.bindViewVisibility(this.playersText, rankItemShowPlayersNum);
    }
    // Done only on a full rebind, that is in the constructor or on invalidateAll. The listener and
    // the marquee state do not depend on any variable.
    if ((dirtyFlags & 0x8L) != 0) {
            this.itemContainer.setOnClickListener(itemClickListener);
            MarqueeBindingAdapter.setMarqueeEnabled(this.scoreTextView, Boolean.TRUE);
    }
    // The two badges always take opposite visibility, since one gets highlightedBoolean and the
    // other its negation.
    if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindViewVisibility(this.topBadge, highlightedBoolean);
            BindingAdapters.bindViewVisibility(this.rankBadge, highlightedBooleanFalse);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    GameClickHandler clickHandler = this.mOnIconClick;
    RankListBean.DataPage.Result rankItem = this.rankItem;
    if (clickHandler != null && rankItem != null) {
        clickHandler.onGameClick(rankItem.getGameId());
    }
  }

    /**
     * Stores the entry in mResult and then sets it as the rank item, so it marks bit 0x4 and
     * rebinds the same views that setRankItem does.
     */
    @Override
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result Result) {
        this.mResult = Result;
        setRankItem(Result);
    }

    /**
     * Autoboxes the primitive and hands it to setHighlighted, so it sets bit 0x2 and only the two
     * badges are rebound.
     */
    @Override
    public void setTopRank(@Nullable boolean TopRank) {
        this.mTopRank = TopRank;
        setHighlighted(TopRank);
    }
}
