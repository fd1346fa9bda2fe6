/*
 * Binds a recommendation banner to a RecomTopResult.BannerListBean. setBannerItem, called directly
 * or through setVariable with id 215, stores the bean, raises dirty bit 0x1, notifies property
 * listeners and requests a rebind; invalidateAll raises bit 0x2 for a full pass. executeBindings
 * then reads seven properties from the bean and pushes them through binding adapters into the
 * image, tag, text and visibility views. Both bits share the 0x3 mask, so any pending change
 * refreshes all views at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemRecommendBannerBindingImpl extends ItemRecommendBannerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the cover view is found by id, in slot 8; slots 0 to 7 hold the root and the views
        // the binding pass writes to, resolved without ids.
        sViewsWithIds.put(R.id.v_cover_bg, 8);
    }

    public ItemRecommendBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRecommendBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the superclass parameter order; for example bannerRoot reads slot 3,
        // and contentLayout, the root, reads slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared on the eight slot-mapped views; vCoverBg, found by id, is left as is.
        this.bannerRoot.setTag(null);
        this.bannerImage.setTag(null);
        this.tagText.setTag(null);
        this.activityTagLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.gameNameText.setTag(null);
        this.serverTimeText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false; a value of another type for id 215 throws ClassCastException.
        if (215 == variableId) {
            setBannerItem((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // Raised under the lock that executeBindings uses, so a change made mid-pass survives
            // for the next pass.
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
            // Snapshot and clear in one locked step, so bits set during the view updates are not
            // lost.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem = mBannerItem;
        java.lang.String bannerItemOpenServerTimeStr = null;
        boolean bannerItemIsShowScore = false;
        java.lang.String bannerItemShowScore = null;
        java.lang.String bannerItemGamename = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> bannerItemActivityTagList = null;
        java.lang.String bannerItemBigImages = null;
        java.util.List<java.lang.String> bannerItemTagList = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: null strings and lists, and
                // false for isShowScore.
                if (bannerItem != null) {
                    // read bannerItem.openServerTimeStr
                    bannerItemOpenServerTimeStr = bannerItem.getOpenServerTimeStr();
                    // read bannerItem.showScore
                    bannerItemShowScore = bannerItem.getShowScore();
                    // read bannerItem.gamename
                    bannerItemGamename = bannerItem.getGamename();
                    // read bannerItem.activityTagList
                    bannerItemActivityTagList = bannerItem.getActivityTagList();
                    // read bannerItem.isShowScore()
                    bannerItemIsShowScore = androidx.databinding.ViewDataBinding.safeUnbox(bannerItem.isShowScore());
                    // read bannerItem.bigImages
                    bannerItemBigImages = bannerItem.getBigImages();
                    // read bannerItem.tagList
                    bannerItemTagList = bannerItem.getTagList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bannerRoot visibility follows isShowScore; safeUnbox turns a null Boolean into
            // false.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.bannerRoot, bannerItemIsShowScore);
            // Null is passed as the placeholder argument, and a null bean passes a null URL.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.bannerImage, bannerItemBigImages, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.tagText, bannerItemTagList);
            // Passes the activity tag list with a fixed false flag; a null list from a null bean
            // is passed through as is.
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setBannerTagColors(this.activityTagLayout, bannerItemActivityTagList, false);
            android.widget.TextView bindViewAdapterText = this.gameNameText;
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bindViewAdapterText, bannerItemGamename);
            android.widget.TextView bindViewAdapterText1 = this.serverTimeText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bindViewAdapterText1, bannerItemOpenServerTimeStr);
            android.widget.TextView bindViewAdapterText2 = this.scoreText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bindViewAdapterText2, bannerItemShowScore);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerItem
        flag 1 (0x2L): null
        flag mapping end*/
}
