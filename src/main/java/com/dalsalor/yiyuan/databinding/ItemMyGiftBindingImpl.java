/*
 * Connects a MyGiftBean to the gift item views. setGiftBean, or setVariable with id 23, stores the
 * bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and reads every value it needs from the
 * bean. It then derives the validity text, the code color and two visibility flags, and writes
 * them all to the views. Three views with no public field, the root LinearLayout, a Space and an
 * ImageView, are kept here; the Space and the ImageView get visibility bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemMyGiftBindingImpl extends ItemMyGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_copy has an id but no expression, so it takes slot 8 and is handed to the base class
        // as spacer2.
        sViewsWithIds.put(R.id.tv_copy, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3. It receives the negated showNick value, so it and userNickText always get opposite
     * visibility flags.
     */
    @NonNull
    public final android.widget.Space mboundView3;
    /**
     * Slot 6. Its visibility flag is true only when the gift type is 1.
     */
    @NonNull
    public final android.widget.ImageView mboundView6;

    public ItemMyGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 hold the tagged views and 8 holds the id-only one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemMyGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags: 7 is the code text, 5 validity, 1 icon, 2 game name,
        // 8 the id-only view and 4 the nickname. Slots 0, 3 and 6 go to the local fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Only tagged views are cleared, so the view in slot 8 is not touched here.
        this.codeText.setTag(null);
        this.validityText.setTag(null);
        this.giftIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.gameNameText.setTag(null);
        this.userNickText.setTag(null);
        setRootTag(root);
        // The first pass runs before any bean is set, so the views get the null-bean defaults
        // traced in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards the field initializer's all-ones value; bit 0x2 alone is enough to pass
                // the 0x3 check in executeBindings.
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
        // Only id 23 is handled. Other ids return false and leave the bean unchanged.
        if (23 == variableId) {
            setGiftBean((com.dalsalor.yiyuan.bean.gift.MyGiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftBean(@Nullable com.dalsalor.yiyuan.bean.gift.MyGiftBean GiftBean) {
        this.mGiftBean = GiftBean;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost between executeBindings' read and
            // clear.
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
            // Snapshot and reset happen together, so a bean set during the pass schedules another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all views in this pass come from the same bean.
        com.dalsalor.yiyuan.bean.gift.MyGiftBean giftBean = mGiftBean;
        int giftBeanGetButtonStatus = 0;
        boolean giftBeanShowNick = false;
        java.lang.String giftBeanGetEndTime = null;
        java.lang.String giftBeanGetCode = null;
        java.lang.String giftBeanGetGameicon = null;
        java.lang.String giftBeanGetGameUserNick = null;
        boolean giftBeanShowNick1 = false;
        java.lang.Integer giftBeanGetGiftType = null;
        java.lang.String giftBeanGetGamenameGiftNaem = null;
        boolean giftBeanGetButtonStatusInt0 = false;
        boolean giftBeanShowNickNot = false;
        java.lang.String validityTextString = null;
        boolean giftBeanGetGiftTypeInt1 = false;
        int codeTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: status 0, showNick false, null
                // strings and a null gift type.
                if (giftBean != null) {
                    // read giftBean.buttonStatus
                    giftBeanGetButtonStatus = giftBean.getButtonStatus();
                    // read giftBean.showNick()
                    giftBeanShowNick = giftBean.showNick();
                    // read giftBean.endTime
                    giftBeanGetEndTime = giftBean.getEndTime();
                    // read giftBean.code
                    giftBeanGetCode = giftBean.getCode();
                    // read giftBean.gameicon
                    giftBeanGetGameicon = giftBean.getGameicon();
                    // read giftBean.gameUserNick
                    giftBeanGetGameUserNick = giftBean.getGameUserNick();
                    // read giftBean.showNick()
                    giftBeanShowNick1 = giftBean.showNick();
                    // read giftBean.giftType
                    giftBeanGetGiftType = giftBean.getGiftType();
                    // read giftBean.gamenameGiftNaem
                    giftBeanGetGamenameGiftNaem = giftBean.getGamenameGiftNaem();
                }


                // read giftBean.getButtonStatus() == 0
                giftBeanGetButtonStatusInt0 = giftBeanGetButtonStatus == 0;
                // read !giftBean.showNick()
                giftBeanShowNickNot = !giftBeanShowNick;
                // Java string concatenation joins the fixed label and the end time, so a null end
                // time, as with a null bean, shows as the word null after the label.
                validityTextString = ("有效期至  ") + (giftBeanGetEndTime);
            // Marks in the local copy only which color branch applies: bit 0x8 for status 0 and
            // bit 0x4 otherwise, as the flag mapping lists.
            if((dirtyFlags & 0x3L) != 0) {
                // The color is resolved against codeText's context. Status 0 selects
                // color_FF191B1B and any other status selects color_ff6d6d, so a null bean, read
                // as status 0, gets the first color.
                if(giftBeanGetButtonStatusInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read giftBean.getButtonStatus() == 0 ? @color/color_FF191B1B : @color/color_ff6d6d
            codeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.codeText, (giftBeanGetButtonStatusInt0) ? (R.color.color_FF191B1B) : (R.color.color_ff6d6d));
            // read giftBean.getGiftType() == 1
            giftBeanGetGiftTypeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(giftBeanGetGiftType)) == (1);
        }
        // Just above, the gift type was unboxed with safeUnbox, so a null type counts as 0, is not
        // equal to 1, and leaves the slot 6 image flag false.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, giftBeanGetCode);
            // The color is applied on every pass, after the text, whether or not the status
            // changed.
            this.codeText.setTextColor(codeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, validityTextString);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.giftIcon, giftBeanGetGameicon, null);
            // The Space receives the negated nick flag and userNickText receives the flag itself.
            // With a null bean the Space gets true and the nickname false.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView3, giftBeanShowNickNot);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView6, giftBeanGetGiftTypeInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, giftBeanGetGamenameGiftNaem);
            // The nickname text is set before its visibility, and both come from the same bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickText, giftBeanGetGameUserNick);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.userNickText, giftBeanShowNick1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftBean
        flag 1 (0x2L): null
        flag 2 (0x4L): giftBean.getButtonStatus() == 0 ? @color/color_FF191B1B : @color/color_ff6d6d FALSE
        flag 3 (0x8L): giftBean.getButtonStatus() == 0 ? @color/color_FF191B1B : @color/color_ff6d6d TRUE
    flag mapping end*/
}
