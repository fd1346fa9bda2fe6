/*
 * Binds one NewMessageDetailBean to the interactive message card. setItem or setMessageDetail
 * stores the bean, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1 for a
 * full refresh. executeBindings takes and clears the flags under the lock and reads title,
 * creation time, icon, type and profile. From the type it decides which of the reply and other
 * icons is visible and which action string the title view shows. The user-info row, user-title
 * list and right-hand content column are handed to the parent but not written here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public class ItemInteractiveNewBindingImpl extends ItemInteractiveNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are found by ID and land in slots 8 to 12. Slots 0 to 7 are filled from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.vg_user_info, 8);
        sViewsWithIds.put(R.id.rv_user_title, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_original, 11);
        sViewsWithIds.put(R.id.ll_content_right, 12);
    }
    // views
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final ImageView ivReply;
    @NonNull
    public final ImageView ivOther;

    public ItemInteractiveNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root 0, seven tagged views in 1 to 7, and the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemInteractiveNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent fields receive slots in this order: ivIcon gets 1, llContentRight 12, rvUserTitle
        // 9, tvAction 10 (the tv_content ID), tvContent 3, tvOriginal 2, tvProfile 11 (the
        // tv_original ID), tvTitle 6 and vgUserInfo 8. Check the slot before changing which view a
        // field drives.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (UserTitleRecycleView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            );
        this.ivIcon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvCreateTime = (TextView) bindings[4];
        this.tvCreateTime.setTag(null);
        this.ivReply = (ImageView) bindings[5];
        this.ivReply.setTag(null);
        this.ivOther = (ImageView) bindings[7];
        this.ivOther.setTag(null);
        this.tvContent.setTag(null);
        this.tvOriginal.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh. Bits 2 and 3 are only ever set on the local copy
                // inside executeBindings, never in this field.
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
        // Only the messageDetail ID is accepted. Setting an item through this path leaves mItem
        // unchanged.
        if (215 == variableId) {
            setMessageDetail((NewMessageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageDetail(@Nullable NewMessageDetailBean MessageDetail) {
        this.mMessageDetail = MessageDetail;
        synchronized(this) {
            // ORing keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, but the views update only in the scheduled
        // executeBindings pass.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs mid-pass
            // re-marks the binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewMessageDetailBean messageDetail = mMessageDetail;
        java.lang.String messageDetailTitle = null;
        java.lang.String messageDetailCreateTimeStr2 = null;
        boolean typeReply = false;
        java.lang.String actionText = null;
        java.lang.String messageDetailIcon = null;
        int messageDetailType = 0;
        boolean typeOther = false;
        java.lang.String messageDetailProfile = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, type stays 0. typeReply is then false, typeOther is true, and
                // the action text becomes string_see.
                if (messageDetail != null) {
                    // read messageDetail.title
                    messageDetailTitle = messageDetail.getTitle();
                    // read messageDetail.createTimeStr2
                    messageDetailCreateTimeStr2 = messageDetail.getCreateTimeStr2();
                    // read messageDetail.icon
                    messageDetailIcon = messageDetail.getIcon();
                    // read messageDetail.type
                    messageDetailType = messageDetail.getType();
                    // read messageDetail.profile
                    messageDetailProfile = messageDetail.getProfile();
                }


                // read messageDetail.type == 1
                typeReply = (messageDetailType) == (1);
                // read messageDetail.type != 1
                typeOther = (messageDetailType) != (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(typeReply) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }



                // read messageDetail.type == 1 ? @string/string_replay : @string/string_see
                actionText = ((typeReply) ? (tvTitle.getResources().getString(R.string.string_replay)) : (tvTitle.getResources().getString(R.string.string_see)));
        }
        // Example: type 1 passes true for ivReply and false for ivOther and shows string_replay.
        // Any other type, including 0, reverses both flags and shows string_see.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is passed as null, so the display of a missing URL is left to
            // ImageBindingAdapter.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivIcon, messageDetailIcon, null);
            TextViewBindingAdapter.setText(this.tvCreateTime, messageDetailCreateTimeStr2);
            // ivReply and ivOther always receive opposite booleans.
            BindingAdapters.bindViewVisibility(this.ivReply, typeReply);
            BindingAdapters.bindViewVisibility(this.ivOther, typeOther);
            // The bean's profile goes to tvContent (slot 3) and its title to tvOriginal (slot 2).
            TextViewBindingAdapter.setText(this.tvContent, messageDetailProfile);
            TextViewBindingAdapter.setText(this.tvOriginal, messageDetailTitle);
            // tvTitle (slot 6) shows the action string, which was resolved from tvTitle's own
            // resources.
            TextViewBindingAdapter.setText(this.tvTitle, actionText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): messageDetail.type != 1
        flag 3 (0x8L): messageDetail.type == 1
    flag mapping end*/

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.NewMessageDetailBean Item) {
        // The item is stored first and then routed through setMessageDetail. Both fields therefore
        // hold the same bean and share one dirty bit and rebind request.
        this.mItem = Item;
        setMessageDetail(Item);
    }
}
