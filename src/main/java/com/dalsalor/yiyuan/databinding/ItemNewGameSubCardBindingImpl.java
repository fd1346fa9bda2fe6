/*
 * Concrete binding that copies a CardGameListBean into the sub card views. Each setter stores a
 * variable, sets a bit in mDirtyFlags under the object lock and calls requestRebind, which later
 * runs executeBindings. That method takes and clears the flags, reads all bean values once, then
 * passes them to static binding adapters. The constructor ends with invalidateAll, so the first
 * pass sets bit 0x4 and binds both the bean-driven views and the one-time marquee setting.
 * sIncludes and sViewsWithIds describe the layout to mapBindings, which finds the views that the
 * constructor stores.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemNewGameSubCardBindingImpl extends ItemNewGameSubCardBinding  {

    /**
     * Null because the layout has no included bindings to set up.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 11 to 26 to views that have an ID but no binding expression; slots 0
        // to 10 come from views that carry binding tags, so the 27-slot array covers both groups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_game, 11);
        sViewsWithIds.put(R.id.cv_img, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
        sViewsWithIds.put(R.id.ol_tag, 14);
        sViewsWithIds.put(R.id.card_video, 15);
        sViewsWithIds.put(R.id.fl_img, 16);
        sViewsWithIds.put(R.id.cl_loading, 17);
        sViewsWithIds.put(R.id.iv_loading, 18);
        sViewsWithIds.put(R.id.rl_title, 19);
        sViewsWithIds.put(R.id.tv_bg_title, 20);
        sViewsWithIds.put(R.id.tags_text, 21);
        sViewsWithIds.put(R.id.tag_divider, 22);
        sViewsWithIds.put(R.id.game_layout, 23);
        sViewsWithIds.put(R.id.game_container, 24);
        sViewsWithIds.put(R.id.tag_layout, 25);
        sViewsWithIds.put(R.id.players_text, 26);
    }

    /**
     * Finds all 27 views in one walk of the tree, then delegates to the array constructor.
     */
    public ItemNewGameSubCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ItemNewGameSubCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter, in parameter order;
        // a slot paired with the wrong parameter would fail here with ClassCastException. The 0
        // means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (com.dalsalor.common.view.OrderLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // These views carried the binding tags that mapBindings used to find them; clearing the
        // tags frees them, and setRootTag then links the root back to this binding.
        this.ivGameIcon.setTag(null);
        this.ivOfficialIcon.setTag(null);
        this.ivScoreIcon.setTag(null);
        this.llGameName.setTag(null);
        this.tvGameName.setTag(null);
        this.qualityGame.setTag(null);
        this.tagDividing.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVote.setTag(null);
        this.weekHotGameTagsTv.setTag(null);
        this.weekHotPlayCountTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view, even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; 0x4 alone is enough because each bean-driven block
        // tests mask 0x5, which includes it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag word counts, since this binding has no child bindings with pending
            // state of their own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (215 == variableId) {
            setCardGame((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else if (81 == variableId) {
            setChoicenessTag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean CardGame) {
        this.mCardGame = CardGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Only stores the flag; no dirty bit or rebind follows, and executeBindings does not read it.
     */
    public void setChoicenessTag(boolean ChoicenessTag) {
        this.mChoicenessTag = ChoicenessTag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when cardGame is null: null strings and tag list,
        // score 0 and isOfficial 0, so the score and official visibility inputs are false.
        boolean isOfficialGame = false;
        boolean hasPlayersNum = false;
        int androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetIsOfficial0 = 0;
        java.lang.String labelSmallIcon = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameIcon = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNamePrefix0 = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetPlayersNum = null;
        java.util.List<java.lang.String> androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetTagList = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxPojoCardGameStringIsEmptyPojoCardGameGetPlayersNum1 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxPojoCardGameHasChoicenessTagIcon0 = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetChoicenessTagIcon = null;
        float androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore = 0f;
        boolean androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore1 = false;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame = mCardGame;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNameSuffix = null;

        // Mask 0x5 matches either a bean change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (cardGame != null) {
                    // read CardGame.hasChoicenessTagIcon
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameHasChoicenessTagIcon0 = cardGame.hasChoicenessTagIcon();
                    // read CardGame.getGameIcon
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameIcon = cardGame.getGameIcon();
                    // read CardGame.getGameNamePrefix
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNamePrefix0 = cardGame.getGameNamePrefix();
                    // read CardGame.getPlayersNum
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetPlayersNum = cardGame.getPlayersNum();
                    // read CardGame.getTagList
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetTagList = cardGame.getTagList();
                    // read CardGame.getScore
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore = cardGame.getScore();
                    // read CardGame.getGameNameSuffix
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNameSuffix = cardGame.getGameNameSuffix();
                    // read CardGame.getIsOfficial
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetIsOfficial0 = cardGame.getIsOfficial();
                    // read CardGame.getLabelSmallIcon
                    labelSmallIcon = cardGame.getLabelSmallIcon();
                    // read CardGame.getChoicenessTagIcon
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetChoicenessTagIcon = cardGame.getChoicenessTagIcon();
                }

                // score views are shown only for a non-zero score
                androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore1 = androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore != 0f;
                // Any non-zero value counts as official; getIsOfficial returning 1 or 2 both give
                // true.
                isOfficialGame = androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetIsOfficial0 != 0;

                // stringIsEmpty is called on the bean itself, so with a null bean the result stays
                // false and hasPlayersNum below becomes true.
                if (cardGame != null) {
                    // read CardGame.stringIsEmpty(CardGame.getPlayersNum())
                    androidXDatabindingViewDataBindingSafeUnboxPojoCardGameStringIsEmptyPojoCardGameGetPlayersNum1 = cardGame.stringIsEmpty(androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetPlayersNum);
                }

                // read !CardGame.stringIsEmpty(CardGame.getPlayersNum())
                hasPlayersNum = !androidXDatabindingViewDataBindingSafeUnboxPojoCardGameStringIsEmptyPojoCardGameGetPlayersNum1;
        }
        // Runs after every value is computed, because one value feeds several views: a score of
        // 4.5 gives true to the visibility of both ivScoreIcon and tvVote and 4.5 to bindScore,
        // while a score of 0 gives false to both.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivGameIcon, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.ivOfficialIcon, isOfficialGame);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivOfficialIcon, labelSmallIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.ivScoreIcon, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore1);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.tvGameName, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNameSuffix);
            this.qualityGame.setUrlImage(androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.qualityGame, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameHasChoicenessTagIcon0);
            // The divider and weekHotPlayCountTv share hasPlayersNum, so the divider follows
            // whether a player count string is present.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagDividing, hasPlayersNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetGameNamePrefix0);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvVote, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore1);
            com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.tvVote, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetScore);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.weekHotGameTagsTv, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetTagList);
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.weekHotPlayCountTv, androidXDatabindingViewDataBindingSafeUnboxPojoCardGameGetPlayersNum);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.weekHotPlayCountTv, hasPlayersNum);
        }
        // Runs only on a full invalidation, so a plain setCardGame (bit 0x1) leaves the marquee
        // state from the first pass as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.tvTitle, java.lang.Boolean.TRUE);
        }
    }
    // 0x1: cardGame changed, 0x4: full rebind requested by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean Item) {
        // mItem is kept for getItem, then the same bean goes through setCardGame so it is marked
        // dirty and bound; mItem has no binding path of its own.
        this.mItem = Item;
        setCardGame(Item);
    }
}
