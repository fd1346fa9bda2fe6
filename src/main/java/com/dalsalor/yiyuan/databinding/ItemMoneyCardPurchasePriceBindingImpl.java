/*
 * Concrete binding for item_money_card_purchase_price. The constructor maps the inflated hierarchy
 * into an array, hands the five TextViews to the superclass and tracks pending work in
 * mDirtyFlags. setBean stores the bean, raises bit 0x1, notifies observers of BR.bean and
 * schedules a rebind; invalidateAll sets bit 0x2. executeBindings resets the flags without
 * touching any view, so hasPendingBindings turns false after each pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean;
import com.norteria.kapaiougdt00.R;

public class ItemMoneyCardPurchasePriceBindingImpl extends ItemMoneyCardPurchasePriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is the root, so the five
        // TextViews take slots 1 to 5 in the order the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_back_total, 1);
        sViewsWithIds.put(R.id.coin_back_day, 2);
        sViewsWithIds.put(R.id.price_after, 3);
        sViewsWithIds.put(R.id.card_value, 4);
        sViewsWithIds.put(R.id.extra_day, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemMoneyCardPurchasePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMoneyCardPurchasePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the layout places on the root LinearLayout. setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than OR-ing them in, so after construction they hold
            // exactly 0x2 and hasPendingBindings reports true until executeBindings runs.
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
        // Only the bean variable is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.bean == variableId) {
            setBean((MoneyCardPurchaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MoneyCardPurchaseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // MoneyCardPurchaseAdapter fills the five texts itself (with their spans) after setting the bean.
    }

    /**
     * The all-ones initializer runs before the constructor body, where invalidateAll overwrites
     * it. After that, every read and write of the flags in this class happens under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
