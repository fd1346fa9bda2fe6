/*
 * Binds one ranked game row. Three setters store the sort flag, the ranking entry and the click
 * handler, each OR-ing its own bit into mDirtyFlags and requesting a rebind. executeBindings later
 * takes and clears those bits and updates only the views that depend on the bits that were set.
 * Views are looked up once in the constructor, from the inflated layout into a 25-slot array. Taps
 * on gameItemRoot go through an IndexedClickListener to _internalCallbackOnClick, which reads the
 * current handler and entry and reports the game id. Every read and write of mDirtyFlags happens
 * under synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;
import app.listener.IndexedClickListener;
import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

public class GameInfoRankTagGameItemBindingImpl extends GameInfoRankTagGameItemBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 24 of the bindings array. Slots 0 to 12 are filled by
        // mapBindings from the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * The bits mean: 0x1 click handler, 0x2 sortDescShown, 0x4 rankItem, 0x8 full refresh. The
     * starting value of -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final android.widget.TextView scoreText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public GameInfoRankTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one past the highest index (24) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public GameInfoRankTagGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields. No variable is watched for internal
        // changes, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[12]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            );
        // Tags are cleared on the views in slots 0 to 12, which receive bound values or the
        // listener. Views found by id in slots 13 to 24 keep their tags.
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameItemRoot.setTag(null);
        this.iconImage.setTag(null);
        this.topIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[7];
        this.scoreText.setTag(null);
        this.tagLabel.setTag(null);
        this.division1.setTag(null);
        this.lightGameView.setTag(null);
        this.titleText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // Schedules the first binding pass, so the views are filled and the listener attached even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Setting only 0x8 is enough, because every branch
                // in executeBindings tests a mask that contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1. No branch in executeBindings reads 0x1, but it
            // still reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast.
        if (98 == variableId) {
            setOnGameClickListener((GameClickHandler) variable);
        }
        else if (94 == variableId) {
            setSortDescShown((java.lang.Boolean) variable);
        }
        else if (215 == variableId) {
            setRankItem((com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortDescShown(@Nullable java.lang.Boolean SortDescShown) {
        this.mSortDescShown = SortDescShown;
        synchronized(this) {
            // Setting only this bit means the next pass redoes just the topIcon and tagLabel
            // visibility (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRankItem(@Nullable com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result RankItem) {
        this.mRankItem = RankItem;
        synchronized(this) {
            // Bit 0x4 selects the rankItem blocks (mask 0xc), which refresh every view fed by the
            // entry.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setOnGameClickListener(@Nullable GameClickHandler OnGameClickListener) {
        this.mOnGameClickListener = OnGameClickListener;
        synchronized(this) {
            // No binding branch tests 0x1, so the pass this requests changes no view. The handler
            // takes effect through the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one block means a setter called during the pass
            // sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sortDescShown = mSortDescShown;
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result rankItem = mRankItem;
        boolean booleanSortDescShown = false;
        boolean booleanNotSortDescShown = false;
        boolean showPlayersNumRankItem = false;
        java.lang.String iconUrlRankItem = null;
        boolean canShowDivision1RankItem = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> taglistRankItem = null;
        boolean canShowScoreRankItem = false;
        java.lang.String scoreDescRankItem = null;
        java.lang.String gameNamePrefixRankItem = null;
        java.lang.String playersNumRankItem = null;
        boolean viewDataBindingSafeUnboxIsH5GameiOSVisibleAndroidGone = false;
        boolean isH5GameRankItem = false;

        // Runs for a sortDescShown change or a full refresh. For example, null unboxes to false,
        // which hides topIcon and shows tagLabel; Boolean.TRUE gives the reverse.
        if ((dirtyFlags & 0xaL) != 0) {
                // read sortDescShown
                booleanSortDescShown = androidx.databinding.ViewDataBinding.safeUnbox(sortDescShown);
                // read !(sortDescShown)
                booleanNotSortDescShown = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!booleanSortDescShown));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null entry every local keeps its default. The texts and icon URL become
                // null; score, divider, player count and lightGameView are hidden; and
                // downloadButton shows because the not-H5 flag is true.
                if (rankItem != null) {
                    // read rankItem.showPlayersNum()
                    showPlayersNumRankItem = rankItem.showPlayersNum();
                    // read rankItem.iconUrl
                    iconUrlRankItem = rankItem.getIconUrl();
                    // read rankItem.canShowDivision1()
                    canShowDivision1RankItem = rankItem.canShowDivision1();
                    // read rankItem.gameTagList
                    taglistRankItem = rankItem.getGameTagList();
                    // read rankItem.canShowScore()
                    canShowScoreRankItem = rankItem.canShowScore();
                    // read rankItem.scoreDesc
                    scoreDescRankItem = rankItem.getScoreDesc();
                    // read rankItem.gameNamePrefix
                    gameNamePrefixRankItem = rankItem.getGameNamePrefix();
                    // read rankItem.playersNum
                    playersNumRankItem = rankItem.getPlayersNum();
                    // read rankItem.isH5Game
                    isH5GameRankItem = rankItem.isH5Game();
                }


                // read !(rankItem.isH5Game)
                viewDataBindingSafeUnboxIsH5GameiOSVisibleAndroidGone = !(isH5GameRankItem);
        }
        // For example, an H5 entry shows lightGameView and hides downloadButton, and a regular
        // game flips both. scoreIcon and scoreText share one flag, so they always appear or hide
        // together.
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the entry's tag list with the fixed arguments 2 and false. A null list is
            // passed on unchanged.
            TagBindingAdapter.setTagViewInfo(this.orderLayout, taglistRankItem, 2, false);
            BindingAdapters.bindViewVisibility(this.downloadButton, viewDataBindingSafeUnboxIsH5GameiOSVisibleAndroidGone);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, iconUrlRankItem, null);
            BindingAdapters.bindViewVisibility(this.scoreIcon, canShowScoreRankItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreDescRankItem);
            BindingAdapters.bindViewVisibility(this.scoreText, canShowScoreRankItem);
            BindingAdapters.bindViewVisibility(this.division1, canShowDivision1RankItem);
            BindingAdapters.bindViewVisibility(this.lightGameView, isH5GameRankItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameNamePrefixRankItem);
            // The text and the visibility of playersText come from separate getters, so a count
            // can be set while the view stays hidden.
            BindingAdapters.bindPlayingCount(this.playersText, playersNumRankItem);
            BindingAdapters.bindViewVisibility(this.playersText, showPlayersNumRankItem);
        }
        // Runs only on a full refresh. The listener object and the marquee setting never change,
        // so they are applied once rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.gameItemRoot.setOnClickListener(clickListener);
            MarqueeBindingAdapter.setMarqueeEnabled(this.titleText, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindViewVisibility(this.topIcon, booleanSortDescShown);
            BindingAdapters.bindViewVisibility(this.tagLabel, booleanNotSortDescShown);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // rankItem != null
        boolean rankItemJavaLangObjectNull = false;
        // Both fields are read at tap time, so a handler or entry set after the last binding pass
        // is still used.
        GameClickHandler clickHandler = mOnGameClickListener;
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result rankItem = mRankItem;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        rankItemJavaLangObjectNull = (rankItem) != (null);
        // A tap that arrives before both the handler and the entry are set does nothing.
        if ((clickHandlerJavaLangObjectNull) && (rankItemJavaLangObjectNull)) {
            clickHandler.onGameClick(rankItem.getGameId());
        }
    }
}
