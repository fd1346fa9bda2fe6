/*
 * Drives the game topic header: bean values choose which media views are visible, and the top flag
 * chooses a padding for the outer container. mDirtyFlags tracks changes (0x1 top, 0x2 dataBean,
 * 0x4 everything). executeBindings takes and clears the bits under the lock, updates visibilities
 * when 0x2 or 0x4 is set (mask 0x6) and padding when 0x1 or 0x4 is set (mask 0x5). The
 * constructor's invalidateAll makes the first pass apply both groups from the initial values.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemGameTopicHeaderBindingImpl extends ItemGameTopicHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.ll_video, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.head_overlay, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public ItemGameTopicHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover bound views 0 to 3 and id-only views 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemGameTopicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalsalor.common.view.RoundImageView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.videoPlayer.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        // containerLayout is kept only by this class, not the superclass; it is the view whose
        // padding top controls.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and the 0x6 masks, so a full invalidation redoes
                // padding and visibilities together.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (180 == variableId) {
            // A null value for id 180 fails when the Boolean is unboxed for setTop, throwing
            // NullPointerException.
            setTop((Boolean) variable);
        }
        else if (215 == variableId) {
            setDataBean((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTop(boolean Top) {
        this.mTop = Top;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass recomputes padding but leaves the media
            // visibilities alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass touches visibilities and keeps the last padding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean top = mTop;
        float floatPaddingTop = 0;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX dataBean = mDataBean;
        boolean dataBeanIsLoadFinish = false;
        int dataBeanSpreadType = 0;
        boolean spreadTypeVideo = false;
        int videoPlayerVisibility = 0;
        int imageFirstVisibility = 0;
        int imageSecondVisibility = 0;

        // True for a top change (0x1) or a full invalidation (0x4); a bean-only change (0x2) skips
        // the padding work.
        if ((dirtyFlags & 0x5L) != 0) {

                if(top) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }



                // read top ? @dimen/dp_0 : @dimen/dp_10
                floatPaddingTop = (top) ? (containerLayout.getResources().getDimension(R.dimen.dp_0)) : (containerLayout.getResources().getDimension(R.dimen.dp_10));
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null bean, isLoadFinish stays false and spreadType stays 0, so the image
                // branch is chosen.
                if (dataBean != null) {
                    // read dataBean.isLoadFinish
                    dataBeanIsLoadFinish = dataBean.isLoadFinish();
                    // read dataBean.spreadType
                    dataBeanSpreadType = dataBean.getSpreadType();
                }
                // spread type 2 shows the video player instead of the first image
                spreadTypeVideo = (dataBeanSpreadType) == (2);
            // Record in the local mask which branch each flag took: 0x10 or 0x8 for isLoadFinish,
            // and 0x40 with 0x100 or 0x20 with 0x80 for the spread type.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanIsLoadFinish) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(spreadTypeVideo) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: spreadType 2 with isLoadFinish false gives video VISIBLE, imageFirst
                // GONE and imageSecond VISIBLE; spreadType 1 with isLoadFinish true gives video
                // GONE, imageFirst VISIBLE and imageSecond GONE.
                imageSecondVisibility = ((dataBeanIsLoadFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                videoPlayerVisibility = ((spreadTypeVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageFirstVisibility = ((spreadTypeVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                this.videoPlayer.setVisibility(videoPlayerVisibility);
                // Only the video player's visibility is also passed to
                // VdsAgent.onSetViewVisibility, right after it is set.
                VdsAgent.onSetViewVisibility(this.videoPlayer, videoPlayerVisibility);
                this.imageFirst.setVisibility(imageFirstVisibility);
                this.imageSecond.setVisibility(imageSecondVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only when top changed or on full invalidation, applying the dimension chosen
            // above to containerLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.containerLayout, floatPaddingTop);
        }
    }

    @Override
    public void setHeaderExpanded(@Nullable boolean HeaderExpanded) {
        // Stores the value only: no dirty bit, no notifyPropertyChanged and no rebind, so setting
        // it changes no view.
        this.mHeaderExpanded = HeaderExpanded;
    }
}
