/*
 * Concrete binding for item_chat_activity_red_packet: the constructor maps the layout into a
 * sixteen-slot array, passes slots 1 to 15 to the base class in field order and keeps slot 0, the
 * LinearLayout root. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the single dirty bit 0x1. No view changes when a rebind
 * runs.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemChatActivityRedPacketBindingImpl extends ItemChatActivityRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the cast positions in the constructor, e.g. layout_describe is
        // slot 8 and the eighth view argument; a mismatch puts a view in the wrong field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.tv_action, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.iv_user_cover, 5);
        sViewsWithIds.put(R.id.tv_red_packet_source, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.layout_describe, 8);
        sViewsWithIds.put(R.id.layout_time_describe, 9);
        sViewsWithIds.put(R.id.layout_progress_describe, 10);
        sViewsWithIds.put(R.id.receive_day_text, 11);
        sViewsWithIds.put(R.id.receive_hours_text, 12);
        sViewsWithIds.put(R.id.receive_minute_text, 13);
        sViewsWithIds.put(R.id.reserve_progress_text, 14);
        sViewsWithIds.put(R.id.reserve_header_text, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemChatActivityRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemChatActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange below returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, then invalidateAll schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x1 is the only bit this binding uses.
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
        // Rejects every variable id and returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock makes hasPendingBindings report false after this runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
