/*
 * Binds the welfare title item. setWelfareCommunity or setCommunityBean stores the bean in
 * mCommunityBean, ORs dirty bit 0x1 and requests a rebind. executeBindings then pushes the
 * activity icon URL into iconImage and the activity name into the text view. mDirtyFlags, locked
 * on this, carries bit 0x1 for a new bean and 0x2 for a full refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemGameWelfareTitleBindingImpl extends ItemGameWelfareTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrowImage has no data expression, so it is found by its iv_enter id and placed in slot
        // 3.
        sViewsWithIds.put(R.id.iv_enter, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemGameWelfareTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3: the root layout, the icon, the name text and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemGameWelfareTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 215 is the only variable accepted; any other id returns false.
        if (215 == variableId) {
            setWelfareCommunity((GameWelfareCommunityBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWelfareCommunity(@Nullable GameWelfareCommunityBean WelfareCommunity) {
        // Writes the same field that setCommunityBean writes, so the title binding holds one bean
        // whichever setter is used.
        this.mCommunityBean = WelfareCommunity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        // ViewDataBinding.requestRebind schedules executeBindings for a later pass and does not
        // run it inline.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a bean set during this pass
            // triggers another pass and is not dropped.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean welfareCommunity = mCommunityBean;
        java.lang.String welfareCommunityActivityIcon = null;
        java.lang.String welfareCommunityActivityName = null;

        // With flags 0x1 (bean changed) or 0x2 (full refresh), masking with 0x3 gives a nonzero
        // result and the bean is read; with 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps both strings null, which sets the name text to null and passes
                // a null URL for the icon.
                if (welfareCommunity != null) {
                    // read welfareCommunity.activityIcon
                    welfareCommunityActivityIcon = welfareCommunity.getActivityIcon();
                    // read welfareCommunity.activityName
                    welfareCommunityActivityName = welfareCommunity.getActivityName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, welfareCommunityActivityIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, welfareCommunityActivityName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setCommunityBean(@Nullable com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean CommunityBean) {
        this.mCommunityBean = CommunityBean;
        // Delegating keeps the dirty bit, the property notification and the rebind request in one
        // place.
        setWelfareCommunity(CommunityBean);
    }
}
