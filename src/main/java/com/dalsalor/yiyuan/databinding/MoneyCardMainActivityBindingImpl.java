/*
 * Holds the views of the money-card main screen layout and keeps two divider views' alpha in step
 * with a toolbarAlpha value. The constructor finds 21 views through mapBindings, passes them to
 * the superclass and calls invalidateAll, so a first rebind is always queued. setToolbarAlpha and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the same lock and applies the alpha. scrollOffset is stored but never
 * read here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

public class MoneyCardMainActivityBindingImpl extends MoneyCardMainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // long for changes and min API
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Gives each resource id a slot in the bindings array, slots 3 to 20. Slot 0 is the root
        // view. Slots 1 and 2 are not listed here, so mapBindings fills them from view tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_root, 3);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.appbar_header, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.toolbar_personal_title, 5);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_bg, 6);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.space_bottom, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_text_icon, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_money_card_status, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.v_cover_bg, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_status_tip, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_title_action, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.vp_purchase, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tl, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_back_white_title, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_detail, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.limited_time_activity, 17);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.float_icon, 18);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.activity_count_down_time, 19);
        sViewsWithIds.put(R.id.v_status_bar_top, 20);
    }

    public MoneyCardMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slots 0 through 20, so it must stay one above the highest index used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MoneyCardMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (com.dalsalor.yiyuan.custom.InterceptViewPage) bindings[13]
            , (android.view.View) bindings[20]
            );
        // Slot 0 is always the layout root, which this class keeps for itself instead of passing
        // it to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two tagged divider views.
        this.mboundView0.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Queues the first bind even if toolbarAlpha was never set. In that case the dividers get
        // alpha 0f from safeUnbox of null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. executeBindings tests the mask 0x6, so this bit
                // alone is enough to reapply the alpha.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded but executeBindings has not
            // consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 = scrollOffset, 2 = toolbarAlpha
        if (3 == variableId) {
            // A value that is not a Float throws ClassCastException here. A null is accepted.
            setScrollOffset((Float) variable);
        }
        else if (2 == variableId) {
            setToolbarAlpha((Float) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setScrollOffset(@Nullable Float ScrollOffset) {
        // Only stores the value. No dirty bit is set, and executeBindings never reads
        // scrollOffset.
        this.scrollOffset = ScrollOffset;
    }
    @Override
    public void setToolbarAlpha(@Nullable Float ToolbarAlpha) {
        this.toolbarAlpha = ToolbarAlpha;
        synchronized(this) {
            // Bit 0x2 falls inside executeBindings' 0x6 mask, so the next pass reapplies the
            // alpha.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 2, the same id setVariable maps to toolbarAlpha.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside one lock. A setter that runs after this
            // point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidxDatabindingViewDataBindingSafeUnboxToolbarAlpha = 0.0f;
        java.lang.Float toolbarAlpha = this.toolbarAlpha;

        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarAlpha)
                androidxDatabindingViewDataBindingSafeUnboxToolbarAlpha = androidx.databinding.ViewDataBinding.safeUnbox(toolbarAlpha);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // Both dividers always receive the same value, so they fade together.
                this.middleDivider.setAlpha(androidxDatabindingViewDataBindingSafeUnboxToolbarAlpha);
                this.bottomDivider.setAlpha(androidxDatabindingViewDataBindingSafeUnboxToolbarAlpha);
            }
        }
    }
}
