/*
 * Binds a LoginData.UserAccountData to an account row. The constructor maps five views by id,
 * gives the icon and the three text views to the base class, clears the root's tag and
 * invalidates. setAccount stores the account, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, and when
 * either bit is set it writes two of the text views. A null account sets both texts to null.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.norteria.kapaiougdt00.R;

public class ItemGameAccontBindingImpl extends ItemGameAccontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 4 in the order the base constructor receives them: icon, name,
        // balance, level; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.balance_text, 3);
        sViewsWithIds.put(R.id.level_text, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemGameAccontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGameAccontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces pending bits and passes the 0x3 mask, so a first pass with no
            // account writes null to both texts.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable LoginData.UserAccountData Account) {
        this.mAccount = Account;
        synchronized(this) {
            // OR keeps a pending 0x2; either bit passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing in one locked step means a setAccount during binding raises a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 joins the account bit 0x1 and the full-invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // the account's name and the game it last logged in to; the data has no icon or level
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mAccount != null ? mAccount.getUsername() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, mAccount != null ? mAccount.getLoginGameName() : null);
        }
    }

    /**
     * Replaced with 0x2 by the constructor's invalidateAll before any binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
