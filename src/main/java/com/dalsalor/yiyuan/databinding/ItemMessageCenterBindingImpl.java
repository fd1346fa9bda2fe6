/*
 * Binds one message-center row. A MessageCenterBean set through setMessageCenter or setVariable is
 * stored, gets a dirty bit and asks for a rebind. executeBindings then copies the bean's content,
 * publish time, title, count string and icon into the views, and sets the visibility of the
 * do-not-disturb icon, the count layout and the red point. mDirtyFlags, guarded by
 * synchronized(this), is the state shared between the setters and the binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemMessageCenterBindingImpl extends ItemMessageCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag are listed with their slot in the bindings
        // array; R.id.vg_title fills slot 9, which the constructor passes to the base class as its
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_title, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout msgCountLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView redPointView;

    public ItemMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, 0 to 9, with the tagged and id-carrying views
        // found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched; slots 8, 1, 6, 7, 2, 4 and 9
        // go to the base class views, and slots 0, 3 and 5 go to the fields declared here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing the tag that mapBindings used frees each view's tag; the id-only view in slot 9
        // is left alone.
        this.doNotDisturbIcon.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgCountLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.msgCountLayout.setTag(null);
        this.redPointView = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.redPointView.setTag(null);
        this.contentText.setTag(null);
        this.publishTimeText.setTag(null);
        this.titleText.setTag(null);
        this.showCountText.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll must come last so the first pass
        // sees bit 0x2 and binds every view even before any bean is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops earlier bits; 0x2 alone still falls inside the
                // 0x3 mask that executeBindings tests.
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
        // 215 is the BR id of the message center variable
        if (215 == variableId) {
            // The cast throws ClassCastException for another type under id 215; null is accepted
            // and binds null text and false visibilities.
            setMessageCenter((com.dalsalor.yiyuan.bean.message.MessageCenterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCenter(@Nullable com.dalsalor.yiyuan.bean.message.MessageCenterBean MessageCenter) {
        this.messageCenter = MessageCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        // requestRebind schedules executeBindings instead of binding now, so several setter calls
        // before the next frame end in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for field observation, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.message.MessageCenterBean messageCenter = this.messageCenter;
        java.lang.String contentToMessageCenterGetContent = null;
        java.lang.String publishTimeText1 = null;
        boolean messageCenterShowCountTo5 = false;
        boolean boolDoNotDisturbIcon2 = false;
        boolean messageCenterShowRedPoint = false;
        java.lang.String showCountStringToMessageCenterGetS = null;
        java.lang.String iconToMessageCenterGet = null;
        java.lang.String titleToMessageCenterGetTitl = null;
        int messageCenterGetDoNotDis4 = 0;

        // 0x3 covers a new bean (0x1) and invalidate all (0x2); with a null bean the defaults
        // stand: null strings, false flags and a doNotDisturb value of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (messageCenter != null) {
                    // read messageCenter.content
                    contentToMessageCenterGetContent = messageCenter.getContent();
                    // read messageCenter.publishTime
                    publishTimeText1 = messageCenter.getPublishTime();
                    // read messageCenter.showMsgCount()
                    messageCenterShowCountTo5 = messageCenter.showMsgCount();
                    // read messageCenter.getShowCountStr()
                    showCountStringToMessageCenterGetS = messageCenter.getShowCountStr();
                    // read messageCenter.icon
                    iconToMessageCenterGet = messageCenter.getIcon();
                    // read messageCenter.title
                    titleToMessageCenterGetTitl = messageCenter.getTitle();
                    // read messageCenter.doNotDisturb
                    messageCenterGetDoNotDis4 = messageCenter.getDoNotDisturb();
                    // read messageCenter.showRedPoint()
                    messageCenterShowRedPoint = messageCenter.showRedPoint();
                }


                // read messageCenter.getDoNotDisturb() == 1
                boolDoNotDisturbIcon2 = (messageCenterGetDoNotDis4) == (1);
        }
        // All views rebind together whenever either bit is set; only a doNotDisturb of exactly 1
        // shows the icon, so for example 0 or 2 both pass false.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.doNotDisturbIcon, boolDoNotDisturbIcon2);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, iconToMessageCenterGet, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.msgCountLayout, messageCenterShowCountTo5);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.redPointView, messageCenterShowRedPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentToMessageCenterGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, publishTimeText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleToMessageCenterGetTitl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showCountText, showCountStringToMessageCenterGetS);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageCenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
