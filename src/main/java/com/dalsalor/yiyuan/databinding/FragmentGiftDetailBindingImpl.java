/*
 * Binds a GiftDetailBean.GiftDetailVoBean to the gift detail screen through Android data binding.
 * The constructor receives the views that mapBindings located, clears their binding tags and calls
 * invalidateAll. setGiftDetail, also reached through setVariable, stores the bean and marks it
 * dirty. Both paths only set bits in mDirtyFlags and request a rebind. The framework later calls
 * executeBindings, which takes and clears the flags under the lock, reads each bean value once,
 * and pushes text, visibility, color, background and enabled state into the views. A null bean is
 * accepted and leaves every derived value at its default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.norteria.kapaiougdt00.R;

public class FragmentGiftDetailBindingImpl extends FragmentGiftDetailBinding {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to fixed slots 13 to 19 of the
        // bindings array. Slots 0 to 12 are filled from the binding tags of the expression-bound
        // views, which is why mapBindings is asked for 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.title_layout, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.history, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_get_gift_detail_content, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_hint, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.download, 17);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.gameinfo_entry_game, 18);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_loading, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Slot 5 is the gift code text and slot 9 the row whose visibility follows showRequirement.
     * Like the root in slot 0, they have no id, so only this class holds them.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    /**
     * Bit 0x1 means giftDetail changed and bit 0x2 means everything must rebind; executeBindings
     * applies its updates when either bit is set. Starting at -1 keeps hasPendingBindings true
     * until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentGiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all 20 views once and hands them to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentGiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[17]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.dalsalor.yiyuan.custom.LoadingView) bindings[19]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.actionButton.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.valueText.setTag(null);
        this.codeText.setTag(null);
        this.contentText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already triggers every update in
                // executeBindings.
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
        // Variable id 23 is giftDetail; any other id leaves state untouched and returns false. A
        // non-null value of another type fails the cast.
        if (23 == variableId) {
            setGiftDetail((GiftDetailBean.GiftDetailVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean giftDetail) {
        // The field is written before the dirty bit, so the next executeBindings, which reads
        // mGiftDetail after taking the flags, sees the new bean.
        this.mGiftDetail = giftDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 23, then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter racing with this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftDetailStatusString = null;
        java.lang.String actionButtonJavaLangStringStringCopyStringGoDown = null;
        boolean giftDetailShowRequirement = false;
        java.lang.String giftDetailGameNamePrefix = null;
        java.lang.String giftDetailName = null;
        int timeTextAndroidColorBlackR10WhiteColorBlackV = 0;
        boolean giftDetailShowCopy = false;
        java.lang.String giftDetailRequirement = null;
        java.lang.String giftDetailMethod = null;
        boolean giftDetailCanChangeBtn = false;
        java.lang.String giftDetailIcon = null;
        java.lang.String giftDetailGiftCode = null;
        int giftDetailButtonStatus = 0;
        java.lang.String giftDetailContext = null;
        java.lang.String giftDetailExpiryDate = null;
        // Reads the bean into a local once, so every value in this pass comes from the same
        // object.
        com.dalsalor.yiyuan.bean.gift.GiftDetailBean.GiftDetailVoBean giftDetail = mGiftDetail;
        java.lang.String javaLangStringStringReceiveStringViewTextTimeTextCanReceive = null;
        android.graphics.drawable.Drawable timeTextAndroidColorWhiteR10White3DrawableTimeText = null;

        // A new bean (0x1) or a full invalidate (0x2) both recompute every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all values stay at their defaults: null texts, false flags and
                // buttonStatus 0.
                if (giftDetail != null) {
                    // read giftDetail.canChangeBtn()
                    giftDetailCanChangeBtn = giftDetail.canChangeBtn();
                    // read giftDetail.buttonStatus
                    giftDetailButtonStatus = giftDetail.getButtonStatus();
                    // read giftDetail.expiryDate
                    giftDetailExpiryDate = giftDetail.getExpiryDate();
                    // read giftDetail.showRequirement()
                    giftDetailShowRequirement = giftDetail.showRequirement();
                    // read giftDetail.showCopy()
                    giftDetailShowCopy = giftDetail.showCopy();
                    // read giftDetail.method
                    giftDetailMethod = giftDetail.getMethod();
                    // read giftDetail.context
                    giftDetailContext = giftDetail.getContext();
                    // read giftDetail.gameNamePrefix
                    giftDetailGameNamePrefix = giftDetail.getGameNamePrefix();
                    // read giftDetail.giftCode
                    giftDetailGiftCode = giftDetail.getGiftCode();
                    // read giftDetail.requirement
                    giftDetailRequirement = giftDetail.getRequirement();
                    // read giftDetail.name
                    giftDetailName = giftDetail.getName();
                    // read giftDetail.icon
                    giftDetailIcon = giftDetail.getIcon();
                }
            // Records which canChangeBtn branch was taken in bits 0x4 to 0x200 of the local copy.
            // Only 0x10, the false branch, is tested below.
            if((dirtyFlags & 0x3L) != 0) {
                if(giftDetailCanChangeBtn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                                            dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                                            dirtyFlags |= 0x100L;
                }
            }


                // read giftDetailCanChangeBtn ? @color/white : @color/_8A8A8F
                timeTextAndroidColorBlackR10WhiteColorBlackV = giftDetailCanChangeBtn ? getColorFromResource(timeText, R.color.white) : getColorFromResource(timeText, R.color._8A8A8F);
                // read giftDetailCanChangeBtn ? @drawable/shape_app_gradient_r4 : @drawable/bg_r10_white_3
                timeTextAndroidColorWhiteR10White3DrawableTimeText = giftDetailCanChangeBtn ? AppCompatResources.getDrawable(timeText.getContext(), R.drawable.shape_app_gradient_r4) : AppCompatResources.getDrawable(timeText.getContext(), R.drawable.bg_r10_white_3);
                // read giftDetail.buttonStatus == 0
                boolean giftDetailButtonStatus200 = giftDetailButtonStatus == 0;
            // buttonStatus 0 picks the copy label for actionButton, and any other value picks the
            // go-down label. A null bean also yields 0, so it shows the copy label.
            if((dirtyFlags & 0x3L) != 0) {
                if(giftDetailButtonStatus200) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read giftDetail.buttonStatus == 0 ? @string/string_copy : @string/string_go_down
                actionButtonJavaLangStringStringCopyStringGoDown = giftDetailButtonStatus200 ? (actionButton.getResources().getString(R.string.string_copy)) : (actionButton.getResources().getString(R.string.string_go_down));
        }
        // statusString is read only when canChangeBtn is false, the only case in which timeText
        // displays it.
        if ((dirtyFlags & 0x10L) != 0) {



                if (giftDetail != null) {
                    // read giftDetail.statusString
                    giftDetailStatusString = giftDetail.getStatusString();
                }
        }
        // Example: canChangeBtn true gives timeText the receive string, white text, the gradient
        // background and an enabled state. False gives it the bean's statusString, color _8A8A8F,
        // bg_r10_white_3 and a disabled state.
        if ((dirtyFlags & 0x3L) != 0) {

                // read giftDetailCanChangeBtn ? @string/string_receive : giftDetailStatusString
                javaLangStringStringReceiveStringViewTextTimeTextCanReceive = giftDetailCanChangeBtn ? (timeText.getResources().getString(R.string.string_receive)) : giftDetailStatusString;
        }
        // All views are written together whenever bit 0x1 or 0x2 was set; a pass with neither bit
        // leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonJavaLangStringStringCopyStringGoDown);
            // The views receive these values: nameText the requirement, infoText the context,
            // sourceText the game name prefix, valueText the method, codeText the name and
            // contentText the expiry date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, giftDetailRequirement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, giftDetailContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, giftDetailGameNamePrefix);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, timeTextAndroidColorWhiteR10White3DrawableTimeText);
            // timeText accepts input only while canChangeBtn is true.
            this.timeText.setEnabled(giftDetailCanChangeBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, javaLangStringStringReceiveStringViewTextTimeTextCanReceive);
            this.timeText.setTextColor(timeTextAndroidColorBlackR10WhiteColorBlackV);
            // Loads the icon URL into iconImage, passing null as the placeholder argument.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, giftDetailIcon, null);
            // contentLayout follows showCopy and the slot 9 row follows showRequirement, both
            // through the shared visibility adapter.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.contentLayout, giftDetailShowCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, giftDetailGiftCode);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView9, giftDetailShowRequirement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, giftDetailMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, giftDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, giftDetailExpiryDate);
        }
    }
}
