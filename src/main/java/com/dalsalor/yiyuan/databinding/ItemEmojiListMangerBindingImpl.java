/*
 * Concrete binding that maps the root LinearLayout, the container FrameLayout and the image view
 * from the root view, and passes the last two to the base class. It stores the edit mode and
 * selected flags. Those setters only store the value: they set no dirty bit, request no rebind,
 * and executeBindings writes no view. The dirty bits therefore track only the full invalidation
 * that the constructor starts and the first pass clears.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemEmojiListMangerBindingImpl extends ItemEmojiListMangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container lands in slot 1 and the image in slot 2, matching the base constructor
        // arguments; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemEmojiListMangerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEmojiListMangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used; it is never set by either setter.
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
        variableSet = false;
            // Every variable id is reported as not handled, so editMode and selected can be set
            // only through their typed setters.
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
            // Zeroing under the lock is the whole pass.
            mDirtyFlags = 0;
        }
        // EmojiImgManageAdapter fills the background and the image itself; the layout has no view for editMode or selected.
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setEditMode(@Nullable boolean EditMode) {
        // Stored without touching mDirtyFlags, so hasPendingBindings is unchanged and no rebind is
        // scheduled.
        this.mEditMode = EditMode;
    }

    @Override
    public void setSelected(@Nullable boolean Selected) {
        // Same as setEditMode: a plain store, visible only through getSelected.
        this.mSelected = Selected;
    }
}
