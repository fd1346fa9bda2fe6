/*
 * Connects the community post content layout to the typed fields declared by its abstract parent.
 * Static tables assign each view a slot: the root is at 0, the vote include host and its binding
 * at 1 and 2, and views found by id at 3 to 40. The constructor reads the array filled by
 * mapBindings and passes the slots to the parent in parameter order. The included vote binding is
 * the only child and the only observed field. Its changes set dirty bits, and executeBindings,
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to it, since this
 * layout binds no variables of its own.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class FragmentCommunityDetailContentBindingImpl extends FragmentCommunityDetailContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the flContainer FrameLayout, hosts the included vote layout, and that layout's
        // binding fills slot 2. The 41 is the slot count this table covers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"layout_vote_content"},
            new int[] {2},
            new int[] { R.layout.layout_vote_content});
        // Assigns slots 3 to 40 by resource id. With the root at 0 and the include at 1 and 2,
        // each slot from 0 to 40 has exactly one entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_pic, 3);
        sViewsWithIds.put(R.id.vp_pic, 4);
        sViewsWithIds.put(R.id.tv_pic_count, 5);
        sViewsWithIds.put(R.id.pic_indicator_view, 6);
        sViewsWithIds.put(R.id.vg_user_info, 7);
        sViewsWithIds.put(R.id.vg_user_icon, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.iv_user_frame, 10);
        sViewsWithIds.put(R.id.tv_user_nick_name, 11);
        sViewsWithIds.put(R.id.rv_personal_title, 12);
        sViewsWithIds.put(R.id.rv_medal, 13);
        sViewsWithIds.put(R.id.btn_focus, 14);
        sViewsWithIds.put(R.id.vg_title, 15);
        sViewsWithIds.put(R.id.tv_have_activity, 16);
        sViewsWithIds.put(R.id.tv_good_post, 17);
        sViewsWithIds.put(R.id.tv_popularize, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.tv_sub_title, 20);
        sViewsWithIds.put(R.id.iv_good_post, 21);
        sViewsWithIds.put(R.id.cl_prize_actives_root, 22);
        sViewsWithIds.put(R.id.iv_prize_actives, 23);
        sViewsWithIds.put(R.id.tv_prize_actives_title, 24);
        sViewsWithIds.put(R.id.tv_prize_actives_end_time, 25);
        sViewsWithIds.put(R.id.ll_activity_action, 26);
        sViewsWithIds.put(R.id.tv_prize_actives_action, 27);
        sViewsWithIds.put(R.id.tv_content, 28);
        sViewsWithIds.put(R.id.btn_reward_author, 29);
        sViewsWithIds.put(R.id.vg_reward_message, 30);
        sViewsWithIds.put(R.id.rv_reward_icons, 31);
        sViewsWithIds.put(R.id.tv_reward, 32);
        sViewsWithIds.put(R.id.vg_game_card, 33);
        sViewsWithIds.put(R.id.iv_game_icon, 34);
        sViewsWithIds.put(R.id.tv_game_name, 35);
        sViewsWithIds.put(R.id.tv_game_score, 36);
        sViewsWithIds.put(R.id.tv_game_tag, 37);
        sViewsWithIds.put(R.id.download_button, 38);
        // The view with this id becomes the h5GameTextView field, so here a field name and its id
        // differ.
        sViewsWithIds.put(R.id.entry_game, 39);
        sViewsWithIds.put(R.id.btn_enter_room, 40);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentCommunityDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and puts each view at the slot that the tables
        // above give it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the vote binding at local field id 0. The casts follow the
        // parent's parameter order: bindings[40], the btn_enter_room view, comes first, and
        // bindings[4], the vp_pic pager, comes last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[38]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[39]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (com.dalsalor.yiyuan.main.community.view.PicIndicatorView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the lookup tag on the include host, so after construction only the root carries a
        // binding tag.
        this.flContainer.setTag(null);
        // Makes the vote binding a child, so its changes call onFieldChange with local field id 0.
        setContainedBinding(this.voteContentBinding);
        // The root here is a LinearLayout, unlike the FrameLayout root of the detail binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions of its own are bound, so resetting the bits under the lock is the
                // whole local step before the child executes.
                mDirtyFlags = 0L;
        }
        executeBindingsOn(voteContentBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. Construction leaves 0x2, a vote change then ORs in 0x1 to make
                // 0x3, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        voteContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the child, so a change pending only in the vote
            // binding still reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voteContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the vote binding the same owner, so the child observes under the same lifecycle as
        // this binding.
        voteContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the vote binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        // Only field id 0 of the child sets flag 0. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteContent
        flag 1 (0x2L): null
    flag mapping end*/
}
