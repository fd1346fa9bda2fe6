/*
 * Binds one recommendation card to a RecommendResultBean. The constructor fills 23 view slots from
 * the layout, keeps the five views the base class lacks, clears their tags and schedules a first
 * rebind. setRecommendResult stores the bean and marks bit 0x1. executeBindings later reads the
 * bean and its nested game object and pushes text, images, padding and visibility into the views.
 * mDirtyFlags is shared between these methods and guarded by synchronizing on this; the bean's
 * showTitle value switches the card between a padded layout with a rounded cover and a flat one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.MarginBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemRecommendSingleGameVideoBindingImpl extends ItemRecommendSingleGameVideoBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for this.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array. These five views (slots 18 to 22) are
        // found by id; the remaining slots are found through tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_dkVideo, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.ll_game_type_root, 20);
        sViewsWithIds.put(R.id.ol_tag, 21);
        sViewsWithIds.put(R.id.tag_layout, 22);
    }
    /**
     * Views that exist only in this subclass, taken from slots 0, 1, 13, 15 and 16 of the bindings
     * array.
     */
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.view.View playersDivider;
    @NonNull
    public final android.view.View descDivider;
    @NonNull
    public final android.widget.ImageView descIcon;

    public ItemRecommendSingleGameVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates one slot per view (23) and lets mapBindings fill them by walking root. The
        // slot numbers must agree with sViewsWithIds and with the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludedLayouts, sViewsWithIds));
    }
    public ItemRecommendSingleGameVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the base constructor, so a slot holding a
        // different view type fails with ClassCastException here. The 0 is the number of
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dalsalor.common.view.OrderLayout) bindings[21]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            );
        // The tags were only needed to locate these views during mapping, so they are reset to
        // null once the views are held in fields.
        this.cardCover.setTag(null);
        this.labelIcon.setTag(null);
        this.tagIcon.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.playersDivider = (android.view.View) bindings[13];
        this.playersDivider.setTag(null);
        this.descDivider = (android.view.View) bindings[15];
        this.descDivider.setTag(null);
        this.descIcon = (android.widget.ImageView) bindings[16];
        this.descIcon.setTag(null);
        this.qualityLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.gameName.setTag(null);
        this.divider.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.namePrefix.setTag(null);
        this.score.setTag(null);
        this.tagList.setTag(null);
        this.playersNum.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last so that the
        // first rebind runs only after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both bits pass the
                // 0x3 tests in executeBindings, so no bean update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 215 is accepted. Any other id returns false and changes nothing, and a value
        // that is not a RecommendResultBean fails with ClassCastException in the cast.
        if (215 == variableId) {
            setRecommendResult((com.dalsalor.yiyuan.bean.details.RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendResult(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean RecommendResult) {
        this.mRecommendResult = RecommendResult;
        synchronized(this) {
            // ORed rather than assigned, so a full rebind (0x2) that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of property 215 before the rebind is scheduled.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the flags under the lock, so a bean set while the views
            // are updated marks new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when recommendResult or singleGameVo is null, but the padding and
        // radius values below are always recomputed from showTitle.
        java.lang.String recommendResultSingleGameVoGameNameSuffix = null;
        float recommendResultSingleGameVoScore = 0;
        java.lang.String recommendResultDescbe = null;
        java.util.List<java.lang.String> recommendResultSingleGameVoTagList = null;
        java.lang.String recommendResultSingleGameVoPlayersNum = null;
        boolean recommendResultSingleGameVoHasChoicenessGameIcon = false;
        java.lang.String recommendResultSingleGameVoLabelBigIcon = null;
        java.lang.String recommendResultTitle = null;
        java.lang.String recommendResultSingleGameVoChoicenessTagIcon = null;
        boolean recommendResultShowTitle = false;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean recommendResult = mRecommendResult;
        boolean recommendResultSingleGameVoStringIsEmptyPlayersNum = false;
        boolean recommendResultSingleGameVoHasLabelBigIcon = false;
        java.lang.String recommendResultSingleGameVoGameNamePrefix = null;
        boolean hasScore = false;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.SingleGameVoBean singleGameVo = null;
        boolean recommendResultHasShowDescbe = false;
        float cardViewGetResourcesGetDimensionTitlePaddingLr = 0;
        float containerPaddingHor = 0;
        float cardInsideRadius = 0;

        // Either bit 0x1 or bit 0x2 leads here, so any bean change or full invalidation recomputes
        // every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, showTitle stays false, so the flat layout values are chosen
                // below.
                if (recommendResult != null) {
                    // read recommendResult.singleGameVo
                    singleGameVo = recommendResult.getSingleGameVo();
                    // read recommendResult.hasShowDescbe
                    recommendResultHasShowDescbe = recommendResult.hasShowDescbe();
                    // read recommendResult.title
                    recommendResultTitle = recommendResult.getTitle();
                    // read recommendResult.showTitle
                    recommendResultShowTitle = recommendResult.showTitle();
                    // read recommendResult.descbe
                    recommendResultDescbe = recommendResult.getDescbe();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (recommendResultShowTitle) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // With a null game object, score stays 0, so hasScore is false and the score, tag
                // icon and split are hidden.
                if (singleGameVo != null) {
                    // read recommendResult.singleGameVo.gameNameSuffix
                    recommendResultSingleGameVoGameNameSuffix = singleGameVo.getGameNameSuffix();
                    // read recommendResult.singleGameVo.hasLabelBigIcon
                    recommendResultSingleGameVoHasLabelBigIcon = singleGameVo.hasLabelBigIcon();
                    // read recommendResult.singleGameVo.gameNamePrefix
                    recommendResultSingleGameVoGameNamePrefix = singleGameVo.getGameNamePrefix();
                    // read recommendResult.singleGameVo.tagList
                    recommendResultSingleGameVoTagList = singleGameVo.getTagList();
                    // read recommendResult.singleGameVo.score
                    recommendResultSingleGameVoScore = singleGameVo.getScore();
                    // read recommendResult.singleGameVo.labelBigIcon
                    recommendResultSingleGameVoLabelBigIcon = singleGameVo.getLabelBigIcon();
                    // read recommendResult.singleGameVo.hasChoicenessGameIcon
                    recommendResultSingleGameVoHasChoicenessGameIcon = singleGameVo.hasChoicenessGameIcon();
                    // read recommendResult.singleGameVo.choicenessTagIcon
                    recommendResultSingleGameVoChoicenessTagIcon = singleGameVo.getChoicenessTagIcon();
                    // read recommendResult.singleGameVo.playersNum
                    recommendResultSingleGameVoPlayersNum = singleGameVo.getPlayersNum();
                }
                // read recommendResult.singleGameVo.score != 0
                hasScore = (recommendResultSingleGameVoScore != 0) ? true : false;
                // read recommendResult.showTitle ? 0 : root.getResources().getDimension(R.dimen.home_card_lr_content_padding)
                cardViewGetResourcesGetDimensionTitlePaddingLr = (recommendResultShowTitle) ? 0 : contentLayout.getResources().getDimension(R.dimen.home_card_lr_content_padding);
                // read recommendResult.showTitle ? contentContainer.getResources().getDimension(R.dimen.home_card_hor_padding) : 0
                containerPaddingHor = (recommendResultShowTitle) ? contentContainer.getResources().getDimension(R.dimen.home_card_hor_padding) : 0;
                // read recommendResult.showTitle ? cardCover.getResources().getDimension(R.dimen.home_card_inside_radius) : 0
                cardInsideRadius = (recommendResultShowTitle) ? cardCover.getResources().getDimension(R.dimen.home_card_inside_radius) : 0;

            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 records a nonzero score and gates the tag count below; 0x4 records its
                // absence.
                if(hasScore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !recommendResult.singleGameVo.stringIsEmpty(recommendResult.singleGameVo.playersNum)
                recommendResultSingleGameVoStringIsEmptyPlayersNum = !((singleGameVo != null) ? singleGameVo.stringIsEmpty(recommendResultSingleGameVoPlayersNum) : false);
        }

        boolean hasTags = false;
        // This runs only when bit 0x8 was set, that is, when the score is nonzero. Otherwise
        // hasTags stays false, and that does not matter because the split needs both. A null list
        // counts as size 0, so a score of 4.5 with two tags gives true.
        if ((dirtyFlags & 0x8L) != 0) {
            // read recommendResult.singleGameVo.tagList.size() > 0
            hasTags = (recommendResultSingleGameVoTagList != null ? recommendResultSingleGameVoTagList.size() : 0) > 0;
        }

        // the split is shown only when there is a score and at least one tag
        boolean showGameSplit = false;
        if ((dirtyFlags & 0x3L) != 0) {
            showGameSplit = hasScore ? hasTags : false;
        }
        // Every adapter receives the values computed above, defaults included, so a null bean
        // resets these views instead of leaving the previous bean's content.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setCardViewRadius(cardCover, cardInsideRadius);
            ImageBindingAdapter.setImageUrl(labelIcon, recommendResultSingleGameVoLabelBigIcon);
            BindingAdapters.bindViewVisibility(labelIcon, recommendResultSingleGameVoHasLabelBigIcon);
            BindingAdapters.bindViewVisibility(tagIcon, hasScore);
            // This call and the one on contentLayout further down apply the pair of paddings
            // chosen from showTitle together.
            MarginBindingAdapter.bindPaddingHorizontal(contentContainer, containerPaddingHor);
            BindingAdapters.bindViewVisibility(playersDivider, recommendResultSingleGameVoStringIsEmptyPlayersNum);
            BindingAdapters.bindViewVisibility(descDivider, recommendResultHasShowDescbe);
            BindingAdapters.bindViewVisibility(descIcon, recommendResultHasShowDescbe);
            // qualityLabel receives its image through its own setter, while its visibility comes
            // separately from hasChoicenessGameIcon.
            this.qualityLabel.setUrlImage(recommendResultSingleGameVoChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(qualityLabel, recommendResultSingleGameVoHasChoicenessGameIcon);
            MarginBindingAdapter.bindPaddingHorizontal(this.contentLayout, cardViewGetResourcesGetDimensionTitlePaddingLr);
            GameSuffixBindingAdapter.bindGameSuffix(gameName, recommendResultSingleGameVoGameNameSuffix);
            BindingAdapters.bindViewVisibility(divider, showGameSplit);
            // The description text and the two description icons share the hasShowDescbe flag, so
            // they appear and disappear together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(description, recommendResultDescbe);
            BindingAdapters.bindViewVisibility(description, recommendResultHasShowDescbe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, recommendResultTitle);
            BindingAdapters.bindViewVisibility(title, recommendResultShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(namePrefix, recommendResultSingleGameVoGameNamePrefix);
            BindingAdapters.bindViewVisibility(score, hasScore);
            // bindScore gets the raw float even when it is 0; the view is hidden in that case by
            // the visibility call above.
            BindingAdapters.bindScore(score, recommendResultSingleGameVoScore);
            BindingAdapters.bindTypeLabels(tagList, recommendResultSingleGameVoTagList);
            BindingAdapters.bindPlayingCount(playersNum, recommendResultSingleGameVoPlayersNum);
        }
        // This runs only on a full rebind (0x2), not on each bean change, so the marquee is turned on
        // once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            MarqueeBindingAdapter.setMarqueeEnabled(score, java.lang.Boolean.TRUE);
        }
    }
    // bit 0x1: recommendResult changed, bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
