/*
 * Binds one game-card item view to a CardGameListBean held in mCardGame. Views are gathered once
 * into a slot array, and the constructor hands them to the superclass and then schedules a first
 * bind. setCardGame and setItem store the bean, set dirty bit 0x1 and request a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under a lock, reads
 * every bean property once, and pushes the values to the views through binding adapters. Access to
 * mDirtyFlags is synchronized on the instance, while mCardGame is written outside the lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

/**
 * Concrete binding whose view fields come from the superclass, apart from rootLayout, which is
 * held here.
 */
public class ItemNewGameVideoSubCardBindingImpl extends ItemNewGameVideoSubCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 21 of the bindings array are the views found by id. Slots 0 to 10 are filled
        // by mapBindings from tagged views, and the constructor below reads them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 11);
        sViewsWithIds.put(R.id.cv_img, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
        sViewsWithIds.put(R.id.ol_tag, 14);
        sViewsWithIds.put(R.id.card_video, 15);
        sViewsWithIds.put(R.id.fl_dkVideo, 16);
        sViewsWithIds.put(R.id.players_text, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.tags_text, 19);
        sViewsWithIds.put(R.id.tag_layout, 20);
        sViewsWithIds.put(R.id.content_layout, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemNewGameVideoSubCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 22-slot array indexed as sViewsWithIds and
        // the tags dictate. The three-argument constructor then picks views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ItemNewGameVideoSubCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters, and each index
        // must match its slot. A swapped index would hand a view of the wrong type to the cast or
        // the wrong field.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.card.RadiusCardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[5]
            , (android.view.View) bindings[9]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.dalsalor.common.view.OrderLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Tags used only to locate views during mapping are cleared so they do not linger on the
        // bound views.
        this.ivIcon.setTag(null);
        this.ivOfficialIcon.setTag(null);
        this.ivScoreIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGameName.setTag(null);
        this.vsvGame.setTag(null);
        this.vvDividing.setTag(null);
        this.weekHotGameItemTitle.setTag(null);
        this.weekHotGameItemVote.setTag(null);
        this.weekHotGameTagsTv.setTag(null);
        this.weekHotPlayCountTv.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the bind pass it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. The constructor's call therefore replaces the
                // all-ones initial value with 0x2. Since 0x2 falls inside the 0x3 mask, a full
                // bind still runs, plus the marquee step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the only id accepted here, and it routes to setCardGame. Any other id returns
        // false so the caller knows it was not handled.
        if (215 == variableId) {
            setCardGame((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable RecommendResultBean.CardGameListBean CardGame) {
        // The field is written before the flag is set, so the scheduled bind reads the new bean.
        // notifyPropertyChanged lets observers of id 215 react.
        this.mCardGame = CardGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no observable fields (local field count 0).
        // Changes inside the bean never trigger a rebind; only setCardGame does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setCardGame arriving mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int cardGameIsOfficial = 0;
        boolean cardGameIsOfficialIntNotEquals0 = false;
        float cardGameScore = 0;
        boolean cardGameStringIsEmptyCardGamePlayersNum = false;
        java.util.List<java.lang.String> cardGameTagList = null;
        boolean cardGameStringIsEmptyCardGameChoicenessTagIcon = false;
        boolean cardGameHasChoicenessTagIcon = false;
        java.lang.String cardGameGameIcon = null;
        Drawable cardGameBackGround = null;
        float cardGamePaddingTop = 0;
        java.lang.String cardGameGameNamePrefix = null;
        java.lang.String cardGamePlayersNum = null;
        boolean notCardGameStringIsEmptyCardGamePlayersNum = false;
        java.lang.String cardGameGameNameSuffix = null;
        java.lang.String stringIsEmptyCardGameLabelSmallIcon = null;
        java.lang.String cardGameChoicenessTagIcon = null;
        // mCardGame is read once into a local, so the whole pass uses one bean even if the field
        // is replaced meanwhile.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame = mCardGame;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stand. Score 0 hides the score icon and vote
                // views, and isOfficial 0 hides the official icon. stringIsEmpty is never called,
                // so its result stays false and the negated flag is true, leaving the divider and
                // players text visible.
                if (cardGame != null) {
                    // read cardGame.hasChoicenessTagIcon()
                    cardGameHasChoicenessTagIcon = cardGame.hasChoicenessTagIcon();
                    // read cardGame.gameIcon
                    cardGameGameIcon = cardGame.getGameIcon();
                    // read cardGame.backGround
                    cardGameBackGround = cardGame.getBackGround();
                    // read cardGame.paddingTop
                    cardGamePaddingTop = cardGame.getPaddingTop();
                    // read cardGame.gameNamePrefix
                    cardGameGameNamePrefix = cardGame.getGameNamePrefix();
                    // read cardGame.playersNum
                    cardGamePlayersNum = cardGame.getPlayersNum();
                    // read cardGame.tagList
                    cardGameTagList = cardGame.getTagList();
                    // read cardGame.score
                    cardGameScore = cardGame.getScore();
                    // read cardGame.gameNameSuffix
                    cardGameGameNameSuffix = cardGame.getGameNameSuffix();
                    // read cardGame.isOfficial
                    cardGameIsOfficial = cardGame.getIsOfficial();
                    // read cardGame.labelSmallIcon
                    stringIsEmptyCardGameLabelSmallIcon = cardGame.getLabelSmallIcon();
                    // read cardGame.choicenessTagIcon
                    cardGameChoicenessTagIcon = cardGame.getChoicenessTagIcon();
                }


                // read cardGame.score != 0
                cardGameStringIsEmptyCardGameChoicenessTagIcon = (cardGameScore) != (0);
                // read cardGame.isOfficial != 0
                cardGameIsOfficialIntNotEquals0 = (cardGameIsOfficial) != (0);
                // stringIsEmpty is an instance method of the bean, so it runs only when a bean
                // exists.
                if (cardGame != null) {
                    // read cardGame.stringIsEmpty(cardGame.playersNum)
                    cardGameStringIsEmptyCardGamePlayersNum = cardGame.stringIsEmpty(cardGamePlayersNum);
                }
                // read !cardGame.stringIsEmpty(cardGame.playersNum)
                notCardGameStringIsEmptyCardGamePlayersNum = !cardGameStringIsEmptyCardGamePlayersNum;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten whenever either dirty bit is set. There is no per-property
            // tracking, so a new bean refreshes all of them.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivIcon, cardGameGameIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.ivOfficialIcon, cardGameIsOfficialIntNotEquals0);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivOfficialIcon, stringIsEmptyCardGameLabelSmallIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.ivScoreIcon, cardGameStringIsEmptyCardGameChoicenessTagIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, cardGameBackGround);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, cardGamePaddingTop);
            // The name is split: the suffix goes to tvGameName through its adapter, and the prefix
            // becomes the text of weekHotGameItemTitle.
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.tvGameName, cardGameGameNameSuffix);
            this.vsvGame.setUrlImage(cardGameChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.vsvGame, cardGameHasChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.vvDividing, notCardGameStringIsEmptyCardGamePlayersNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekHotGameItemTitle, cardGameGameNamePrefix);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.weekHotGameItemVote, cardGameStringIsEmptyCardGameChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.weekHotGameItemVote, cardGameScore);
            // weekHotPlayCountTv receives the tag list, while weekHotGameTagsTv receives the
            // players count and is shown only when that count is non-empty.
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.weekHotPlayCountTv, cardGameTagList);
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.weekHotGameTagsTv, cardGamePlayersNum);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.weekHotGameTagsTv, notCardGameStringIsEmptyCardGamePlayersNum);
        }
        // Only bit 0x2 reaches here, which means after invalidateAll, not after setCardGame. The
        // marquee is therefore enabled on the first bind and not repeated for each new bean.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.weekHotGameItemTitle, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardGame
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean Item) {
        // mItem is kept equal to the card-game bean, and the rebind request comes from
        // setCardGame.
        this.mItem = Item;
        setCardGame(Item);
    }
}
