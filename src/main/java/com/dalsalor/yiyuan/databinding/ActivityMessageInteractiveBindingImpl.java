/*
 * Binds the interactive-message layout. Nine slots are filled by mapBindings: the outer root, a
 * tagged inner container, an included divider binding and six id-mapped views, and the constructor
 * passes them to the superclass in parameter order. No variables are bound, so executeBindings
 * only clears the flag and runs the include. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the include so the child stays in step with this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public class ActivityMessageInteractiveBindingImpl extends ActivityMessageInteractiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Nine slots: outer root at 0, the tagged inner container at 1, the include at 2, and
        // id-mapped views at 3 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The container in slot 1 hosts one layout_div_e0e0e0 include, whose binding goes to index
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_div_e0e0e0"},
            new int[] {2},
            new int[] {R.layout.layout_div_e0e0e0});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_back, 3);
        sViewIds.put(R.id.tv_title, 4);
        sViewIds.put(R.id.tv_new_fan, 5);
        sViewIds.put(R.id.v_red_count, 6);
        sViewIds.put(R.id.swipe_content, 7);
        // rv comes from the com.game.sdk R class.
        sViewIds.put(com.game.sdk.R.id.rv, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LayoutDivE0e0e0Binding mboundView0;

    public ActivityMessageInteractiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-entry array, which the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    public ActivityMessageInteractiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: 1 rootView, 3
        // ivBack, 8 recyclerView, 7 swipeContent, 5 newFanText, 4 titleText, 6 vRedCount.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (SwipeRecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // rootView and rootLayout were both found by tag, so both tags are cleared.
        this.rootView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (LayoutDivE0e0e0Binding) bindings[2];
        // Registers the include as a child so it is executed and tracked with this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also makes this binding report pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock first means an invalidate during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        // The include's bindings are the only work this pass does.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
