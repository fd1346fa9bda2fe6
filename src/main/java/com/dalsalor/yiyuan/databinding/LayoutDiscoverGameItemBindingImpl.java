/*
 * Binds a discover game row's views to three inputs (expand, bean and isFirstLevel) through a mask
 * of dirty bits. Each setter stores its value, sets its bit, notifies observers and requests a
 * rebind. executeBindings later snapshots and clears the mask under the lock, derives display
 * values only for the dirty inputs and pushes them to views through the app's binding adapters.
 * The constructor maps the inflated hierarchy into slots, clears the lookup tags and forces a full
 * first bind. setGameBean and setIsQualityVisible only store their values.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;

import java.util.ArrayList;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverGameItemBindingImpl extends LayoutDiscoverGameItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 16 are found through their view ids. Slots 0 to 9 are the views the layout
        // binds, and mapBindings finds those by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.game_info_desc_root, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_gap_2, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_play_num, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rl_down_load_bt_root, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.bt_download, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_entry_game, 15);
        sViewsWithIds.put(R.id.qg_label, 16);
    }
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDiscoverGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view and must line up with the base
        // constructor's parameter order; for example, orderLayout is slot 7 and qgLabel is slot
        // 16. Passing 0 local fields means no observable fields are tracked, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[15]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[16]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.orderLayout.setTag(null);
        this.qualityView.setTag(null);
        this.iconRoundView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.gameNameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-rebind bit 0x8. That bit matches
        // every mask tested in executeBindings (0xb, 0xe, 0xa, 0x9, 0x8), so the first pass sets
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Each id is the one its setter passes to notifyPropertyChanged, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (165 == variableId) {
            setExpand((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setBean((com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean) variable);
        }
        else if (15 == variableId) {
            setIsFirstLevel((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        this.mExpand = Expand;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the mask.
            // A change made after the snapshot is therefore kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIsFirstLevel(@Nullable java.lang.Boolean IsFirstLevel) {
        this.mIsFirstLevel = IsFirstLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean expand = mExpand;
        DiscoverGameBean bean = mBean;
        java.lang.Boolean isFirstLevel = mIsFirstLevel;
        boolean expandBoolean = false;
        boolean orderLayoutVisible = false;
        // The mask 0xb means expand, bean or full rebind. The 0x80 bit (expanded) or 0x40 bit
        // (collapsed) recorded here decides whether the open-server-time block below runs.
        if ((dirtyFlags & 0xbL) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset expand counts as collapsed
            // and leaves orderLayout visible.
            expandBoolean = ViewDataBinding.safeUnbox(expand);
            if ((dirtyFlags & 0xbL) != 0L) {
                if (expandBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                orderLayoutVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!expandBoolean));
            }
        }
        int orderLayoutValue = 0;
        java.lang.String beanGameNamePrefix = null;
        boolean beanGameScoreVisibility = false;
        java.lang.String beanScore = null;
        java.lang.String beanGameTag = null;
        java.lang.String beanOpenServerTimeStr = null;
        java.lang.String beanGameIcon = null;
        java.lang.String beanChoicenessTagIcon = null;
        boolean beanVisibilityGap01 = false;
        boolean beanGameTagNotEmpty = false;
        ArrayList beanGameTagList = null;
        if ((dirtyFlags & 0xeL) != 0L) {
            // With a null bean, every string stays null and every flag stays false. Because
            // TextUtils.isEmpty(null) is true, beanGameTagNotEmpty also ends false and mboundView6
            // is hidden.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (bean != null) {
                    beanGameNamePrefix = bean.getGameNamePrefix();
                    beanGameScoreVisibility = bean.gameScoreVisibility();
                    beanScore = bean.getScore();
                    beanGameTag = bean.getGameTag();
                    beanOpenServerTimeStr = bean.getOpenServerTimeStr();
                    beanGameIcon = bean.getGameIcon();
                    beanChoicenessTagIcon = bean.getChoicenessTagIcon();
                    beanVisibilityGap01 = bean.visibilityGap01();
                }
                beanGameTagNotEmpty = !TextUtils.isEmpty(beanGameTag);
            }
            beanGameTagList = bean != null ? bean.getGameTagList() : null;
            // A true isFirstLevel gives tag mode 1, while false or null gives mode 2. The 0x20 or
            // 0x10 bit set next is not tested again in this method.
            boolean isFirstLevelBoolean = ViewDataBinding.safeUnbox(isFirstLevel);
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= isFirstLevelBoolean ? 0x20L : 0x10L;
            }
            orderLayoutValue = isFirstLevelBoolean ? 1 : 2;
        }
        // the open server time is only shown while expanded
        boolean openServerTimeVisible = false;
        // Rereads the time string because the bean block above is skipped when only expand
        // changed. Example: with only 0x1 dirty, expand true and a non-empty time string, 0x80 is
        // set, so mboundView8 becomes visible while its text is left as it was.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (bean != null) {
                beanOpenServerTimeStr = bean.getOpenServerTimeStr();
            }
            openServerTimeVisible = !TextUtils.isEmpty(beanOpenServerTimeStr);
        }
        long expandDirtyFlags = dirtyFlags & 0xbL;
        if (expandDirtyFlags == 0L || !expandBoolean) {
            openServerTimeVisible = false;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdapters.setVisible(this.orderLayout, orderLayoutVisible);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Rebuilds the tag views whenever the tag list or the level mode may have changed; a
            // null bean passes a null list.
            TagBindingAdapter.setTagViewInfo(this.orderLayout, beanGameTagList, orderLayoutValue, false);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdapters.setVisible(this.mboundView3, beanGameScoreVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, beanScore);
            BindingAdapters.setVisible(this.mboundView4, beanGameScoreVisibility);
            BindingAdapters.setVisible(this.mboundView5, beanVisibilityGap01);
            TextViewBindingAdapter.setText(this.mboundView6, beanGameTag);
            BindingAdapters.setVisible(this.mboundView6, beanGameTagNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView8, beanOpenServerTimeStr);
            this.qualityView.setUrlImage(beanChoicenessTagIcon);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconRoundView, beanGameIcon, null);
            TextViewBindingAdapter.setText(this.gameNameView, beanGameNamePrefix);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The marquee argument is constant, so it is applied only on a full rebind.
            MarqueeBindingAdapter.setMarqueeEnabled(this.mboundView4, Boolean.TRUE);
        }
        if (expandDirtyFlags != 0L) {
            // Visibility of mboundView8 follows the expand mask (0xb), while its text follows the
            // bean mask (0xa).
            BindingAdapters.setVisible(this.mboundView8, openServerTimeVisible);
        }
    }
    // dirty flags: 0x1 expand, 0x2 bean, 0x4 isFirstLevel, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean GameBean) {
        // Stores the value without setting a dirty bit or requesting a rebind, so no view changes
        // follow.
        this.mGameBean = GameBean;
    }

    @Override
    public void setIsQualityVisible(@Nullable boolean IsQualityVisible) {
        this.mIsQualityVisible = IsQualityVisible;
    }
}
