/*
 * Connects item_game_server to a NewMessageDetailBean. Six binding slots are mapped: the root
 * LinearLayout, content_layout and recycler_view by id, and three TextViews. setItems and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears the bits
 * under the lock. When the bean or the whole binding is dirty, it writes the bean's title, content
 * and creation time string into the three TextViews, or null into each when no bean is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public class ItemGameServerBindingImpl extends ItemGameServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        // Slots 1 and 2 come from these ids and are cast to ConstraintLayout and RecyclerView for
        // the parent constructor.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGameServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count: the root, the two id views, and TextViews 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGameServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Invalidating last makes the first pass fill the TextViews even before setItems is
        // called, so they receive null then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means refresh everything; 0x1 is set by setItems.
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
        // Every id is refused; the bean must be set through setItems.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setItems(@Nullable NewMessageDetailBean Items) {
        this.mItems = Items;
        synchronized(this) {
            // Only the bean's bit is set; since the bean itself is not observed, later changes
            // inside the same bean need another setItems call to show.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItems call racing with this pass keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Masking with 0x3 catches either bit: flags 0x1 after setItems or 0x2 after invalidateAll
        // both reach the three setText calls.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter is called only when mItems is non-null; a null bean blanks all three
            // fields rather than throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItems != null ? mItems.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItems != null ? mItems.getContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mItems != null ? mItems.getCreateTimeStr() : null);
        }
    }

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
