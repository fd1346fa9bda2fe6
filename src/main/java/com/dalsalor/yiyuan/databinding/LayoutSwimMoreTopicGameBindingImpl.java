/*
 * Keeps a game card in a topic list in step with one game data bean. setData stores the bean, sets
 * dirty bit 0 and requests a rebind, and invalidateAll sets bit 1 and does the same. The later
 * executeBindings pass takes and clears the flags under a lock, reads each value from the bean
 * once, and pushes the values into the views through binding adapters. Tags, icon, texts and
 * visibility follow every data change, while the marquee on the score text is switched on only in
 * a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

public class LayoutSwimMoreTopicGameBindingImpl extends LayoutSwimMoreTopicGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_swim_game_info_desc_root, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rl_down_load_bt_root, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.bt_download, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_entry_game, 17);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.view.View mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public LayoutSwimMoreTopicGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 18 views, one per slot from 0
        // to 17, which the next constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutSwimMoreTopicGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Named views are passed by slot, for example the download button from slot 16
        // and the tag layout from slot 10.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served to locate views during mapBindings, so each one is cleared once its
        // view is held in a field.
        this.orderLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.descLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.divider.setTag(null);
        this.scoreView.setTag(null);
        this.nameView.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so afterwards only bit 1 is set; that still passes the 0x3
        // mask test, so one pass redraws every view and also turns the marquee on.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for an executeBindings pass.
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
        // Only variable id 43 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (43 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean Data) {
        // The bean may be null, in which case executeBindings binds null texts, null tags and
        // false visibility flags.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setData that lands during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataScoreGreaterThanZero = false;
        java.lang.String dataGameNamePrefix = null;
        java.lang.String dataPublicizeDesc = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> dataGameTagList = null;
        java.lang.String dataScoreTransString = null;
        java.lang.String dataPublicizeImg = null;
        boolean dataSecondZeroVisibility = false;
        java.lang.String dataGameTagString = null;
        boolean dataCanShowGameInfoDescRoot = false;
        java.lang.String dataPlayNum = null;
        boolean dataFirstZeroVisibility = false;
        boolean hasPublicizeDesc = false;
        boolean hasGameTagString = false;
        // The bean is read into a local once, so all values in this pass come from the same
        // instance.
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean data = mData;

        // Example: after setData alone the flags are 0x1, so this block and the view updates run
        // and the marquee block is skipped; after invalidateAll they are 0x2 and all three blocks
        // run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    dataScoreGreaterThanZero = data.scoreGreaterThanZero();
                    dataGameNamePrefix = data.getGameNamePrefix();
                    dataPublicizeDesc = data.getPublicizeDesc();
                    dataPublicizeImg = data.getPublicizeImg();
                    dataGameTagList = data.getGameTagList();
                    dataScoreTransString = data.scoreTransString();
                    dataSecondZeroVisibility = data.secondZeroVisibility();
                    dataPlayNum = data.getPlayNum();
                    dataGameTagString = data.gameTagString();
                    dataCanShowGameInfoDescRoot = data.canShowGameInfoDescRoot();
                    dataFirstZeroVisibility = data.firstZeroVisibility();
                }


                // Both flags are computed from the fetched strings after the null check, so with a
                // null bean they are tested on null strings.
                hasPublicizeDesc = com.dalsalor.yiyuan.utils.StringUtils.isNotEmpty(dataPublicizeDesc);
                hasGameTagString = com.dalsalor.yiyuan.utils.StringUtils.isNotEmpty(dataGameTagString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, dataGameTagList, 2, false);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, dataPublicizeImg, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.descLayout, dataCanShowGameInfoDescRoot);
            // The relative layout in slot 11 and the image in slot 12 switch together, both driven
            // by whether the publicize description is non-empty.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView11, hasPublicizeDesc);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView12, hasPublicizeDesc);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView4, dataScoreGreaterThanZero);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView5, dataScoreGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataScoreTransString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView7, hasGameTagString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGameTagString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView8, dataSecondZeroVisibility);
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.mboundView9, dataPlayNum);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.divider, dataFirstZeroVisibility);
            // scoreView receives the publicize description, not the score, and nameView receives
            // the name prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, dataPublicizeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataGameNamePrefix);
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            MarqueeBindingAdapter.setMarqueeEnabled(this.mboundView5, true);
        }
    }
    // bit 0: data changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
