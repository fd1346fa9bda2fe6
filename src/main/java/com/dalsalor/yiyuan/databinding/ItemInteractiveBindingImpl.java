/*
 * Binds a NewMessageDetailBean to an interactive message row. setMessageDetail stores the bean,
 * sets dirty bit 0 and requests a rebind. executeBindings later copies the bean's icon, profile
 * and title into the views and shows the unread marker when the read status is 0. Both dirty bits
 * share one long guarded by the object lock; invalidateAll sets bit 1 so a full pass runs even
 * without a bean. A null bean binds a null image and null texts and still flags the marker
 * visible, because the status defaults to 0.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;

public class ItemInteractiveBindingImpl extends ItemInteractiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no ID map, mapBindings fills all five slots from views the layout tags for binding.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundImageView ivIcon;

    public ItemInteractiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemInteractiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are used as follows: 4 is the profile, 3 the title, 1 the unread marker, 2 the
        // icon kept in this class, and 0 the root.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (RoundImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvProfile.setTag(null);
        this.tvTitle.setTag(null);
        this.viewUnread.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full refresh. It lies inside the 0x3 mask that executeBindings
            // checks, so the next pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 215 is the ID this binding passes to notifyPropertyChanged for messageDetail. Any other
        // ID leaves the binding untouched and returns false.
        if (215 == variableId) {
            setMessageDetail((NewMessageDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageDetail(@Nullable NewMessageDetailBean MessageDetail) {
        this.mMessageDetail = MessageDetail;
        synchronized (this) {
            // ORing keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, but the views change only when the requested
        // executeBindings pass runs.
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
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore re-marks the binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewMessageDetailBean messageDetail = mMessageDetail;
        java.lang.String messageDetailTitle = null;
        java.lang.String messageDetailIcon = null;
        boolean isUnreadVisible = false;
        int messageDetailReadStatus = 0;
        java.lang.String messageDetailProfile = null;

        // Either a new bean (bit 0) or invalidateAll (bit 1) triggers the read. The unread flag is
        // then computed as readStatus equal to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the strings stay null and readStatus stays 0.
            if (messageDetail != null) {
                // read messageDetail.title
                messageDetailTitle = messageDetail.getTitle();
                // read messageDetail.icon
                messageDetailIcon = messageDetail.getIcon();
                // read messageDetail.readStatus
                messageDetailReadStatus = messageDetail.getReadStatus();
                // read messageDetail.profile
                messageDetailProfile = messageDetail.getProfile();
            }


            // read messageDetail.readStatus == 0
            isUnreadVisible = (messageDetailReadStatus) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is passed as null, so handling of a null or missing URL is left to
            // ImageBindingAdapter.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivIcon, messageDetailIcon, null);
            TextViewBindingAdapter.setText(this.tvProfile, messageDetailProfile);
            TextViewBindingAdapter.setText(this.tvTitle, messageDetailTitle);
            // Example: readStatus 0 passes true here and readStatus 1 passes false.
            BindingAdapters.bindViewVisibility(this.viewUnread, isUnreadVisible);
        }
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
