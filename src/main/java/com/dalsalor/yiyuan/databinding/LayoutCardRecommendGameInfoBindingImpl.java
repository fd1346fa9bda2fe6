/*
 * Binds one recommended-game card. setGameInfo stores the game and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and either one schedules a rebind that later runs executeBindings.
 * executeBindings takes and clears the dirty bits under the lock and reads each field of the game
 * once, keeping defaults when the game is null. It then derives the visibility flags and writes
 * every value into the views through the project's binding adapters. The score, tag and
 * player-count flags depend on one another, so the order of derivation inside executeBindings
 * matters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class LayoutCardRecommendGameInfoBindingImpl extends LayoutCardRecommendGameInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slot in the bindings array that mapBindings fills. Slots 12 to
     * 15 are found by id; the lower slots hold the root and the views the layout tags for binding
     * expressions.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 12);
        sViewsWithIds.put(R.id.space_margin_top, 13);
        sViewsWithIds.put(R.id.iv_icon, 14);
        sViewsWithIds.put(R.id.ol_tag, 15);
    }

    /**
     * mapBindings walks root and collects 16 views, in slots 0 to 15, into one array. The other
     * constructor then casts that array into typed fields.
     */
    public LayoutCardRecommendGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the superclass in its parameter
     * order. A layout whose view types differ from these casts fails here with ClassCastException.
     */
    public LayoutCardRecommendGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsalor.common.view.OrderLayout) bindings[15]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[4]
            , (androidx.legacy.widget.Space) bindings[5]
            , (androidx.legacy.widget.Space) bindings[13]
            , (androidx.legacy.widget.Space) bindings[12]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
        );
        // Clears the binding tags that mapBindings used to locate these views, so the tags no
        // longer stay on the views.
        this.cardLayout.setTag(null);
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.gameLabel.setTag(null);
        this.spaceTop.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.rankText.setTag(null);
        this.downloadText.setTag(null);
        this.tagText.setTag(null);
        this.divider.setTag(null);
        this.footerDivider.setTag(null);
        // Links root to this binding so the library can find the binding from the view later.
        setRootTag(root);
        // Queues the first bind even if setGameInfo is never called. That pass writes the
        // defaults: false flags, null strings and a zero score.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound, and it also gates the one-time marquee
                // setup. The assignment replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, means a bind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted, the same id that setGameInfo reports to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. An
        // object of the wrong type throws ClassCastException at the cast.
        if (66 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.RankCardChartsInfo.RankCardGameInfo GameInfo) {
        // The game may be null. The views change only when executeBindings runs, not here.
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setGameInfo that arrives during
        // the bind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isWelfareGame = false;
        java.lang.String gameNameSuffix = null;
        java.util.List<java.lang.String> tagList = null;
        java.lang.String coverImageIcon = null;
        java.lang.String gamePrefixName = null;
        boolean score1 = false;
        boolean barVisible = false;
        boolean qualityLabelVisible = false;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.RankCardChartsInfo.RankCardGameInfo gameInfo1 = mGameInfo;
        boolean gamePlaying = false;
        java.lang.String qualityGameTagUrl = null;
        float score2 = 0f;
        java.lang.String playInfo = null;

        // A mask of 0x3 means the game changed or a full refresh was asked for. With a null game
        // every value keeps its default, so the score stays 0f and score1 is false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameInfo1 != null) {
                    // read gameInfo.score
                    score2 = gameInfo1.getScore();
                    // read gameInfo.gameNamePrefix
                    gamePrefixName = gameInfo1.getGameNamePrefix();
                    // read gameInfo.hasChoicenessTagIcon
                    qualityLabelVisible = gameInfo1.hasChoicenessTagIcon();
                    // read gameInfo.gameIcon
                    coverImageIcon = gameInfo1.getGameIcon();
                    // read gameInfo.choicenessTagIcon
                    qualityGameTagUrl = gameInfo1.getChoicenessTagIcon();
                    // read gameInfo.playersNum
                    playInfo = gameInfo1.getPlayersNum();
                    // read gameInfo.gameNameSuffix
                    gameNameSuffix = gameInfo1.getGameNameSuffix();
                    // read gameInfo.tagList
                    tagList = gameInfo1.getTagList();
                }


                // read gameInfo.score != 0
                score1 = (score2) != (0f);
            // Bits 0x20 and 0x10 record the score branch for this pass only. Bit 0x10 (zero score)
            // is what enables the tag check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(score1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // gamePlaying ends true when the bean reports the player-count string as not
                // empty. With a null game it also ends true, because the false default is negated.
                if (gameInfo1 != null) {
                    // read gameInfo.stringIsEmpty(playersNum)
                    gamePlaying = gameInfo1.stringIsEmpty(playInfo);
                }
                // read !gameInfo.stringIsEmpty(playersNum)
                gamePlaying = !gamePlaying;
        }

        // Tags are read only when the score is zero, because a nonzero score already makes
        // isPlayingVisible true. With a null game and a zero score, isWelfareGame ends true from
        // negating its default.
        if ((dirtyFlags & 0x10L) != 0) {

                if (gameInfo1 != null) {
                    // read gameInfo.tagEmpty
                    isWelfareGame = gameInfo1.isTagEmpty();
                }
                // read !gameInfo.tagEmpty
                isWelfareGame = !isWelfareGame;
        }

        boolean isPlayingVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a score of 4.5 gives true without reading the tags. A score of 0 with a
            // non-empty tag list gives true. A score of 0 with empty tags gives false.
            isPlayingVisible = score1 ? true : isWelfareGame;
            if ((dirtyFlags & 0x3L) != 0) {
                if(isPlayingVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the top space shows when the score, the tags or the player count are shown
        if ((dirtyFlags & 0x3L) != 0) {
            barVisible = isPlayingVisible ? true : gamePlaying;
        }

        // All views are written in one pass, so a new game replaces every text, image and
        // visibility on the card together.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.coverImage, coverImageIcon, null);
            // badgeImage, rankText and footerDivider follow the nonzero-score flag, while infoText
            // and divider follow the player-count flag.
            BindingAdapters.bindViewVisibility(this.badgeImage, score1);
            this.gameLabel.setUrlImage(qualityGameTagUrl);
            BindingAdapters.bindViewVisibility(this.gameLabel, qualityLabelVisible);
            BindingAdapters.bindViewVisibility(this.spaceTop, barVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gamePrefixName);
            BindingAdapters.bindPlayingCount(this.infoText, playInfo);
            BindingAdapters.bindViewVisibility(this.infoText, gamePlaying);
            BindingAdapters.bindScore(this.rankText, score2);
            BindingAdapters.bindViewVisibility(this.rankText, score1);
            GameSuffixBindingAdapter.bindGameSuffix(this.downloadText, gameNameSuffix);
            BindingAdapters.bindTypeLabels(this.tagText, tagList);
            BindingAdapters.bindViewVisibility(this.divider, gamePlaying);
            BindingAdapters.bindViewVisibility(this.footerDivider, score1);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, not after setGameInfo alone, so the marquee is switched
            // on after construction or after invalidateAll.
            MarqueeBindingAdapter.setMarqueeEnabled(this.rankText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
