/*
 * Concrete binding for the sub-account dialog layout. mapBindings fills an 8-slot array, slot 0
 * with the root LinearLayout and slots 1 to 7 with the views whose ids sViewsWithIds lists, and
 * the constructor passes slots 1 to 7 to the base class in that same order. The layout has no
 * variables or observed fields, so setVariable rejects every id, onFieldChange never reports a
 * change and executeBindings only clears the dirty flags.
 */
package com.game.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public class ASdkDialogSubAccountBindingImpl extends ASdkDialogSubAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must equal the slot cast in the constructor: tv_add at 1 becomes the first
        // argument, tvAdd, and layout_2 at 7 becomes the last.
        sViewsWithIds.put(R.id.tv_add, 1);
        sViewsWithIds.put(R.id.img_add, 2);
        sViewsWithIds.put(R.id.explain, 3);
        sViewsWithIds.put(R.id.im_close, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.account, 6);
        sViewsWithIds.put(R.id.layout_2, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ASdkDialogSubAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids above; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ASdkDialogSubAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ListView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough because nothing in this layout is bound to data.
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
        // No variable id is accepted, so setVariable always returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
