/*
 * Fills the sign-in fragment binding from the inflated view tree. mapBindings gathers 17 views:
 * slot 0 is the scroll-view root and slots 1 to 16 come from the id table. The constructor passes
 * slots 1 to 16 to the superclass in that class's parameter order. No variables or expressions are
 * bound, so the dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

public class MoneyCardSignInFragmentBindingImpl extends MoneyCardSignInFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final com.dalsalor.common.view.ObservableScrollView mboundView0;

    // long for changes and min API
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Each slot here must match the bindings index the constructor reads for that view. For
        // example, iv_card_icon is slot 5 and reaches the superclass as ivCardIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_title, 1);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_unusable, 2);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_sign_in, 3);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_card_count_title, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_card_icon, 5);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_card_count, 6);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_sign_in_btn, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.v_card_bg, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_card_tip_icon, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_card_title, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_coin, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_consume_msg, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_exchange_btn, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_exchange_title, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_ad_list, 15);
        // mb_renew_btn takes the last slot, 16, which is why the array size below is 17.
        sViewsWithIds.put(R.id.mb_renew_btn, 16);
    }

    public MoneyCardSignInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 through 16. Adding a view means raising this count and adding a slot
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public MoneyCardSignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers. For example, ivCoin
        // reads bindings[11], rvAdList reads bindings[15] and the final argument, mbRenewBtn,
        // reads bindings[16].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // The layout root must be an ObservableScrollView for this cast to succeed.
        this.mboundView0 = (com.dalsalor.common.view.ObservableScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is written.
            mDirtyFlags = 0;
        }
    }
}
