/*
 * Concrete kit-item binding. setKit stores a KitBean and marks it dirty, and executeBindings later
 * copies the bean's title and drawable into titleView and iconView. The root is slot 0, the icon
 * and title are slots 1 and 2, and the inner cl_img layout is found by id at slot 3 and exposed as
 * rootLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class NimItemKitBindingImpl extends NimItemKitBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_img, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NimItemKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, the title and cl_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NimItemKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. The mask 0x3 in executeBindings covers it together with the
                // kit bit, so the first pass binds whatever kit is already set.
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
        // Only variable id 23 is recognised, the same id setKit notifies; any other id returns
        // false.
        if (23 == variableId) {
            setKit((com.dalsalor.yiyuan.bean.chart.KitBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKit(@Nullable com.dalsalor.yiyuan.bean.chart.KitBean Kit) {
        // The value is stored before the lock is taken; then bit 0x1 is marked and a rebind
        // requested. The views change only when executeBindings runs, not inside this call.
        this.mKit = Kit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kitTitle = null;
        com.dalsalor.yiyuan.bean.chart.KitBean kit = mKit;
        android.graphics.drawable.Drawable kitImgRes = null;

        if ((dirtyFlags & 0x3L) != 0) {






                // With a null kit both locals stay null, so the icon and title are cleared rather
                // than left showing a previous item's values.
                if (kit != null) {
                    // read kit.title
                    kitTitle = kit.getTitle();
                    // read kit.imgRes
                    kitImgRes = kit.getImgRes();
                }
        }
        // Both views are rewritten whenever either bit is set, since a single variable feeds both
        // of them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, kitImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, kitTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kit
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
