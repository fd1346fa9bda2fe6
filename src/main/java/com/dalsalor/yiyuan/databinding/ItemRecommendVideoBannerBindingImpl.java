/*
 * Binds a RecomTopResult.BannerListBean onto the video banner card's views. The constructor takes
 * view references out of the array built by mapBindings, clears their tags and calls invalidateAll
 * to request a first pass. setBannerBean stores the bean, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then copies and clears mDirtyFlags under the instance lock, reads each
 * needed value from the bean once, turns them into visibility flags and pushes them into the views
 * through the shared binding adapters. mDirtyFlags is the only state shared between the setter and
 * the binding pass, and every access to it is inside synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemRecommendVideoBannerBindingImpl extends ItemRecommendVideoBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps seven view ids to slots 11–17 of the 18-slot array built by mapBindings; slots 0–10
     * hold the other views, which the constructor reads by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner_father, 11);
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.view_blur, 13);
        sViewsWithIds.put(R.id.game_group, 14);
        sViewsWithIds.put(R.id.iv_exchangeGame, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.ll_game_type_root, 17);
    }
    /**
     * These three views are kept on this class rather than passed to the superclass; they are
     * taken from slots 1, 5 and 7 in the constructor.
     */
    @NonNull
    public final android.widget.ImageView officialLabelIcon;
    @NonNull
    public final android.view.View tagDivider;
    @NonNull
    public final android.view.View playersDivider;

    public ItemRecommendVideoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 18 must cover the highest slot read in the next constructor, index 17,
        // or the casts there would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemRecommendVideoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the type that position expects. The 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.legacy.widget.Space) bindings[16]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Every view read from slots 0–10 has its tag cleared here; the views found by id in slots
        // 11–17 keep theirs.
        this.orderLayout.setTag(null);
        this.cardView.setTag(null);
        this.imageSecond.setTag(null);
        this.officialLabelIcon = (android.widget.ImageView) bindings[1];
        this.officialLabelIcon.setTag(null);
        this.tagDivider = (android.view.View) bindings[5];
        this.tagDivider.setTag(null);
        this.playersDivider = (android.view.View) bindings[7];
        this.playersDivider.setTag(null);
        this.gameLabel.setTag(null);
        this.marqueeTitle.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        // Comes last because the pass it requests reads every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 alone, so the next executeBindings refreshes
                // every view even before any bean is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from an invalidateAll or setBannerBean call until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so a caller setting variables by id can tell it was not
        // consumed; a non-bean object under id 215 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 215 is the binding variable id of the banner bean
        if (215 == variableId) {
            setBannerBean((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerBean(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean BannerBean) {
        // The bean is stored before the bit is raised, so a pass that sees bit 0x1 reads the new
        // bean; ORing keeps a pending 0x2 from invalidateAll.
        this.mBannerBean = BannerBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is observed, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setBannerBean call made during the pass sets
        // a fresh bit and requests another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecomTopResult.BannerListBean bannerBean = mBannerBean;
        boolean hasChoicenessTagIcon = false;
        List<GameTagListBean> gameTagList = null;
        String labelBigIcon = null;
        String gameNamePrefix = null;
        String playersNum = null;
        String showScore = null;
        List<String> tagList = null;
        String choicenessTagIcon = null;
        boolean hasTags = false;
        boolean gameTagVisible = false;
        boolean scoreVisible = false;
        boolean officialVisible = false;
        boolean hasPlayersNum = false;

        // Either bit of mask 0x3 triggers the full recompute; with a null bean the locals keep
        // their defaults of null, 0 or false.
        if ((dirtyFlags & 0x3L) != 0) {
            int gameTagShow = 0;
            Boolean isShowScore = null;
            int isOfficial = 0;
            if (bannerBean != null) {
                gameTagShow = bannerBean.getGameTagShow();
                hasChoicenessTagIcon = bannerBean.hasChoicenessTagIcon();
                gameTagList = bannerBean.getGameTagList();
                labelBigIcon = bannerBean.getLabelBigIcon();
                isShowScore = bannerBean.isShowScore();
                gameNamePrefix = bannerBean.getGameNamePrefix();
                playersNum = bannerBean.getPlayersNum();
                showScore = bannerBean.getShowScore();
                tagList = bannerBean.getTagList();
                isOfficial = bannerBean.getIsOfficial();
                choicenessTagIcon = bannerBean.getChoicenessTagIcon();
            }
            // For example gameTagShow 1 shows the order layout while 0 or 2 hide it; isOfficial 0
            // hides the official icon and any other value, say 2, shows it.
            gameTagVisible = gameTagShow == 1;
            // safeUnbox turns a null Boolean into false, so a bean with no score flag hides both
            // score views.
            scoreVisible = safeUnbox(isShowScore);
            officialVisible = isOfficial != 0;
            // Only a non-null bean's stringIsEmpty can mark the player count empty; with no bean
            // playersNumEmpty stays false.
            boolean playersNumEmpty = bannerBean != null ? bannerBean.stringIsEmpty(playersNum) : false;
            // A null tag list counts as 0 and hides the tag divider; a list of 3 entries gives
            // tagCount 3 and shows it.
            int tagCount = tagList != null ? tagList.size() : 0;
            hasPlayersNum = !playersNumEmpty;
            hasTags = tagCount > 0;
        }
        // Visibility and content are written independently, so a hidden view still receives its
        // value, e.g. officialLabelIcon gets its image URL even when officialVisible is false.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.orderLayout, gameTagVisible);
            TagBindingAdapter.setTagViewInfo(this.orderLayout, gameTagList, 2, false);
            BindingAdapters.setVisible(this.imageSecond, scoreVisible);
            BindingAdapters.setVisible(this.officialLabelIcon, officialVisible);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.officialLabelIcon, labelBigIcon, null);
            BindingAdapters.setVisible(this.tagDivider, hasTags);
            BindingAdapters.setVisible(this.playersDivider, hasPlayersNum);
            this.gameLabel.setUrlImage(choicenessTagIcon);
            BindingAdapters.setVisible(this.gameLabel, hasChoicenessTagIcon);
            TextViewBindingAdapter.setText(this.marqueeTitle, gameNamePrefix);
            BindingAdapters.setVisible(this.textFirst, scoreVisible);
            TextViewBindingAdapter.setText(this.textFirst, showScore);
            BindingAdapters.bindTypeLabels(this.textSecond, tagList);
            BindingAdapters.bindPlayerCount(this.textThird, playersNum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerBean
        flag 1 (0x2L): null
    flag mapping end*/
}
