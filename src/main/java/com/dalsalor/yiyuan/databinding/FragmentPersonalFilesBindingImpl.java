/*
 * Concrete binding for fragment_personal_files, whose root is an ObservableScrollView. The
 * constructor maps fourteen view slots with mapBindings, passes slots 1 to 13 to the superclass by
 * index, keeps slot 0 as the root, then calls invalidateAll. setVariable accepts one id and routes
 * it to setFiles. executeBindings writes no view; it only clears the dirty bits.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FragmentPersonalFilesBindingImpl extends FragmentPersonalFilesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 are for id-only views. Slot 0 is the root scroll view, which is why
        // mapBindings gets 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_jump_medal, 1);
        sViewsWithIds.put(R.id.tv_medal_count, 2);
        sViewsWithIds.put(R.id.iv_more_medals_icon, 3);
        sViewsWithIds.put(R.id.rv_medal, 4);
        sViewsWithIds.put(R.id.ll_jump_game_list, 5);
        sViewsWithIds.put(R.id.iv_more_play_game, 6);
        sViewsWithIds.put(R.id.rl_play, 7);
        sViewsWithIds.put(R.id.ll_jump_group, 8);
        sViewsWithIds.put(R.id.tv_circle_name_tips, 9);
        sViewsWithIds.put(R.id.iv_more_join_group, 10);
        sViewsWithIds.put(R.id.rv_my_circle, 11);
        sViewsWithIds.put(R.id.join_group_layout, 12);
        sViewsWithIds.put(R.id.play_games_layout, 13);
    }
    @NonNull
    public final com.dalsalor.common.view.ObservableScrollView mboundView0;

    public FragmentPersonalFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-slot array from root before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentPersonalFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, and each cast index matches the id-to-slot table
        // above. For example, slot 10 is iv_more_join_group, which is passed first as
        // iconMoreJoinGroup.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (com.dalsalor.common.view.ObservableScrollView) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this class sets.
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
        // Only id 215 is accepted. Any other id returns false and leaves state unchanged.
        if (215 == variableId) {
            setFiles((com.dalsalor.yiyuan.bean.personal.PersonalFilesResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiles(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalFilesResult Files) {
        // Stores the value without setting a dirty bit or calling requestRebind.
        this.mFiles = Files;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock makes hasPendingBindings return false until invalidateAll
            // sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setFilesResult(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalFilesResult FilesResult) {
        this.mFilesResult = FilesResult;
    }
}
