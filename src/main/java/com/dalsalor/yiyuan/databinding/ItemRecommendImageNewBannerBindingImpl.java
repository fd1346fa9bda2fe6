/*
 * Fills the newer image banner item from a BannerListBean with the same dirty-flag scheme:
 * setBanner sets bit 0x1, invalidateAll sets 0x2, and requestRebind schedules executeBindings.
 * That method copies and clears the flags under the lock. It then reads the bean's title, images,
 * icon, name parts, tags, type and label icon once each and writes them into the views through the
 * shared adapters. The bean's type decides whether the game icon, name prefix and tag line show,
 * and a non-empty title shows the title row.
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

public class ItemRecommendImageNewBannerBindingImpl extends ItemRecommendImageNewBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_banner_father, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public ItemRecommendImageNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendImageNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelContainer takes slot 9, the view with id rl_banner_father, and gameGroup takes slot
        // 10, game_group.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.rootCard.setTag(null);
        this.nameSuffixView.setTag(null);
        this.backgroundImage.setTag(null);
        this.tagsView.setTag(null);
        // The title row (slot 2) and its text (slot 3) have no parent field, so they are kept
        // here.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.gameIcon.setTag(null);
        this.labelView.setTag(null);
        this.prefixView.setTag(null);
        setRootTag(root);
        // Called after all views are assigned, so the first scheduled pass has every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 forces a full pass, because executeBindings treats
                // 0x1 and 0x2 alike.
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
            // A value that is not a BannerListBean fails this cast.
            setBanner((RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable RecomTopResult.BannerListBean Banner) {
        // The scheduled pass reads mBanner when it runs, so repeated calls before then bind only
        // the last bean.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setBanner during this pass flags again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String bannerGetChoicenessTagIcon = null;
        java.lang.String bannerTitle = null;
        java.lang.String bannerGetImages = null;
        boolean bannerHasChoicenessTagIcon = false;
        boolean bannerGetTypeNot1 = false;
        java.lang.String bannerGetGameIcon = null;
        java.util.List<java.lang.String> bannerGetTagList = null;
        int bannerGetType = 0;
        java.lang.String bannerGetGameNameSuffix = null;
        java.lang.String bannerGetGameNamePrefix = null;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean banner = mBanner;
        boolean bannerStringIsEmptyTitle = false;
        boolean bannerTitleNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null banner leaves every local at its default: null strings and list, type 0
                // and no label icon.
                if (banner != null) {
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.hasChoicenessTagIcon()
                    bannerHasChoicenessTagIcon = banner.hasChoicenessTagIcon();
                    // read banner.gameIcon
                    bannerGetGameIcon = banner.getGameicon();
                    // read banner.gameNamePrefix
                    bannerGetGameNamePrefix = banner.getGameNamePrefix();
                    // read banner.tagList
                    bannerGetTagList = banner.getTagList();
                    // read banner.gameNameSuffix
                    bannerGetGameNameSuffix = banner.getGameNameSuffix();
                    // read banner.images
                    bannerGetImages = banner.getImages();
                    // read banner.getType()
                    bannerGetType = banner.getType();
                    // read banner.choicenessTagIcon
                    bannerGetChoicenessTagIcon = banner.getChoicenessTagIcon();
                }


                // read (banner) ? (banner.stringIsEmpty(banner.title)) : (false)
                bannerStringIsEmptyTitle = (banner) != (null) ? banner.stringIsEmpty(bannerTitle) : false;
                // read (banner.getType() != 1)
                bannerGetTypeNot1 = (bannerGetType) != (1);
                // read !(((banner) ? (banner.stringIsEmpty(banner.title)) : (false)))
                bannerTitleNotEmpty = !(bannerStringIsEmptyTitle);
        }
        // The type decides three views together. Type 1 hides tagsView, gameIcon and prefixView;
        // any other value, including 0 from a null banner, shows them.
        if ((dirtyFlags & 0x3L) != 0) {

            // The name suffix goes through its own adapter rather than plain setText.
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixView, bannerGetGameNameSuffix);
            // The background loads images behind the loading placeholder; the game icon below gets
            // none.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.backgroundImage, bannerGetImages, AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.ic_loading_placeholder));
            BindingAdapters.bindViewVisibility(this.tagsView, bannerGetTypeNot1);
            // Tags are bound even when type 1 has hidden tagsView.
            BindingAdapters.bindTypeLabels(this.tagsView, bannerGetTagList);
            // A null banner skips stringIsEmpty, so the title row shows with null text.
            BindingAdapters.bindViewVisibility(this.mboundView2, bannerTitleNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView3, bannerTitle);
            BindingAdapters.bindViewVisibility(this.gameIcon, bannerGetTypeNot1);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, bannerGetGameIcon, null);
            // The label URL is set whether or not hasChoicenessTagIcon shows the label.
            this.labelView.setUrlImage(bannerGetChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.labelView, bannerHasChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.prefixView, bannerGetTypeNot1);
            TextViewBindingAdapter.setText(this.prefixView, bannerGetGameNamePrefix);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
