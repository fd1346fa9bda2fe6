/*
 * Concrete binding for dialog_tip_permission_setting, which embeds the layout_cancel_ok layout
 * through an include and keeps that child binding in step with itself. mapBindings fills five
 * slots, and the constructor registers the child as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to layoutCancelOk. Changes the child reports
 * arrive through onFieldChange as local field 0 and set dirty bit 0x1.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.kapaiougdt00.R;

public class DialogTipPermissionSettingBindingImpl extends DialogTipPermissionSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the FrameLayout root, 1 the LinearLayout holding the include,
        // 2 the included layout_cancel_ok binding, 3 title and 4 content. setIncludes records that
        // the view in slot 1 contains one include whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cancel_ok"},
            new int[] {2},
            new int[] {R.layout.layout_cancel_ok});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title id is taken from the androidx.media R class and the content id from
        // com.game.sdk's R class; mapBindings matches views by these numeric values.
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(com.game.sdk.R.id.content, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public DialogTipPermissionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogTipPermissionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutCancelOkBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers layoutCancelOk as a child so that changes in it are routed to this binding's
        // onFieldChange.
        setContainedBinding(this.layoutCancelOk);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding's own invalidation, separate from bit 0x1, which is
                // set when the child reports a change.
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
        if (layoutCancelOk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCancelOk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        switch (fieldId) {
            // field id 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing this binding's flags first and then running the child's pending bindings keeps
        // both sides current after one call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutCancelOk);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
