/*
 * Binds a GiftEntity to a one-row gift item: its name, its content, and an action button whose
 * look and enabled state follow canGet. setGift registers the gift for change observation, marks
 * it dirty and requests a rebind. executeBindings then takes the flags and writes every bound
 * value at once. A field-0 change reported by the observed gift sets the same dirty bit as a new
 * gift, so both paths share one rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.norteria.kapaiougdt00.R;

public class ItemGift1BindingImpl extends ItemGift1Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // No views are found by id and none are included, so all four views are located by their
        // binding tags.
        sViewsWithIds = null;
        sIncludes = null;
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemGift1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGift1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the base class's actionButton, and slots 0 to 2 are the root layout and the
        // two text views kept here.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and together with the gift bit 0x1 it makes up the
                // mask 0x3 used in executeBindings.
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
        // Only variable id 23 sets the gift, and any other id returns false.
        if (23 == variableId) {
            setGift((GiftEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGift(@Nullable GiftEntity gift) {
        // Moves the observation of local field 0 to the new gift and drops the old one, so later
        // changes on this gift reach onChangeGift.
        updateRegistration(0, gift);
        this.mGift = gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((GiftEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(GiftEntity gift, int fieldId) {
        // Only field id 0 marks the gift dirty, so notifications for other field ids return false
        // and schedule nothing.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftEntity gift = mGift;
        // canGet defaults to false, so a null gift binds as not claimable: the second background,
        // the second label, the txt_gray1 text color and a disabled button.
        boolean canGet = false;
        String giftContent = null;
        Drawable background = null;
        long giftDirty = dirtyFlags & 0x3L;
        String giftName;
        String buttonText;
        int buttonColor;

        if (giftDirty != 0) {
                    if(gift != null) {
                        giftContent = gift.getContent();
                        giftName = gift.getName();
                        canGet = gift.canGet();
                    } else {
                        giftName = null;
                    }
                if(giftDirty != 0) {
                    if(canGet) {
                                // These bits only record which branch canGet took, and the
                                // bindings below read canGet directly.
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                    } else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                }
                    // Example: canGet true gives bg_r4_maincolor, the first label, white text and
                    // an enabled button, while false gives bg_r4_maincolor2, the second label and
                    // txt_gray1.
                    background = AppCompatResources.getDrawable(actionButton.getContext(),
                            canGet ? R.drawable.bg_r4_maincolor : R.drawable.bg_r4_maincolor2);
                    buttonText = canGet ? "领取" : "已领";
                    buttonColor = getColorFromResource(actionButton, canGet ? R.color.white : R.color.txt_gray1);
        } else {
            giftContent = null;
            giftName = null;
            buttonText = null;
            buttonColor = 0;
        }
        // Every bound value is written together whenever the gift bit or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, background);
            this.actionButton.setEnabled(canGet);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setTextColor(buttonColor);
            TextViewBindingAdapter.setText(this.mboundView1, giftName);
            TextViewBindingAdapter.setText(this.mboundView2, giftContent);
        }
    }
}
