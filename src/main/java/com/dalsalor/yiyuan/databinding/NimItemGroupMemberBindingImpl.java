/*
 * Binds one group-member row. It takes a member record, an owner flag and a click listener, and
 * pushes the member's avatar, display name, status text, status colour and status dot background
 * into the inflated views, along with the visibility of actionLayout. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits and redoes only the view updates whose
 * inputs changed. A click on the root ConstraintLayout returns through IndexedClickListener into
 * _internalCallbackOnClick, which forwards the current member to the current listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class NimItemGroupMemberBindingImpl extends NimItemGroupMemberBinding implements IndexedClickListener.ClickCallback {

    /**
     * Null means the row has no included layouts, so mapBindings only walks this layout's own
     * views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the 13-entry bindings array. Slots 6 to 12 are views located by
     * id. Slots 0 to 5 are the views the constructor casts and clears the tags on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_official, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.tv_role_name, 8);
        sViewsWithIds.put(R.id.ol_label_tag, 9);
        sViewsWithIds.put(R.id.tv_ait_times, 10);
        sViewsWithIds.put(R.id.view_space, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Status dot whose background drawable is chosen from memberInfo.status.
     */
    @NonNull
    public final android.view.View mboundView4;
    /**
     * Status text; both its text and its colour come from memberInfo.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * The row's single click listener, created once in the constructor with index 1.
     * executeBindings attaches it only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public NimItemGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count and must exceed the highest index in sViewsWithIds, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parent constructor's parameter order; a mismatch throws
     * ClassCastException or silently swaps views of the same type. A local field count of 0 means
     * no observable fields are watched, which is why onFieldChange returns false.
     */
    public NimItemGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (com.dalsalor.common.view.RoundImageView) bindings[12]
            );
        this.avatarImage.setTag(null);
        this.actionLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass binds every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8. executeBindings still treats it
                // as a change to everything, because 0x8 lies inside each of its masks 0xe, 0xc
                // and 0x8.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the three handled here, and the value is then
        // ignored; each id matches the one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (96 == variableId) {
            setMemberItem((com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener) variable);
        }
        else if (84 == variableId) {
            setOwner((java.lang.Boolean) variable);
        }
        else if (104 == variableId) {
            setMemberInfo((com.dalsalor.yiyuan.bean.chart.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberItem(@Nullable com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener MemberItem) {
        // Sets bit 0x1, which none of the masks in executeBindings includes. The listener is read
        // only when a click arrives, so changing it needs no view update.
        this.mMemberItem = MemberItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setOwner(@Nullable java.lang.Boolean Owner) {
        // Bit 0x2 falls inside mask 0xe but not 0xc, so a new owner value re-evaluates only
        // actionLayout's visibility, not the avatar, name or status views.
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setMemberInfo(@Nullable com.dalsalor.yiyuan.bean.chart.MemberInfo MemberInfo) {
        // Bit 0x4 falls inside both 0xc and 0xe, so a new member refreshes every member-derived
        // view as well as actionLayout.
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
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
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass marks bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean owner = mOwner;
        com.dalsalor.yiyuan.bean.chart.MemberInfo memberInfo = mMemberInfo;
        int memberInfoStatus = 0;
        boolean memberInfoStatusEquals1 = false;
        boolean memberInfoStatusEquals2 = false;
        boolean memberInfoStatusNotEquals0 = false;
        boolean safeUnboxOwner = false;
        boolean actionLayoutVisible = false;
        int memberInfoStatusColor = 0;
        android.graphics.drawable.Drawable memberInfoStatusDrawable = null;
        java.lang.String memberInfoNickOrName = null;
        java.lang.String memberInfoStatusMsg = null;
        com.netease.nimlib.sdk.uinfo.model.UserInfo memberInfoNimUser = null;
        java.lang.String memberInfoNimUserAvatar = null;

        // Entered when owner or memberInfo changed, or on a full rebind. With a null memberInfo,
        // status stays 0.
        if ((dirtyFlags & 0xeL) != 0) {
                if (memberInfo != null) {
                    // read memberInfo.status
                    memberInfoStatus = memberInfo.getStatus();
                }
            // Only recomputed when memberInfo changed or on a full rebind, so an owner-only change
            // leaves the colour, drawable and texts untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                // read memberInfo.status == 1
                memberInfoStatusEquals1 = (memberInfoStatus) == (1);
                // read memberInfo.status == 2
                memberInfoStatusEquals2 = (memberInfoStatus) == (2);
                // Records which side of status == 1 was taken in the branch bits listed in the
                // flag mapping at the end of the class.
                if((dirtyFlags & 0xcL) != 0) {
                    if(memberInfoStatusEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(memberInfoStatusEquals2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Status 1 takes color_FFFFA51E. Any other status, including 0 for a null member,
                // takes color_FF13D26A.
                if(memberInfoStatusEquals1) {
                        // read memberInfo.status == 1 ? @color/color_FFFFA51E : @color/color_FF13D26A
                        memberInfoStatusColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView5, R.color.color_FFFFA51E);
                }
                else {
                        memberInfoStatusColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView5, R.color.color_FF13D26A);
                }
                // Only status 2 gets shape_circle_green_white_border. Statuses 0 and 1, and any
                // other value, fall back to shape_circle_orange_white_border.
                if(memberInfoStatusEquals2) {
                        // read memberInfo.status == 2 ? @drawable/shape_circle_green_white_border : @drawable/shape_circle_orange_white_border
                        memberInfoStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_circle_green_white_border);
                }
                else {
                        memberInfoStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_circle_orange_white_border);
                }
            }

                // read memberInfo.status != 0
                memberInfoStatusNotEquals0 = (memberInfoStatus) != (0);
            // Bit 0x20, set here when the status is non-zero, is the bit that decides whether
            // owner is unboxed below.
            if((dirtyFlags & 0xeL) != 0) {
                if(memberInfoStatusNotEquals0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null member the name, status message and avatar stay null and are passed
                // to the views as such.
                if (memberInfo != null) {
                    // read memberInfo.nickOrName
                    memberInfoNickOrName = memberInfo.getNickOrName();
                    // read memberInfo.statusMsg
                    memberInfoStatusMsg = memberInfo.getStatusMsg();
                    // read memberInfo.nimUser
                    memberInfoNimUser = memberInfo.getNimUser();
                }
                // read memberInfo.nimUser.avatar
                memberInfoNimUserAvatar = ((memberInfoNimUser) != null) ? (memberInfoNimUser.getAvatar()) : (null);
            }
        }

        // the owner flag only counts while the member has a status
        safeUnboxOwner = ((dirtyFlags & 0x20L) != 0) ? (androidx.databinding.ViewDataBinding.safeUnbox(owner)) : (false);
        // Example: status 1 with owner TRUE sets 0x20, unboxes true and shows actionLayout. Status
        // 0 sets 0x10 instead, so actionLayout is hidden whatever owner holds. A null owner
        // unboxes to false.
        actionLayoutVisible = ((dirtyFlags & 0xeL) != 0) ? ((memberInfoStatusNotEquals0) ? (safeUnboxOwner) : (false)) : (false);
        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar URL goes to avatarImage with a null placeholder, and the display name
            // goes to timeText.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarImage, memberInfoNimUserAvatar, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, memberInfoStatusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, memberInfoStatusMsg);
            this.mboundView5.setTextColor(memberInfoStatusColor);
            this.timeText.setText(memberInfoNickOrName);
        }
        if((dirtyFlags & 0xeL) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.actionLayout, actionLayoutVisible);
        }
        // The listener is attached only on a full rebind, which the constructor triggers, so later
        // setter calls never reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because the row has a single callback. Both fields are read at click
     * time, so the member passed on can be null if memberInfo was never set, and nothing is
     * forwarded while memberItem is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // memberItem
        com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener memberItem = mMemberItem;
        // memberItem != null
        boolean memberItemJavaLangObjectNull = false;
        // memberInfo
        com.dalsalor.yiyuan.bean.chart.MemberInfo memberInfo = mMemberInfo;


        memberItemJavaLangObjectNull = (memberItem) != (null);
        if (memberItemJavaLangObjectNull) {



            memberItem.onMemberClick(memberInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberItem
        flag 1 (0x2L): owner
        flag 2 (0x4L): memberInfo
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): memberInfo.status != 0 is false
        flag 5 (0x20L): memberInfo.status != 0 is true
        flag 6 (0x40L): memberInfo.status == 2 is false
        flag 7 (0x80L): memberInfo.status == 2 is true
        flag 8 (0x100L): memberInfo.status == 1 is false
        flag 9 (0x200L): memberInfo.status == 1 is true
    flag mapping end*/
}
