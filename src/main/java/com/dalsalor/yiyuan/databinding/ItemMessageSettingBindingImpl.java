/*
 * Binds a MessageConfigBean's icon URL and name into one settings row. setMessageConfig or
 * setVariable stores the bean, sets dirty bit 0x1 and asks for a rebind. executeBindings takes the
 * bits under the lock and rebinds both views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemMessageSettingBindingImpl extends ItemMessageSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.sb fills slot 3 and reaches the base class as switchButton, which gets no tag
        // clearing and no binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;

    public ItemMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, name 2, switch 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Must run last so the first pass, triggered by bit 0x2, binds both views even with no
        // bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 215 is the BR id of the message config variable
        if (215 == variableId) {
            // Another type under id 215 throws ClassCastException; null is accepted.
            setMessageConfig((com.dalsalor.yiyuan.bean.message.MessageConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageConfig(@Nullable com.dalsalor.yiyuan.bean.message.MessageConfigBean MessageConfig) {
        this.mMessageConfig = MessageConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for field observation (local field count 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.message.MessageConfigBean messageConfig = this.mMessageConfig;
        java.lang.String iconToMessageConfigGetIco = null;
        java.lang.String nameToMessageConfigGetName = null;

        // 0x3 covers a new bean (0x1) and invalidate all (0x2); with a null bean both values stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (messageConfig != null) {
                    // read messageConfig.icon
                    iconToMessageConfigGetIco = messageConfig.getIcon();
                    // read messageConfig.name
                    nameToMessageConfigGetName = messageConfig.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and name always rebind together; the icon is bound with a null placeholder
            // argument.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconView, iconToMessageConfigGetIco, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameToMessageConfigGetName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageConfig
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
