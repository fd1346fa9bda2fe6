/*
 * Connects an OptionBean to the option row views. setOptionBean, or setVariable with id 215,
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it loads the
 * bean's icon URL into iconImage and its name into the text view in slot 2. The right-hand text
 * and the arrow are only looked up by id and are not written here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemMyOptionBindingImpl extends ItemMyOptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 and 4, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.tv_right_content, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemMyOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: 0 root, 1 icon, 2 name text, 3 right-hand text, 4 arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as arrowImage and slot 3 as tvRightContent. Swapping them would fail
        // the ImageView and TextView casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the three expression-bound views only.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with bit 0x2 alone, which still passes the
                // 0x3 check.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 215 is handled. Other ids return false and leave the bean unchanged.
        if (215 == variableId) {
            setOptionBean((com.dalsalor.yiyuan.bean.init.OptionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionBean(@Nullable com.dalsalor.yiyuan.bean.init.OptionBean OptionBean) {
        this.mOptionBean = OptionBean;
        synchronized(this) {
            // Set under the lock so the bit cannot slip between executeBindings' read and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together, so a bean set during a pass leaves its bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null bean leaves both strings null, so the icon gets a null URL and the name text is
        // set to null.
        com.dalsalor.yiyuan.bean.init.OptionBean optionBean = mOptionBean;
        java.lang.String optionBeanGetIcon = null;
        java.lang.String optionBeanGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (optionBean != null) {
                    // read optionBean.icon
                    optionBeanGetIcon = optionBean.getIcon();
                    // read optionBean.name
                    optionBeanGetName = optionBean.getName();
                }
        }
        // Both views are rewritten on every pass that has any dirty bit, with no per-field check.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, optionBeanGetIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, optionBeanGetName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
