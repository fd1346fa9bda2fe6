/*
 * Concrete collected-game row binding that owns one included child binding and forwards rebinding
 * work to it. The child is observed as local field 0, so when it reports a change, onFieldChange
 * routes it to onChangeIncludeCollectGameLayout, which raises a dirty bit. invalidateAll and
 * hasPendingBindings also reach into the child. executeBindings clears this binding's flags and
 * then runs the child's pending bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import com.dalsalor.yiyuan.BR;

public class ItemPersonalGameCollectLayoutBindingImpl extends ItemPersonalGameCollectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 3 binding slots; the include sits under slot 0, the root, and its child
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_personal_base_game_evaluate"}, new int[] {2}, new int[] {R.layout.layout_personal_base_game_evaluate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemPersonalGameCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPersonalGameCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (LayoutPersonalBaseGameEvaluateBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so it is rebound as part of this binding rather than on its own.
        setContainedBinding(this.includeCollectGameLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too; otherwise its views would keep stale values after a full
        // refresh.
        includeCollectGameLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts, so callers see true until both bindings have been
        // executed.
        if (includeCollectGameLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCollectGameLayout((LayoutPersonalBaseGameEvaluateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeCollectGameLayout(LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout, int fieldId) {
        // Only a change of the whole child binding (BR._all) marks 0x1; any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeCollectGameLayout);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
