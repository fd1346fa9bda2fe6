/*
 * Builds the permission dialog's binding around one included layout_cancel_ok binding and forwards
 * data binding work to it. This layout has no expressions of its own: executeBindings only clears
 * its dirty bits and runs the nested binding, while invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on layoutCancelOk.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogPermissionAudioSettingBindingImpl extends DialogPermissionAudioSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 1 (llContent) contains the include of layout_cancel_ok, whose binding
        // lands in slot 2; slot 0 is the root, and slot 3 is the title view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cancel_ok"},
            new int[] {2},
            new int[] {R.layout.layout_cancel_ok});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.title, 3);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.LinearLayout llContent;

    public DialogPermissionAudioSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogPermissionAudioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutCancelOkBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        // Marks layoutCancelOk as owned by this binding; its bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutCancelOk);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutCancelOk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (layoutCancelOk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCancelOk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCancelOk((com.dalsalor.yiyuan.databinding.LayoutCancelOkBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutCancelOk(com.dalsalor.yiyuan.databinding.LayoutCancelOkBinding LayoutCancelOk, int fieldId) {
        // Only fieldId 0 from the included binding sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Dirty bits are cleared without being read because no views here depend on them; the call
        // still lets layoutCancelOk apply its own pending bindings.
        executeBindingsOn(layoutCancelOk);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCancelOk
        flag 1 (0x2L): null
    flag mapping end*/
}
