/*
 * Implements the game topic screen binding by recording which variables changed in a bit mask and
 * applying only the matching view updates when executeBindings runs. Each setter stores a value,
 * sets its dirty bit under the object's lock, notifies observers and requests a rebind, and
 * setVariable routes numeric variable ids to those setters. executeBindings takes and clears the
 * mask, derives visibility values from a snapshot of the variables, and pushes them to the views
 * through the app's binding adapters. Bit 0x40 means a full refresh and is part of every mask
 * checked, so a full refresh updates every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ActivityNewGameTopicBindingImpl extends ActivityNewGameTopicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these layout ids to fixed slots 13 to 22 of the bindings array that mapBindings
        // fills; slots 0 to 12 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.top_scroll, 15);
        sViewsWithIds.put(R.id.rl_game_topic_banner_root, 16);
        sViewsWithIds.put(R.id.rl_desc_root, 17);
        sViewsWithIds.put(R.id.iv_divider, 18);
        sViewsWithIds.put(R.id.rv_game_topic_body, 19);
        sViewsWithIds.put(R.id.tv_hint, 20);
        sViewsWithIds.put(R.id.iv_message, 21);
        sViewsWithIds.put(R.id.iv_agree, 22);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x40. Bits 0x1 to 0x20 mark loading, enabled, checked, label,
     * topic and hint, in that order.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewGameTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each view index from 0 to 22 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityNewGameTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle. Each
        // cast takes a view from a fixed slot; for example, slot 22 becomes agreeIcon and slot 1
        // becomes titleText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView) bindings[4]
            , (com.dalsalor.common.view.EmptyView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.dalsalor.yiyuan.custom.LoadRecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags of the views held in slots 0 to 12 once mapBindings has found them.
        this.contentLayout.setTag(null);
        this.overlayView.setTag(null);
        this.playerView.setTag(null);
        this.emptyView.setTag(null);
        this.extraIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topicList.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        this.headerText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of ORing into it, because 0x40 alone already satisfies
                // every mask in executeBindings; requestRebind schedules the work rather than
                // running it here.
                mDirtyFlags = 0x40L;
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
        // Dispatches on generated variable ids: 152 loading, 145 enabled, 173 checked, 19 label,
        // 24 topic and 100 hint. An unknown id returns false and changes nothing, and a null
        // passed for a boolean id throws when it is unboxed.
        if (152 == variableId) {
            setLoading((boolean) variable);
        }
        else if (145 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (173 == variableId) {
            setChecked((boolean) variable);
        }
        else if (19 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setTopic((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else if (100 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable GameTopicBean.DataBeanX Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step, so a setter that runs during the rest of
        // this pass sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = this.mLoading;
        boolean Enabled = this.mEnabled;
        boolean Checked = this.mChecked;
        java.lang.String Label = this.mLabel;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Topic = this.mTopic;
        java.lang.String Hint = this.mHint;
        int topicSpreadTypeInt1 = 0;
        java.lang.String stringValueOfTopicTitle = null;
        java.lang.String stringValueOfTopicDescbe = null;
        int Case0PlayerViewBooleanVISIBILITYGONEVISIBLE = 0;
        int Case1BooleanViewCoverVISIBILITYGONEVISIBLE = 0;
        boolean Case1 = false;
        boolean LoadingEnabled = false;

        // Mask 0x43 covers loading, enabled and a full refresh. The empty view's flag is true only
        // while both are true: loading true with enabled false gives false, and loading false
        // always gives false.
        if ((dirtyFlags & 0x43L) != 0) {
            if(Loading) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                // read loading ? enabled : false
                LoadingEnabled = ((Loading) ? (Enabled) : (false));
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // A null topic leaves spreadType at 0 and both strings null, so it takes the same
                // branch as any spreadType other than 2 and passes null to both text views.
                if (Topic != null) {
                    // read topic.spreadType
                    topicSpreadTypeInt1 = Topic.getSpreadType();
                    // read topic.descbe
                    stringValueOfTopicDescbe = Topic.getDescbe();
                    // read topic.title
                    stringValueOfTopicTitle = Topic.getTitle();
                }


                // read (topic.spreadType) == (2)
                Case1 = (topicSpreadTypeInt1) == (2);
            if((dirtyFlags & 0x50L) != 0) {
                if(Case1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read (topic.spreadType) == (2) ? View.VISIBLE : View.GONE
                Case0PlayerViewBooleanVISIBILITYGONEVISIBLE = ((Case1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (topic.spreadType) == (2) ? View.GONE : View.VISIBLE
                Case1BooleanViewCoverVISIBILITYGONEVISIBLE = ((Case1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Among the setters only invalidateAll sets 0x40, so marquee is switched on for these
        // three text views on a full refresh and not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {

            MarqueeBindingAdapter.setMarqueeEnabled(this.subtitleText, true);
            MarqueeBindingAdapter.setMarqueeEnabled(this.descText, true);
            MarqueeBindingAdapter.setMarqueeEnabled(this.nameText, true);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            BindingAdapters.bindViewVisibility(this.emptyView, LoadingEnabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // These four views follow enabled directly, while emptyView above depends on both
            // loading and enabled.
            BindingAdapters.bindViewVisibility(this.contentLayout, Enabled);
            BindingAdapters.bindViewVisibility(this.overlayView, Enabled);
            BindingAdapters.bindViewVisibility(this.topicList, Enabled);
            BindingAdapters.bindViewVisibility(this.headerText, Enabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.playerView.setVisibility(Case0PlayerViewBooleanVISIBILITYGONEVISIBLE);
            // Reports the same visibility value to the analytics agent right after setting it on
            // the player view; extraIcon gets no such report.
            VdsAgent.onSetViewVisibility(this.playerView, Case0PlayerViewBooleanVISIBILITYGONEVISIBLE);
            this.extraIcon.setVisibility(Case1BooleanViewCoverVISIBILITYGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, stringValueOfTopicDescbe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfTopicTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Label and hint both go through bindPlayerCount, on nameText and subtitleText. Each
            // view is redrawn only when its own bit or the full-refresh bit is set.
            BindingAdapters.bindPlayerCount(this.nameText, Label);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdapters.bindPlayerCount(this.subtitleText, Hint);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            BindingAdapters.bindViewVisibility(this.checkIcon, Checked);
        }
    }
}
