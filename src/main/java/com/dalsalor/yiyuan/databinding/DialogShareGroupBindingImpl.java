/*
 * Implements the share-group dialog binding with dirty bits 0x1 for imageUrl, 0x2 for name, 0x4
 * for desc and 0x8 for a full refresh. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings takes a copy of the bits and clears them, then updates only what
 * changed: imageUrl goes into ivIcon, desc into tvDesc and name into tvSubtitle. The root is a
 * FrameLayout held in flRoot, and no observed or included bindings take part.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class DialogShareGroupBindingImpl extends DialogShareGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Views found by id fill slots 4 to 8. Slots 0 to 3 hold flRoot, ivIcon, tvSubtitle and
        // tvDesc, found by their binding tags, which is why mapBindings is asked for 9 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.view_split, 5);
        viewIdMap.put(R.id.no, 6);
        viewIdMap.put(R.id.line, 7);
        viewIdMap.put(R.id.ok, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout flRoot;


    public DialogShareGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public DialogShareGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 1 ivIcon, 7 vTopDivider, 6 tvLabel, 8 tvOk, 3 tvDesc, 2
        // tvSubtitle, 4 tvTitle and 5 vSplit.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[5]);
        this.ivIcon.setTag(null);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches all three masks in executeBindings, so the first pass sets the icon and
            // both texts.
            mDirtyFlags = 0x8L;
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
        // Any other id returns false. The cast makes a value that is not a String throw
        // ClassCastException.
        if (207 == variableId) {
            setImageUrl((String) variable);
        }
        else if (109 == variableId) {
            setName((String) variable);
        }
        else if (28 == variableId) {
            setDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setDesc(@Nullable String desc) {
        this.desc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter called during the pass set fresh bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String name = this.name;
        java.lang.String desc = this.desc;

        // Example: setName then setDesc before a pass leaves 0x6. That fails 0x9 but passes 0xc
        // and 0xa, so both texts update and the image is not reloaded.
        if ((dirtyFlags & 0x9) != 0) {
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivIcon, imageUrl, null);
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 0xa) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, name);
        }
    }
}
