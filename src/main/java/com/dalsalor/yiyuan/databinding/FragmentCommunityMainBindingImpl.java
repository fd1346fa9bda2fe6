/*
 * Binds the community main screen layout to typed view references and tracks whether a rebind is
 * pending. The first constructor has mapBindings walk the root into a 13-slot array using
 * sViewsWithIds. The second constructor casts each slot into the parent's fields, clears the
 * root's tag and marks everything dirty. invalidateAll sets mDirtyFlags, hasPendingBindings reads
 * it and executeBindings clears it, each under the object's lock. The ShowHeader variable is
 * stored in mShowHeader, and executeBindings writes nothing to the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FragmentCommunityMainBindingImpl extends FragmentCommunityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // fill slots 1 through 12, which is why mapBindings is given 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_community_bg, 1);
        sViewsWithIds.put(R.id.v_community_bg, 2);
        sViewsWithIds.put(R.id.top_status_bar, 3);
        sViewsWithIds.put(R.id.vg_tab_bar, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.vg_msg, 6);
        sViewsWithIds.put(R.id.iv_message, 7);
        sViewsWithIds.put(R.id.v_red_point, 8);
        sViewsWithIds.put(R.id.view_article_point, 9);
        sViewsWithIds.put(R.id.v_follow_recommend, 10);
        sViewsWithIds.put(R.id.right_icon, 11);
        sViewsWithIds.put(R.id.frame, 12);
    }

    public long mDirtyFlags = -1L;
    public FragmentCommunityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so there is nothing for onFieldChange to track.
        // Slot 0 is the ConstraintLayout root, and the other slots follow sViewsWithIds; for
        // example, tabLayout comes from slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.yiyuan.custom.tabs.TabLayout) bindings[5]
            , (androidx.legacy.widget.Space) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the all-dirty mark. Any non-zero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Only variable id 131 is accepted, and any other id returns false so the caller knows it
        // was not applied. A null value fails when it is unboxed to boolean.
        if (131 == variableId) {
            setShowHeader((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowHeader(boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
