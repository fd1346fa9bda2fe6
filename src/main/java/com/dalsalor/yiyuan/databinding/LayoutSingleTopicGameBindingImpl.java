/*
 * Implements the single topic game binding. It places fifteen views from the inflated layout into
 * slots, exposes eight of them that have no superclass field, and copies one game record into the
 * views when a rebind runs. setData stores the record and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and both ask the framework to schedule executeBindings. That pass reads each needed
 * value from the record once, then sets text, visibility, tags, the icon and the play count. The
 * marquee on the name is turned on only in a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutSingleTopicGameBindingImpl extends LayoutSingleTopicGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views have ids but no bound expression. They take slots 11 to 14, after the other
        // views at 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_info_desc_root, 11);
        sViewsWithIds.put(R.id.rl_down_load_bt_root, 12);
        sViewsWithIds.put(R.id.bt_download, 13);
        sViewsWithIds.put(R.id.tv_entry_game, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView gameIconView;
    @NonNull
    public final android.widget.TextView scoreView;
    @NonNull
    public final android.view.View scoreDivider;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.view.View playNumDivider;
    @NonNull
    public final android.widget.TextView playNumView;
    @NonNull
    public final android.widget.LinearLayout descRoot2;

    public LayoutSingleTopicGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutSingleTopicGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to superclass fields as follows: 10 is the tag row, 13 the download
        // button, 11 and 12 the two containers, 1 the icon, 14 the entry view and 2 the name.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            );
        // Only the views in slots 0 to 10 have their tag cleared, while the id-only views at 11 to
        // 14 keep theirs.
        this.orderLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descRoot2 = (android.widget.LinearLayout) bindings[3];
        this.descRoot2.setTag(null);
        this.gameIconView = (android.widget.ImageView) bindings[4];
        this.gameIconView.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[5];
        this.scoreView.setTag(null);
        this.scoreDivider = (android.view.View) bindings[6];
        this.scoreDivider.setTag(null);
        this.tagView = (android.widget.TextView) bindings[7];
        this.tagView.setTag(null);
        this.playNumDivider = (android.view.View) bindings[8];
        this.playNumDivider.setTag(null);
        this.playNumView = (android.widget.TextView) bindings[9];
        this.playNumView.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of OR-ing it, so a pending 0x1 is dropped. The 0x3 mask
                // in executeBindings still covers that case, and 0x2 also turns the marquee on.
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
        // 43 is the only variable id accepted, and any other id returns false. A value of another
        // type passed with id 43 fails the cast.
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
        // Null is accepted. executeBindings then passes false to every visibility call, and null
        // for each text, the tag list and the icon URL.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks see id 43 change. requestRebind schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(43);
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
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // the pass raises its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataGameTagStringHasText = false;
        boolean dataScoreGreaterThanZero = false;
        boolean dataSecondZeroVisibility = false;
        java.lang.String dataGameNamePrefix = null;
        java.lang.String dataGameTagString = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> dataGameTagList = null;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean data = this.mData;
        boolean dataFirstZeroVisibility = false;
        java.lang.String dataPlayNum = null;
        java.lang.String dataGameIcon = null;
        java.lang.String dataScoreTransString = null;
        boolean dataCanShowGameInfoDescRoot = false;

        // For example, right after construction the flags are 0x2, so this block and the marquee
        // block both run. A later setData on a settled binding sets only 0x1, so this block runs
        // and the marquee block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, even when its value, such as
                // scoreGreaterThanZero, feeds more than one view.
                if (data != null) {
                    // read data.scoreGreaterThanZero()
                    dataScoreGreaterThanZero = data.scoreGreaterThanZero();
                    // read data.gameNamePrefix
                    dataGameNamePrefix = data.getGameNamePrefix();
                    // read data.gameTagList
                    dataGameTagList = data.getGameTagList();
                    // read data.gameIcon
                    dataGameIcon = data.getGameIcon();
                    // read data.scoreTransString()
                    dataScoreTransString = data.scoreTransString();
                    // read data.secondZeroVisibility()
                    dataSecondZeroVisibility = data.secondZeroVisibility();
                    // read data.playNum
                    dataPlayNum = data.getPlayNum();
                    // read data.gameTagString()
                    dataGameTagString = data.gameTagString();
                    // read data.canShowGameInfoDescRoot()
                    dataCanShowGameInfoDescRoot = data.canShowGameInfoDescRoot();
                    // read data.firstZeroVisibility()
                    dataFirstZeroVisibility = data.firstZeroVisibility();
                }


                // the tag text is only shown when it has content
                dataGameTagStringHasText = com.dalsalor.yiyuan.utils.StringUtils.hasText(dataGameTagString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag list goes to setTagViewInfo together with the fixed arguments 2 and false.
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, dataGameTagList, 2, false);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.descRoot2, dataCanShowGameInfoDescRoot);
            // gameIconView and scoreView share the scoreGreaterThanZero flag, so they are always
            // given the same visibility value.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameIconView, dataScoreGreaterThanZero);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreView, dataScoreGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, dataScoreTransString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreDivider, dataFirstZeroVisibility);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagView, dataGameTagStringHasText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, dataGameTagString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.playNumDivider, dataSecondZeroVisibility);
            // playNumView gets no setText call here, so its content is left to bindPlayingCount
            // with the raw playNum string.
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.playNumView, dataPlayNum);
            // The null is passed as the placeholder argument.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, dataGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, dataGameNamePrefix);
        }
        // Only invalidateAll sets bit 0x2, so setData alone never reapplies the marquee setting.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.gameName, Boolean.TRUE);
        }
    }
    // dirty flags: 0x1 = data changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
