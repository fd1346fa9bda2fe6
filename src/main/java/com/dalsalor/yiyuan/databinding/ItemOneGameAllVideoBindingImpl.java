/*
 * Binds one game card item to a GameImageCardListBean. The constructor takes the laid-out views
 * from a 17-slot bindings array, and executeBindings copies the bean's text, icon URL and flags
 * onto them. setItem and invalidateAll only store state, set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then swaps the bits out and, when bit 0x1 or
 * 0x2 was set, rewrites every view it handles in a single pass. Nothing inside the bean is
 * observed, so a change to fields of the same bean object reaches the views only after setItem or
 * invalidateAll is called again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemOneGameAllVideoBindingImpl extends ItemOneGameAllVideoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve for this item.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views found by id and stored in slots 12 to 16 of the bindings array, after slots 0 to
     * 11, which the constructor also reads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.cl_game_info_root, 13);
        sViewsWithIds.put(R.id.ll_game_score_root, 14);
        sViewsWithIds.put(R.id.ll_game_type_root, 15);
        sViewsWithIds.put(R.id.ll_label_root, 16);
    }
    /**
     * tipsSpace sits in slot 10 and belongs only to this class; its visibility flag comes from
     * gameTipsIsShow.
     */
    @NonNull
    public final android.widget.Space tipsSpace;
    /**
     * statusDivider sits in slot 8; its visibility flag is the negation of
     * stringIsEmpty(playersNum).
     */
    @NonNull
    public final android.view.View statusDivider;

    /**
     * Inflation entry point: mapBindings walks root and fills an array of 17 views, indexed by the
     * layout's slot numbers and by sViewsWithIds.
     */
    public ItemOneGameAllVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemOneGameAllVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or a ClassCastException is thrown
        // here. The argument order follows the superclass parameters, not the slot order: the
        // first view argument is slot 13 and the last is slot 12.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dalsalor.common.view.OrderLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[12]
            );
        // The setTag(null) calls drop the marker tags that mapBindings read to locate these views.
        this.titleText.setTag(null);
        this.scoreText.setTag(null);
        this.scoreText.setTag(null);
        this.coverImage.setTag(null);
        this.tipsSpace = (android.widget.Space) bindings[10];
        this.tipsSpace.setTag(null);
        this.statusDivider = (android.view.View) bindings[8];
        this.statusDivider.setTag(null);
        this.tagLayout.setTag(null);
        this.rootCard.setTag(null);
        this.qualityLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.playersText.setTag(null);
        this.infoText.setTag(null);
        // Links root to this binding so the binding can be looked up again from the root view.
        setRootTag(root);
        // Forces the first bind: bit 0x2 makes executeBindings run its update block even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests the mask 0x3,
        // so a pending 0x1 is covered too.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setItem or invalidateAll until the next executeBindings clears the flags.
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
        if (215 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.GameImageCardListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameImageCardListBean CardBean) {
        // The bean is stored before its bit is set, so the rebind requested below reads the new
        // value.
        this.mItem = CardBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of variable 215 are notified before the rebind is requested.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setItem arriving during binding sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.dalsalor.yiyuan.bean.details.GameImageCardListBean CardBean
        com.dalsalor.yiyuan.bean.details.GameImageCardListBean CardBean = mItem;
        java.lang.String CardBeanGameTagShow = null;
        java.lang.String CardBeanTitle = null;
        List<GameTagListBean> CardBeanGameTagList = null;
        java.lang.String CardBeanGameScore = null;
        java.lang.String CardBeanChoicenessArtChannelIcon = null;
        java.lang.String CardBeanGameNamePrefix = null;
        java.lang.String CardBeanPlayersNum = null;
        List<java.lang.String> CardBeanTagList = null;
        java.lang.String CardBeanGameNameSuffix = null;
        boolean CardBeanHasChoicenessGameIconEmpty = false;
        boolean CardBeanStringIsEmptyCardBeanTitleEmpty = false;
        boolean CardBeanGameTipsIsShowCardBeanGameTagShowCardBeanGameTagListBoolean = false;
        boolean CardBeanStringIsEmptyCardBeanGameScore = false;
        boolean CardBeanStringIsEmptyCardBeanPlayersNum = false;
        // The mask 0x3 covers both an item change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null bean every value keeps its default: text is null and every
                    // visibility flag is false, so score and label show, the title and tag views
                    // are hidden, and the divider shows.
                    if (CardBean != null) {
                        // read CardBean.gameTagShow
                        CardBeanGameTagShow = CardBean.getGameTagShow();
                        // read CardBean.title
                        CardBeanTitle = CardBean.getTitle();
                        // read CardBean.gameTagList
                        CardBeanGameTagList = CardBean.getGameTagList();
                        // read CardBean.gameScore
                        CardBeanGameScore = CardBean.getGameScore();
                        // read CardBean.choicenessTagIcon
                        CardBeanChoicenessArtChannelIcon = CardBean.getChoicenessTagIcon();
                        // read CardBean.gameNamePrefix
                        CardBeanGameNamePrefix = CardBean.getGameNamePrefix();
                        // read CardBean.playersNum
                        CardBeanPlayersNum = CardBean.getPlayersNum();
                        // read CardBean.tagList
                        CardBeanTagList = CardBean.getTagList();
                        // read CardBean.gameNameSuffix
                        CardBeanGameNameSuffix = CardBean.getGameNameSuffix();
                        // read CardBean.hasChoicenessGameIcon()
                        CardBeanHasChoicenessGameIconEmpty = CardBean.hasChoicenessGameIcon();
                        // read CardBean.stringIsEmpty(CardBean.title)
                        CardBeanStringIsEmptyCardBeanTitleEmpty = CardBean.stringIsEmpty(CardBeanTitle);
                        // read CardBean.gameTipsIsShow(CardBean.gameTagShow, CardBean.gameTagList)
                        CardBeanGameTipsIsShowCardBeanGameTagShowCardBeanGameTagListBoolean = CardBean.gameTipsIsShow(CardBeanGameTagShow, CardBeanGameTagList);
                        // read CardBean.stringIsEmpty(CardBean.gameScore)
                        CardBeanStringIsEmptyCardBeanGameScore = CardBean.stringIsEmpty(CardBeanGameScore);
                        // read CardBean.stringIsEmpty(CardBean.playersNum)
                        CardBeanStringIsEmptyCardBeanPlayersNum = CardBean.stringIsEmpty(CardBeanPlayersNum);
                    }
        }
        // Same mask as above, so the values just read are always written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, CardBeanGameNamePrefix);
                    // bindGameSuffix and setText both act on scoreText, and setText with the score
                    // runs after the suffix adapter.
                    com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.scoreText, CardBeanGameNameSuffix);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, CardBeanGameScore);
                    // scoreText and coverImage share one flag, the negation of
                    // stringIsEmpty(gameScore); with a null bean that flag is true.
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, !CardBeanStringIsEmptyCardBeanGameScore);
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.coverImage, !CardBeanStringIsEmptyCardBeanGameScore);
                    // tipsSpace and tagLayout get the same gameTipsIsShow(gameTagShow,
                    // gameTagList) result.
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tipsSpace, CardBeanGameTipsIsShowCardBeanGameTagShowCardBeanGameTagListBoolean);
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.statusDivider, !CardBeanStringIsEmptyCardBeanPlayersNum);
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagLayout, CardBeanGameTipsIsShowCardBeanGameTagShowCardBeanGameTagListBoolean);
                    // The tag colours also take hasChoicenessGameIcon, the flag that
                    // qualityLabel's visibility uses below.
                    com.dalsalor.yiyuan.binding.TagBindingAdapter.setBannerTagColors(this.tagLayout, CardBeanGameTagList, CardBeanHasChoicenessGameIconEmpty);
                // The icon URL is null when there is no bean, and it is set before the visibility
                // call.
                this.qualityLabel.setUrlImage(CardBeanChoicenessArtChannelIcon);
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.qualityLabel, CardBeanHasChoicenessGameIconEmpty);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, CardBeanTitle);
                    // The flag passed here is stringIsEmpty(title) itself, not its negation as
                    // with score and players.
                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.subtitleText, CardBeanStringIsEmptyCardBeanTitleEmpty);
                    // With no bean, bindTypeLabels receives a null list and bindPlayingCount a
                    // null string.
                    com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.playersText, CardBeanTagList);
                    com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.infoText, CardBeanPlayersNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CardBean
        flag 1 (0x2L): null
    flag mapping end*/
}
