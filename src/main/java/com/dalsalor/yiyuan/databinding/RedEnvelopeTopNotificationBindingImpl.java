/*
 * Concrete binding for the red-envelope top notification layout, and nearly all of its work
 * happens in the constructor. mapBindings walks the inflated tree into a 25-slot array, 24 views
 * are found by id through sViewsWithIds and handed to the parent in its parameter order, and the
 * outer root is kept here. With no bindable variables, invalidateAll and executeBindings only set
 * and clear a single dirty bit, so a rebind changes no view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public class RedEnvelopeTopNotificationBindingImpl extends RedEnvelopeTopNotificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 24 come from this table;
        // slot 0 is the root and is found by its tag.
        sViewsWithIds.put(R.id.red_envelope_space, 1);
        sViewsWithIds.put(R.id.cl_top_red_envelope_root, 2);
        sViewsWithIds.put(R.id.red_envelope_top_title, 3);
        sViewsWithIds.put(R.id.iv_chat_red_envelope_notification, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_send_name, 5);
        sViewsWithIds.put(R.id.min_red_envelope, 6);
        sViewsWithIds.put(R.id.cl_red_envelope_middle_layout, 7);
        sViewsWithIds.put(R.id.iv_red_envelope, 8);
        sViewsWithIds.put(R.id.tv_red_envelope_instructions, 9);
        sViewsWithIds.put(R.id.timed_red_envelope, 10);
        sViewsWithIds.put(R.id.red_envelope_day, 11);
        sViewsWithIds.put(R.id.red_envelope_hour, 12);
        sViewsWithIds.put(R.id.red_envelope_min, 13);
        sViewsWithIds.put(R.id.booking_hongbao_ll, 14);
        sViewsWithIds.put(R.id.red_envelope_subscribe_or_down_tv, 15);
        sViewsWithIds.put(R.id.percent_of_reservations_or_downloads, 16);
        sViewsWithIds.put(R.id.red_envelope_remind, 17);
        sViewsWithIds.put(R.id.get_red_envelope_conditions, 18);
        sViewsWithIds.put(R.id.rl_red_envelope_shrinkage, 19);
        sViewsWithIds.put(R.id.rl_red_envelope_icon_root, 20);
        sViewsWithIds.put(R.id.iv_bond_of_money, 21);
        sViewsWithIds.put(R.id.iv_integral_icon, 22);
        sViewsWithIds.put(R.id.min_red_envelope_time_or_count, 23);
        sViewsWithIds.put(R.id.red_envelope_count, 24);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public RedEnvelopeTopNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: index 0 for the root plus the 24 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeTopNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // bookingLayout comes from slot 14 and middleLayout from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The outer root is not in sViewsWithIds, so it is read from slot 0 and its binding tag is
        // cleared.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used, and it only marks a pending pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables, so the pass only clears the pending bit, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
