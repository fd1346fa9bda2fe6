/*
 * Binds the message-center layout. The static tables tell mapBindings which tagged view or id goes
 * into which slot of an eight-entry array, and the second constructor hands those slots to the
 * superclass while keeping the outer root and the included divider binding. The layout binds no
 * variables, so the single dirty flag only gates a pass that forwards execution to the included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to that
 * include, so the child stays in step with this binding.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Eight slots: outer root at 0, the tagged ConstraintLayout at 1, the include's binding at
        // 2, and id-mapped views at 3 through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 hosts one include of layout_div_e0e0e0, and its binding is stored at
        // index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_div_e0e0e0"},
            new int[] {2},
            new int[] {R.layout.layout_div_e0e0e0});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_back, 3);
        sViewIds.put(R.id.tv_title, 4);
        sViewIds.put(R.id.iv_clear, 5);
        sViewIds.put(R.id.tv_setting, 6);
        // The rv id comes from the com.game.sdk R class, not this module's R.
        sViewIds.put(com.game.sdk.R.id.rv, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout2;
    @Nullable
    public final LayoutDivE0e0e0Binding mboundView0;

    public ActivityMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the eight-entry array, which the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    public ActivityMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot table above, e.g. rv was mapped to 7, so bindings[7]
        // is the SwipeRecyclerView; a mismatch fails with a ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (SwipeRecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tag that identified this view during mapping, now that the reference is held
        // in a field.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.mboundView0 = (LayoutDivE0e0e0Binding) bindings[2];
        // Registers the include as a child so its bindings are run and tracked together with this
        // one.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // Work still pending in the include also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the include observes the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so an invalidate arriving
            // during the pass sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this layout has none of its own.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
