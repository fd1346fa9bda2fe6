/*
 * Turns the isPinned and isHighlighted flags into visibility input for four header views. Setters
 * and setVariable record which flag changed as a dirty bit and request a rebind. executeBindings
 * snapshots the bits, unboxes the flags with null treated as false, and updates only the views
 * whose inputs changed. rootLayout and contentView receive isPinned alone; iconView and titleView
 * receive isHighlighted AND isPinned, through BindingAdapters.bindViewVisibility.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class TopicFullMessageHeaderBindingImpl extends TopicFullMessageHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-based slot; all four are reached by slot index 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public TopicFullMessageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TopicFullMessageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: slot 1 becomes contentView and slot 3 becomes
        // titleView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices because both update masks, 0x5 and 0x7, include it.
                mDirtyFlags = 0x4L;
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
        // Id 171 goes to setIsPinned and 68 to setIsHighlighted. Any other id returns false. A
        // non-Boolean value throws ClassCastException at the cast.
        if (171 == variableId) {
            setIsPinned((Boolean) variable);
        }
        else if (68 == variableId) {
            setIsHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPinned(@Nullable Boolean IsPinned) {
        this.isPinned = IsPinned;
        synchronized(this) {
            // 0x1 falls within both masks, 0x5 and 0x7, since isPinned feeds all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setIsHighlighted(@Nullable Boolean IsHighlighted) {
        this.isHighlighted = IsHighlighted;
        synchronized(this) {
            // 0x2 falls only within mask 0x7, so a change to isHighlighted leaves rootLayout and
            // contentView untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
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
        java.lang.Boolean isPinned = this.isPinned;
        java.lang.Boolean isHighlighted = this.isHighlighted;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinned = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHighlighted = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinnedAndroidxDatabindingViewDataBindingSafeUnboxIsHighlighted = false;

        // Unboxed here only when isPinned changed or a full pass is pending. Otherwise it stays
        // false until the true-branch block below reads it.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPinned)
                    androidxDatabindingViewDataBindingSafeUnboxIsPinned = ViewDataBinding.safeUnbox(isPinned);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHighlighted)
                androidxDatabindingViewDataBindingSafeUnboxIsHighlighted = ViewDataBinding.safeUnbox(isHighlighted);
            // Branch bits live only in the local dirtyFlags: 0x10 when highlighted, 0x8 otherwise.
            // Only the true branch needs isPinned.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHighlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Covers a pass where only isHighlighted changed: the 0x5 block was skipped, so the true
        // branch unboxes isPinned here.
        if ((dirtyFlags & 0x10L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPinned)
                androidxDatabindingViewDataBindingSafeUnboxIsPinned = ViewDataBinding.safeUnbox(isPinned);
        }
        // Example: isHighlighted true with isPinned null gives false, since safeUnbox maps null to
        // false. isHighlighted true with isPinned true gives true. isHighlighted false gives false
        // whatever isPinned holds.
        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(isHighlighted) ? safeUnbox(isPinned) : false
                androidxDatabindingViewDataBindingSafeUnboxIsPinnedAndroidxDatabindingViewDataBindingSafeUnboxIsHighlighted = androidxDatabindingViewDataBindingSafeUnboxIsHighlighted ? androidxDatabindingViewDataBindingSafeUnboxIsPinned : false;
        }

        // Skipped when only isHighlighted changed, because these two views depend on isPinned
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindViewVisibility(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsPinned);
            BindingAdapters.bindViewVisibility(this.contentView, androidxDatabindingViewDataBindingSafeUnboxIsPinned);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the combined value, so they change whenever either flag changes.
            BindingAdapters.bindViewVisibility(this.iconView, androidxDatabindingViewDataBindingSafeUnboxIsPinnedAndroidxDatabindingViewDataBindingSafeUnboxIsHighlighted);
            BindingAdapters.bindViewVisibility(this.titleView, androidxDatabindingViewDataBindingSafeUnboxIsPinnedAndroidxDatabindingViewDataBindingSafeUnboxIsHighlighted);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPinned
        flag 1 (0x2L): isHighlighted
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(isHighlighted) ? safeUnbox(isPinned) : false, false branch
        flag 4 (0x10L): safeUnbox(isHighlighted) ? safeUnbox(isPinned) : false, true branch
    flag mapping end*/
}
