/*
 * Binds a server list row from one GameRoleListData. setRoleData stores the data, sets flag 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and, when 0x1
 * or the full-rebind bit 0x2 is set, copies the server name, level and role name into their text
 * views. It also sets the status view's visibility from the data's canVisibility result. The data
 * is not observed, so edits to an already bound GameRoleListData show only after setRoleData or
 * invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutGameServerListItemBindingImpl extends LayoutGameServerListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so all five slots come from binding tags on the root and its
        // four children.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutGameServerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutGameServerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3 for the status view, 4 for the server name, 2 for the level, 1 for the
        // role name and 0 for the root. The casts depend on those slots.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.statusView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serverNameText.setTag(null);
        this.levelText.setTag(null);
        this.roleNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and is covered by the 0x3 mask in executeBindings.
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
        // 44 is the id tied to roleData. Any other id returns false.
        if (44 == variableId) {
            setRoleData((com.dalsalor.yiyuan.bean.game.GameRoleListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleData(@Nullable com.dalsalor.yiyuan.bean.game.GameRoleListData RoleData) {
        this.mRoleData = RoleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
        // The data is read after clearing the flags, so a concurrent setRoleData sets 0x1 again
        // and requests another pass.
        com.dalsalor.yiyuan.bean.game.GameRoleListData roleData = mRoleData;
        java.lang.String roleDataLevel = null;
        java.lang.String roleDataServerName = null;
        java.lang.String roleDataVipLevel = null;
        java.lang.String roleDataRoleName = null;
        boolean roleDataCanVisibility = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, every text is set to null and false goes to bindViewVisibility
                // for the status view.
                if (roleData != null) {
                    // read roleData.level
                    roleDataLevel = roleData.getLevel();
                    // read roleData.vipLevel
                    roleDataVipLevel = roleData.getVipLevel();
                    // read roleData.serverName
                    roleDataServerName = roleData.getServerName();
                    // read roleData.roleName
                    roleDataRoleName = roleData.getRoleName();
                }
                // vipLevel is read only to feed canVisibility, and no view shows it. Example: data
                // with vipLevel "3" passes "3" to canVisibility, and the boolean result decides
                // the status view.
                if (roleData != null) {
                    // read roleData.canVisibility(roleData.vipLevel)
                    roleDataCanVisibility = roleData.canVisibility(roleDataVipLevel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setRoleData sets 0x1, and 0x1 & 0x3 = 0x1, so all four views update
            // together.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.statusView, roleDataCanVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverNameText, roleDataServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, roleDataLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, roleDataRoleName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roleData
        flag 1 (0x2L): null
    flag mapping end*/
}
