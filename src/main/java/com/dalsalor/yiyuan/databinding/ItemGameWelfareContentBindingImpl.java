/*
 * Fills the welfare activity item from a GameWelfareCommunityBean. The setters store the bean and
 * mark a dirty bit, requestRebind schedules a pass, and executeBindings then copies the icon URL,
 * name, countdown and content text into the views. mDirtyFlags is the state these steps share,
 * guarded by synchronizing on this: bit 0x1 means the bean changed and bit 0x2 means every view
 * must be redrawn.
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

public class ItemGameWelfareContentBindingImpl extends ItemGameWelfareContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // enterIcon has no data expression, so it is found by its iv_enter id and placed in slot
        // 5, which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.iv_enter, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemGameWelfareContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has 6 entries, indices 0 to 5, one for each view the other constructor
        // casts out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemGameWelfareContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dalsalor.common.view.RoundImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tag on each bound view once mapBindings has located it.
        this.activityIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.countDownText.setTag(null);
        this.activityNameText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, overwriting the all-ones field initializer, so the first pass
        // binds every view even before any bean is set.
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
        // Only variable id 215 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (215 == variableId) {
            setWelfareCommunity((GameWelfareCommunityBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWelfareCommunity(@Nullable GameWelfareCommunityBean WelfareCommunity) {
        this.mWelfareCommunity = WelfareCommunity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is ORed in, so a pending 0x2 from invalidateAll survives until the next
        // executeBindings.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean welfareCommunity = mWelfareCommunity;
        java.lang.String welfareCommunityActivityIcon = null;
        java.lang.String welfareCommunityContent = null;
        java.lang.String welfareCommunityActivityName = null;
        java.lang.String welfareCommunityCountDown = null;

        // Example: after construction the flags are 0x2, and setWelfareCommunity makes them 0x3.
        // Since 0x3 & 0x3 is nonzero, the bean is read once here. When the flags are 0, the views
        // are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four strings null, so the texts are set to null and a
                // null URL goes to the image adapter.
                if (welfareCommunity != null) {
                    // read welfareCommunity.activityIcon
                    welfareCommunityActivityIcon = welfareCommunity.getActivityIcon();
                    // read welfareCommunity.content
                    welfareCommunityContent = welfareCommunity.getContent();
                    // read welfareCommunity.activityName
                    welfareCommunityActivityName = welfareCommunity.getActivityName();
                    // read welfareCommunity.countDown
                    welfareCommunityCountDown = welfareCommunity.getCountDown();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.activityIcon, welfareCommunityActivityIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, welfareCommunityContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countDownText, welfareCommunityCountDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityNameText, welfareCommunityActivityName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setWelfareData(@Nullable com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean WelfareData) {
        this.mWelfareData = WelfareData;
        // Storing mWelfareData first keeps getWelfareData in step; the dirty bit, the notification
        // and the rebind all go through setWelfareCommunity.
        setWelfareCommunity(WelfareData);
    }
}
