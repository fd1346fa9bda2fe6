/*
 * Maps three nullable Boolean flags and a click listener onto a header's views. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits, unboxes
 * only the flags whose bits are set (null counting as false), and touches only the views whose
 * inputs changed. subtitleView and dividerView receive isExpanded; actionView receives isFollowed
 * and carries the listener; iconView and titleView receive isHeaderVisible AND isExpanded.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class TopicMessageHeaderBindingImpl extends TopicMessageHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TopicMessageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root LinearLayout, kept here as mboundView0, and slots 1 to 5
        // hold the superclass's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TopicMessageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: 1 is actionView, 2 dividerView, 3 subtitleView, 4
        // iconView and 5 titleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Called after every tag is cleared, so the first pass runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because every update mask (0x11, 0x13, 0x14, 0x18) includes
                // it.
                mDirtyFlags = 0x10L;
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
        // Ids 171, 68, 157 and 17 go to isExpanded, isHeaderVisible, isFollowed and click. Other
        // ids return false. A value of the wrong type throws ClassCastException at its cast.
        if (171 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (68 == variableId) {
            setIsHeaderVisible((Boolean) variable);
        }
        else if (157 == variableId) {
            setIsFollowed((Boolean) variable);
        }
        else if (17 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.isExpanded = IsExpanded;
        synchronized(this) {
            // 0x1 falls within masks 0x11 and 0x13, so it refreshes subtitleView, dividerView,
            // iconView and titleView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setIsHeaderVisible(@Nullable Boolean IsHeaderVisible) {
        this.isHeaderVisible = IsHeaderVisible;
        synchronized(this) {
            // 0x2 falls only within 0x13, which covers iconView and titleView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsFollowed(@Nullable Boolean IsFollowed) {
        this.isFollowed = IsFollowed;
        synchronized(this) {
            // 0x4 falls only within 0x14, which covers actionView's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x8 falls only within 0x18, so swapping the listener touches no visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running mid-pass marks the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isExpanded = this.isExpanded;
        java.lang.Boolean isHeaderVisible = this.isHeaderVisible;
        java.lang.Boolean isFollowed = this.isFollowed;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFollowed = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible = false;
        boolean headerVisibleAndExpanded = false;

        // isExpanded is unboxed here when it changed or on a full pass. If only isHeaderVisible
        // changed, it is unboxed later in the 0x40 block.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
                    androidxDatabindingViewDataBindingSafeUnboxIsExpanded = ViewDataBinding.safeUnbox(isExpanded);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHeaderVisible)
                androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible = ViewDataBinding.safeUnbox(isHeaderVisible);
            // Branch bits exist only in the local copy: 0x40 when the header is visible, 0x20
            // otherwise. Only the 0x40 side needs isExpanded.
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowed)
                androidxDatabindingViewDataBindingSafeUnboxIsFollowed = ViewDataBinding.safeUnbox(isFollowed);
        }
        // Needed when only isHeaderVisible changed. In that case the 0x11 block was skipped, and
        // isExpanded would otherwise still read false.
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
                androidxDatabindingViewDataBindingSafeUnboxIsExpanded = ViewDataBinding.safeUnbox(isExpanded);
        }
        // Example: isHeaderVisible true with isExpanded null gives false, and with isExpanded true
        // gives true. isHeaderVisible false gives false without reading isExpanded.
        if ((dirtyFlags & 0x13L) != 0) {

                // read safeUnbox(isHeaderVisible) ? safeUnbox(isExpanded) : false
                headerVisibleAndExpanded = androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible ? androidxDatabindingViewDataBindingSafeUnboxIsExpanded : false;
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.bindViewVisibility(this.iconView, headerVisibleAndExpanded);
            BindingAdapters.bindViewVisibility(this.titleView, headerVisibleAndExpanded);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Depends on isFollowed alone, so it refreshes only on bit 0x4 or a full pass.
            BindingAdapters.bindViewVisibility(this.actionView, androidxDatabindingViewDataBindingSafeUnboxIsFollowed);
        }
        // The listener is set directly on actionView whenever click changes or a full pass runs,
        // independent of any flag.
        if ((dirtyFlags & 0x18L) != 0) {

            this.actionView.setOnClickListener(clickListener);
        }
        // Depends on isExpanded alone, and these views are touched by no other block, so the order
        // of the blocks does not change the result.
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapters.bindViewVisibility(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxIsExpanded);
            BindingAdapters.bindViewVisibility(this.dividerView, androidxDatabindingViewDataBindingSafeUnboxIsExpanded);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpanded
        flag 1 (0x2L): isHeaderVisible
        flag 2 (0x4L): isFollowed
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(isHeaderVisible) ? safeUnbox(isExpanded) : false, false branch
        flag 6 (0x40L): safeUnbox(isHeaderVisible) ? safeUnbox(isExpanded) : false, true branch
    flag mapping end*/
}
