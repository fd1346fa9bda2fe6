/*
 * Binds a game card: title text, an icon image URL, and a selected flag that shows the icon and
 * hides the title, or the reverse. Each setter sets its own dirty bit (0x1, 0x2, 0x4) and
 * invalidateAll sets 0x8. executeBindings masks these bits so that a change to one input touches
 * only the views that depend on it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;

public class ItemNewGameCardBindingImpl extends ItemNewGameCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemNewGameCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by layout tag since there is no id table: slot 0 is the root,
        // slot 1 the icon and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemNewGameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of all three masks (0xc, 0xa, 0x9), so it rebinds every view.
            mDirtyFlags = 0x8L;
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
        // Ids 196, 198 and 90 route to the three setters. For id 90 the value must be a non-null
        // Boolean, because it is unboxed into setSelected.
        if (196 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (198 == variableId) {
            setIconUrl((java.lang.String) variable);
        } else if (90 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String IconUrl) {
        this.iconUrl = IconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass marks the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String iconUrl = this.iconUrl;
        boolean selected = this.selected;
        boolean Selected1_0 = false;

        // 0xc means selected or invalidate all. Example: selected true gives icon true and
        // titleText false; selected false gives icon false and titleText true.
        if ((dirtyFlags & 0xcL) != 0) {



                // read !selected
                Selected1_0 = !selected;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindViewVisibility(this.icon, selected);
            BindingAdapters.bindViewVisibility(this.titleText, Selected1_0);
        }
        // 0xa means iconUrl or invalidate all; the image is set even while selected is false and
        // keeps the icon hidden.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.icon, iconUrl, null);
        }
        // 0x9 means title or invalidate all, so setting only the title leaves the icon's
        // visibility and image untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flags: 0x1 title, 0x2 iconUrl, 0x4 selected, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
