/*
 * Fills a game card from one RecommendResultBean.CardGameListBean: name prefix and suffix, status
 * text, score and its icon, a quality label image, a recommendation text and a tag list.
 * setCardGameList stores the bean, sets dirty bit 0x1 and requests a rebind, and setVariable and
 * setData both route to it. executeBindings takes the flags under lock, reads every property once
 * and pushes the values through the project's binding adapters. Bit 0x2, set only by
 * invalidateAll, also turns on the marquee of the name view, so a bean change alone never touches
 * the marquee.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

public class NewCardCollectListBindingImpl extends NewCardCollectListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns array slots 9 to 17 to views that have ids but no binding expression. Slots 0 to
        // 8 are the root and the bound views, located by their binding tags, so the array has 18
        // entries.
        sViewsWithIds.put(R.id.rl_card_root_item, 9);
        sViewsWithIds.put(R.id.fl_dkVideo, 10);
        sViewsWithIds.put(R.id.iv_item_picture, 11);
        sViewsWithIds.put(R.id.cl_new_actives_root, 12);
        sViewsWithIds.put(R.id.new_card_space, 13);
        sViewsWithIds.put(R.id.ll_game_type_root, 14);
        sViewsWithIds.put(R.id.tag_division, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.top_item_tips, 17);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;

    public NewCardCollectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public NewCardCollectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must agree with sViewsWithIds and the layout's tags. For example,
        // slot 1 is the marquee name view, and slot 8, kept in mboundView8, is the status text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Clears the binding tags on the views that executeBindings writes to.
        this.gameNameView.setTag(null);
        this.gameNameSuffixView.setTag(null);
        this.scoreIcon.setTag(null);
        this.scoreView.setTag(null);
        this.choicenessLabel.setTag(null);
        this.recommendDescView.setTag(null);
        this.tagListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which both passes the 0x3 test and enables the
                // marquee branch on the next bind.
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
        // Only id 215 is handled. This path calls setCardGameList, not setData, so mData stays
        // unchanged.
        if (215 == variableId) {
            setCardGameList((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGameList(@Nullable RecommendResultBean.CardGameListBean CardGameList) {
        this.mCardGameList = CardGameList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable accepts, then schedules
        // executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when cardGameList is null: texts and list null, score 0f,
        // and both flags false.
        boolean cardGameListHasChoicenessTagIcon = false;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGameList = mCardGameList;
        float cardGameListScore = 0f;
        java.lang.String cardGameListRecommendDesc = null;
        java.lang.String cardGameListGameNameSuffix = null;
        java.lang.String cardGameListStatusDesc = null;
        java.util.List<java.lang.String> cardGameListTagList = null;
        java.lang.String cardGameListGameNamePrefix = null;
        java.lang.String cardGameListChoicenessTagIcon = null;
        boolean cardGameListScoreJavaLangFloatFloat0F = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every default in place. That hides the score icon, the score
                // and the quality label, and passes null to every text setter.
                if (cardGameList != null) {
                    // read cardGameList.hasChoicenessTagIcon()
                    cardGameListHasChoicenessTagIcon = cardGameList.hasChoicenessTagIcon();
                    // read cardGameList.gameNamePrefix
                    cardGameListGameNamePrefix = cardGameList.getGameNamePrefix();
                    // read cardGameList.recommendDesc
                    cardGameListRecommendDesc = cardGameList.getRecommendDesc();
                    // read cardGameList.tagList
                    cardGameListTagList = cardGameList.getTagList();
                    // read cardGameList.score
                    cardGameListScore = cardGameList.getScore();
                    // read cardGameList.gameNameSuffix
                    cardGameListGameNameSuffix = cardGameList.getGameNameSuffix();
                    // read cardGameList.statusDesc
                    cardGameListStatusDesc = cardGameList.getStatusDesc();
                    // read cardGameList.choicenessTagIcon
                    cardGameListChoicenessTagIcon = cardGameList.getChoicenessTagIcon();
                }


                // read cardGameList.score != 0f
                cardGameListScoreJavaLangFloatFloat0F = (cardGameListScore) != (0f);
        }
        // Example: a bean with score 8.5 gives a true score flag, so the score icon and score view
        // are shown with 8.5. A score of exactly 0f hides both, whatever the other fields hold.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, cardGameListStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, cardGameListGameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.gameNameSuffixView, cardGameListGameNameSuffix);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreIcon, cardGameListScoreJavaLangFloatFloat0F);
            com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.scoreView, cardGameListScore);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreView, cardGameListScoreJavaLangFloatFloat0F);
            // The label image URL is set even when hasChoicenessTagIcon is false, because
            // visibility is decided separately on the next call.
            this.choicenessLabel.setUrlImage(cardGameListChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.choicenessLabel, cardGameListHasChoicenessTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendDescView, cardGameListRecommendDesc);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.tagListView, cardGameListTagList);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only after invalidateAll, including the call in the constructor, so the marquee
            // is switched on once per full invalidation rather than on every bean change.
            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.gameNameView, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean Data) {
        // Stores the bean for getData and then binds it through setCardGameList, so one call
        // updates both fields and schedules a rebind.
        this.mData = Data;
        setCardGameList(Data);
    }
}
