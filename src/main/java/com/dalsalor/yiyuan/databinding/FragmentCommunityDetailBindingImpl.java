/*
 * Connects the community detail fragment layout to typed view references. A static table gives
 * each view id a slot in the array that mapBindings fills from the inflated tree, and the
 * constructor passes those slots to the superclass fields in a fixed order. The layout has one
 * included sub-layout, the functional module binding, which is registered as a child so that its
 * changes mark this binding dirty. No variables are bound here: executeBindings clears the dirty
 * bits and then runs the child's bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the child.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class FragmentCommunityDetailBindingImpl extends FragmentCommunityDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the header FrameLayout, hosts one included layout whose binding lands in slot 2.
        // The 17 is the total slot count, the same size later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_functional_module"},
            new int[] {2},
            new int[] { R.layout.layout_community_functional_module});
        // Maps resource ids to slots 3 to 16. Slot 0 is the root and slots 1 and 2 come from the
        // include table, so each index from 0 to 16 is assigned once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.iv_user_icon, 5);
        sViewsWithIds.put(R.id.tv_user_nick_name, 6);
        sViewsWithIds.put(R.id.rv_personal_title, 7);
        sViewsWithIds.put(R.id.btn_focus, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.rv_community, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        sViewsWithIds.put(R.id.vg_empty, 13);
        sViewsWithIds.put(R.id.vg_title_bar2, 14);
        sViewsWithIds.put(R.id.btn_back2, 15);
        // The empty-state text id is taken from another package's R class, not the app's own.
        sViewsWithIds.put(com.qiyukf.unicorn.R.id.tv_empty, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns a 17-entry array indexed as in
        // the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the included binding at local
        // field id 0. The casts must follow the superclass parameter order, because several share
        // a type and a swapped pair would still compile.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) bindings[2]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[5]
            , (com.dalsalor.yiyuan.custom.LoadingView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the tag that mapBindings used to find the header, so that only the root keeps a
        // binding tag.
        this.flHeader.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.functionalModule);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the dirty field's initializer. The all-ones starting value becomes 0x2 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing of its own is bound, so clearing the bits under the lock is the entire
                // local update before the child runs.
                mDirtyFlags = 0L;
        }
        executeBindingsOn(functionalModule);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the full-invalidation bit. For example, after construction the
                // value is 0x2, and a later child change makes it 0x3.
                mDirtyFlags = 0x2L;
        }
        functionalModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (functionalModule.hasPendingBindings()) {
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
        functionalModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionalModule((com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFunctionalModule(com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding FunctionalModule, int fieldId) {
        // Only field id 0 of the child marks flag 0. Any other id returns false and leaves the
        // flags unchanged.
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
        flag 0 (0x1L): functionalModule
        flag 1 (0x2L): null
    flag mapping end*/
}
