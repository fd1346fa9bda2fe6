/*
 * Binds one RecommendResultBean to the views of the recommended-game card. The constructor maps
 * the inflated layout into a fixed array of view slots, hands the named views to the parent and
 * clears their binding tags; it then calls invalidateAll. Each setRecommendResult call or
 * invalidate sets a bit in mDirtyFlags and calls requestRebind, and executeBindings later takes a
 * snapshot of those bits, reads the bean and its nested singleGameVo, and pushes visibility, text,
 * images, padding and corner radius into the views through static binding adapters. Bit 0x1 means
 * the bean changed and bit 0x2 means a full invalidate; mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemRecommendSingleGameBindingImpl extends ItemRecommendSingleGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 18 to 22 for views that carry an id but no binding
        // expression; slots 0 to 17 are found through the tags the layout places on bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.ll_game_type_root, 20);
        sViewsWithIds.put(R.id.ol_tag, 21);
        sViewsWithIds.put(R.id.tag_layout, 22);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.view.View mboundView13;
    @NonNull
    public final android.view.View mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;

    public ItemRecommendSingleGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed to mapBindings is the number of slots in the bindings array, one for each
        // of indexes 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ItemRecommendSingleGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the bean is a plain variable, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[18]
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
        // Clearing the tags that mapBindings relied on leaves them free for other uses once the
        // views are mapped.
        this.cardCover.setTag(null);
        this.labelIcon.setTag(null);
        this.tagIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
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
        // Stores this binding on the root view so the data binding runtime can later find the
        // binding from the view.
        setRootTag(root);
        // Forces the first binding pass to write every view even before any bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is absorbed; executeBindings
                // treats 0x2 as covering everything 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags need checking, since this binding observes no fields and has no
            // included child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the one variable id this binding accepts, the same id setRecommendResult reports
        // through notifyPropertyChanged; any other id returns false so the caller knows this
        // layout has no such variable.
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
        // The field is written before the flag is raised, so a binding pass triggered by the flag
        // reads the new bean.
        this.mRecommendResult = RecommendResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the variable with id 215 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock; a setter that runs during the pass
        // sets fresh bits and schedules another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recommendResultIsShowTitle = false;
        java.util.List<java.lang.String> recommendResultSingleGameVoTagList = null;
        boolean recommendResultHasDescbe = false;
        java.lang.String recommendResultTitle = null;
        float recommendResultSingleGameVoScore = 0;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean recommendResult = mRecommendResult;
        java.lang.String recommendResultSingleGameVoPlayersNum = null;
        boolean recommendResultSingleGameVoHasChoicenessGameIcon = false;
        java.lang.String recommendResultSingleGameVoGameNamePrefix = null;
        java.lang.String recommendResultSingleGameVoLabelBigIcon = null;
        java.lang.String recommendResultSingleGameVoChoicenessTagIcon = null;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.SingleGameVoBean recommendResultSingleGameVo = null;
        boolean recommendResultSingleGameVoHasLabelBigIcon = false;
        java.lang.String recommendResultDescbe = null;
        java.lang.String recommendResultSingleGameVoGameNameSuffix = null;
        float contentLayoutPadding = 0.0f;
        float gameTypePadding = 0.0f;
        float cardCoverRadius = 0.0f;
        boolean hasScore = false;
        boolean hasPlayersNum = false;

        // True on the first bind and after every setRecommendResult, since 0x3 covers both the
        // invalidate bit and the bean bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all locals keep their defaults: title and description hidden,
                // score 0 and every string null.
                if (recommendResult != null) {
                    // read recommendResult.showTitle
                    recommendResultIsShowTitle = recommendResult.showTitle();
                    // read recommendResult.hasShowDescbe
                    recommendResultHasDescbe = recommendResult.hasShowDescbe();
                    // read recommendResult.title
                    recommendResultTitle = recommendResult.getTitle();
                    // read recommendResult.singleGameVo
                    recommendResultSingleGameVo = recommendResult.getSingleGameVo();
                    // read recommendResult.descbe
                    recommendResultDescbe = recommendResult.getDescbe();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(recommendResultIsShowTitle) {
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
                // Skipped when the bean has no singleGameVo, which leaves the tag list, icons,
                // name parts and players count null and the score 0.
                if (recommendResultSingleGameVo != null) {
                    // read recommendResult.singleGameVo.tagList
                    recommendResultSingleGameVoTagList = recommendResultSingleGameVo.getTagList();
                    // read recommendResult.singleGameVo.choicenessTagIcon
                    recommendResultSingleGameVoChoicenessTagIcon = recommendResultSingleGameVo.getChoicenessTagIcon();
                    // read recommendResult.singleGameVo.score
                    recommendResultSingleGameVoScore = recommendResultSingleGameVo.getScore();
                    // read recommendResult.singleGameVo.labelBigIcon
                    recommendResultSingleGameVoLabelBigIcon = recommendResultSingleGameVo.getLabelBigIcon();
                    // read recommendResult.singleGameVo.hasLabelBigIcon
                    recommendResultSingleGameVoHasLabelBigIcon = recommendResultSingleGameVo.hasLabelBigIcon();
                    // read recommendResult.singleGameVo.hasChoicenessGameIcon
                    recommendResultSingleGameVoHasChoicenessGameIcon = recommendResultSingleGameVo.hasChoicenessGameIcon();
                    // read recommendResult.singleGameVo.gameNamePrefix
                    recommendResultSingleGameVoGameNamePrefix = recommendResultSingleGameVo.getGameNamePrefix();
                    // read recommendResult.singleGameVo.gameNameSuffix
                    recommendResultSingleGameVoGameNameSuffix = recommendResultSingleGameVo.getGameNameSuffix();
                    // read recommendResult.singleGameVo.playersNum
                    recommendResultSingleGameVoPlayersNum = recommendResultSingleGameVo.getPlayersNum();
                }

            // card radius and paddings depend on whether the title row is shown
            contentLayoutPadding = recommendResultIsShowTitle ? 0.0f : this.contentLayout.getResources().getDimension(R.dimen.home_card_lr_content_padding);
            // For example, with showTitle false the game type row gets 0 padding, the content row
            // gets home_card_lr_content_padding and the cover radius is 0; with showTitle true
            // those three values flip.
            gameTypePadding = recommendResultIsShowTitle ? this.mboundView1.getResources().getDimension(R.dimen.home_card_hor_padding) : 0.0f;
            cardCoverRadius = recommendResultIsShowTitle ? this.cardCover.getResources().getDimension(R.dimen.home_card_inside_radius) : 0.0f;
            // An exact float comparison: a score of 4.5 gives true and shows tagIcon and score,
            // while 0, including the default when the bean or singleGameVo is null, hides both.
            hasScore = recommendResultSingleGameVoScore != 0.0f;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasScore) {
                        // Bit 0x8 records hasScore so the hasTags check below can read it from
                        // dirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // If singleGameVo is null the ternary yields false, so hasPlayersNum comes out true
            // and view 13 is shown; otherwise it is shown only when stringIsEmpty returns false
            // for the players count.
            hasPlayersNum = !(recommendResultSingleGameVo != null ? recommendResultSingleGameVo.stringIsEmpty(recommendResultSingleGameVoPlayersNum) : false);
        }
        // Tags count only when bit 0x8 was set: a score of 4.5 with two tags gives true, while a
        // score of 0 or a null or empty list gives false.
        boolean hasTags = (dirtyFlags & 0x8L) != 0 && (recommendResultSingleGameVoTagList != null ? recommendResultSingleGameVoTagList.size() : 0) > 0;
        // the divider shows only when there is a score and at least one tag
        boolean showDivider = (dirtyFlags & 0x3L) != 0 ? (hasScore ? hasTags : false) : false;
        // All view writes sit under the same mask as the reads above, so a pass with neither bit
        // set leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setCardViewRadius(this.cardCover, cardCoverRadius);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlNoPlaceholder(this.labelIcon, recommendResultSingleGameVoLabelBigIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.labelIcon, recommendResultSingleGameVoHasLabelBigIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.tagIcon, hasScore);
            com.dalsalor.yiyuan.binding.MarginBindingAdapter.bindPaddingHorizontal(this.mboundView1, gameTypePadding);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.mboundView13, hasPlayersNum);
            // Views 15 and 16 share the hasShowDescbe flag with description, so the three appear
            // and disappear together.
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.mboundView15, recommendResultHasDescbe);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.mboundView16, recommendResultHasDescbe);
            this.qualityLabel.setUrlImage(recommendResultSingleGameVoChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.qualityLabel, recommendResultSingleGameVoHasChoicenessGameIcon);
            com.dalsalor.yiyuan.binding.MarginBindingAdapter.bindPaddingHorizontal(this.contentLayout, contentLayoutPadding);
            // The gameName view receives only the suffix through this adapter; the prefix goes
            // separately into namePrefix below.
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.gameName, recommendResultSingleGameVoGameNameSuffix);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.divider, showDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, recommendResultDescbe);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.description, recommendResultHasDescbe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recommendResultTitle);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.title, recommendResultIsShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefix, recommendResultSingleGameVoGameNamePrefix);
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.score, hasScore);
            // Visibility is set before the value, and the adapter still receives the raw float
            // even when it is 0 and the view is hidden.
            com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.score, recommendResultSingleGameVoScore);
            // The tag list goes to tagList whatever its size; only the divider depends on the
            // hasTags count.
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.tagList, recommendResultSingleGameVoTagList);
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.playersNum, recommendResultSingleGameVoPlayersNum);
        }
        // Runs only on a full invalidate, so the marquee is turned on at the first bind and not on
        // every data change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.score, Boolean.TRUE);
        }
    }
}
