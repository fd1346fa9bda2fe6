/*
 * Fills the image banner item from a BannerListBean. setBanner stores the bean and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and either one schedules executeBindings. executeBindings takes
 * a snapshot of the flags, reads each needed bean value once into locals, works out the visibility
 * booleans, and pushes text, image URLs and visibility into the views through the shared binding
 * adapters. A null banner leaves all locals at their defaults, so texts and URLs become null and
 * most optional views are hidden. mDirtyFlags is shared between the setter and the rebind, and it
 * is only changed under the object's lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemRecommendImageBannerBindingImpl extends ItemRecommendImageBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_banner_father, 12);
        sViewsWithIds.put(R.id.view_blur, 13);
        sViewsWithIds.put(R.id.game_group, 14);
        sViewsWithIds.put(R.id.iv_exchangeGame, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.ll_game_type_root, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    public ItemRecommendImageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover the root in slot 0 plus indices 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemRecommendImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parent fields by position, not by id name. For example,
        // contentLayout gets slot 14 (game_group), gameGroup gets slot 17 (ll_game_type_root),
        // typeRoot gets slot 12 (rl_banner_father) and bannerFather gets slot 13 (view_blur).
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[16]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clears the tag on the root and on each view the bindings write to; the views with ids
        // keep theirs.
        this.orderLayout.setTag(null);
        this.rootCard.setTag(null);
        this.backgroundBlur.setTag(null);
        this.gameTypeIcon.setTag(null);
        // Three views receive data but have no field in the parent, so they are held here: the
        // image shown for official entries and two dividers.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.topDivider = (View) bindings[6];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[8];
        this.bottomDivider.setTag(null);
        this.gameTypeLabel.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);
        this.tagsView.setTag(null);
        this.playersView.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass finds every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already makes executeBindings recompute
                // everything, so dropping a pending 0x1 loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 215 is the id of the banner variable
        if (215 == variableId) {
            // Passing a value of another type under this id throws ClassCastException.
            setBanner((RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable RecomTopResult.BannerListBean Banner) {
        // The scheduled pass reads mBanner when it runs, so if setBanner is called several times
        // before that, the pass binds the last bean stored.
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copies and clears the flags under the lock. A setBanner that arrives during this
            // pass then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerGetChoicenessTagIcon = null;
        boolean bannerGetIsOfficialInt0Boolean3 = false;
        boolean bannerHasChoicenessTagIcon = false;
        int bannerGetGameTagShow = 0;
        boolean bannerGetGameTagShowInt1 = false;
        java.lang.String bannerGetShowScore = null;
        boolean bannerIsShowScoreSafeUnbox = false;
        java.lang.String bannerGetPlayersNum = null;
        java.lang.String bannerGetGameNamePrefix = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> bannerGetGameTagList = null;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean banner = mBanner;
        java.util.List<java.lang.String> bannerGetTagList = null;
        java.lang.Boolean bannerIsShowScore = null;
        java.lang.String bannerGetLabelBigIcon = null;
        int bannerGetIsOfficialInt0 = 0;
        java.lang.String bannerGetVersionLimitImage = null;
        boolean bannerStringIsEmptyPlayersNum = false;
        int bannerTagListSize = 0;
        boolean bannerTagListNotEmpty = false;
        boolean bannerPlayersNumNotEmpty = false;

        // The 0x3 mask covers both the banner bit and the invalidate-all bit, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null banner every getter is skipped, and the locals keep their defaults:
                // null strings, lists and Boolean, 0 for ints and false for booleans.
                if (banner != null) {
                    // read banner.gameTagShow
                    bannerGetGameTagShow = banner.getGameTagShow();
                    // read banner.hasChoicenessTagIcon()
                    bannerHasChoicenessTagIcon = banner.hasChoicenessTagIcon();
                    // read banner.gameTagList
                    bannerGetGameTagList = banner.getGameTagList();
                    // read banner.labelBigIcon
                    bannerGetLabelBigIcon = banner.getLabelBigIcon();
                    // read banner.isShowScore
                    bannerIsShowScore = banner.isShowScore();
                    // read banner.gameNamePrefix
                    bannerGetGameNamePrefix = banner.getGameNamePrefix();
                    // read banner.playersNum
                    bannerGetPlayersNum = banner.getPlayersNum();
                    // read banner.showScore
                    bannerGetShowScore = banner.getShowScore();
                    // read banner.tagList
                    bannerGetTagList = banner.getTagList();
                    // read banner.getIsOfficial()
                    bannerGetIsOfficialInt0 = banner.getIsOfficial();
                    // read banner.versionLimitImage
                    bannerGetVersionLimitImage = banner.getVersionLimitImage();
                    // read banner.choicenessTagIcon
                    bannerGetChoicenessTagIcon = banner.getChoicenessTagIcon();
                }


                // read (banner.gameTagShow == 1)
                bannerGetGameTagShowInt1 = (bannerGetGameTagShow) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(banner.isShowScore)
                bannerIsShowScoreSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bannerIsShowScore);
                // read ((banner.getIsOfficial() != 0)) ? (true) : (false)
                bannerGetIsOfficialInt0Boolean3 = (bannerGetIsOfficialInt0 != 0) ? true : false;
                // read (banner) ? (banner.stringIsEmpty(banner.playersNum)) : (false)
                bannerStringIsEmptyPlayersNum = (banner) != (null) ? banner.stringIsEmpty(bannerGetPlayersNum) : false;
                // read (banner.tagList) ? (banner.tagList.size()) : (0)
                bannerTagListSize = (bannerGetTagList) != (null) ? bannerGetTagList.size() : 0;
                // If stringIsEmpty reports playersNum as empty, this is false and bottomDivider is
                // hidden. A null banner skips that check, leaves the empty flag false, and so
                // shows bottomDivider.
                bannerPlayersNumNotEmpty = !bannerStringIsEmptyPlayersNum;
                // A tag list of two entries gives size 2 and shows topDivider; a null list counts
                // as size 0 and hides it.
                bannerTagListNotEmpty = bannerTagListSize > 0;
        }
        // Uses the same mask as the computation block, so views are only written when the values
        // above were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // gameTagShow must be exactly 1 for the tag layout to show; 0 or 2 hide it.
            BindingAdapters.bindViewVisibility(this.orderLayout, bannerGetGameTagShowInt1);
            // The game tag list is pushed into orderLayout whatever its visibility.
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, bannerGetGameTagList, 2, false);
            // backgroundBlur loads versionLimitImage behind the loading placeholder drawable,
            // while the official image below gets no placeholder.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.backgroundBlur, bannerGetVersionLimitImage, AppCompatResources.getDrawable(this.backgroundBlur.getContext(), R.drawable.ic_loading_placeholder));
            // A null isShowScore unboxes to false, which hides both this icon and scoreView.
            BindingAdapters.bindViewVisibility(this.gameTypeIcon, bannerIsShowScoreSafeUnbox);
            // Any non-zero isOfficial value, for example 3, shows this image.
            BindingAdapters.bindViewVisibility(this.mboundView2, bannerGetIsOfficialInt0Boolean3);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView2, bannerGetLabelBigIcon, null);
            BindingAdapters.bindViewVisibility(this.topDivider, bannerTagListNotEmpty);
            BindingAdapters.bindViewVisibility(this.bottomDivider, bannerPlayersNumNotEmpty);
            // The label URL is set before the visibility, and it is set even when
            // hasChoicenessTagIcon hides the label.
            this.gameTypeLabel.setUrlImage(bannerGetChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.gameTypeLabel, bannerHasChoicenessTagIcon);
            TextViewBindingAdapter.setText(this.nameView, bannerGetGameNamePrefix);
            BindingAdapters.bindViewVisibility(this.scoreView, bannerIsShowScoreSafeUnbox);
            TextViewBindingAdapter.setText(this.scoreView, bannerGetShowScore);
            // Tag strings and the player count are formatted by the shared adapters. The dividers
            // above only reflect whether these values are empty.
            BindingAdapters.bindTypeLabels(this.tagsView, bannerGetTagList);
            BindingAdapters.bindPlayingCount(this.playersView, bannerGetPlayersNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
