/*
 * Implements the share-app dialog binding with three dirty bits: 0x1 for content, 0x2 for title
 * and 0x4 for a full refresh. Each setter records its bit and requests a rebind. executeBindings
 * takes a copy of the bits and clears them. It then writes title into tvTag and content into
 * tvContent when that variable's bit or the full-refresh bit is set. No included layouts or
 * observed fields take part.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norteria.kapaiougdt00.R;

public class DialogShareAppBindingImpl extends DialogShareAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots 3 to 6 are found by id. Slots 0 to 2 hold the root, tvContent and tvTag, found by
        // their binding tags, which gives the 7-slot array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_close, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.cl_click, 5);
        viewIdMap.put(R.id.iv_share, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout clRoot2;


    public DialogShareAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public DialogShareAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]);
        this.tvTag.setTag(null);
        this.clRoot2 = (ConstraintLayout) bindings[0];
        this.clRoot2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches both masks in executeBindings, so one pass fills both text views.
            mDirtyFlags = 0x4L;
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
        // Id 21 maps to content and id 11 to title, the same ids passed to notifyPropertyChanged;
        // any other id returns false.
        if (21 == variableId) {
            setContent((String) variable);
        }
        else if (11 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.content;
        java.lang.String title = this.title;

        // Example: after setTitle alone, the copy is 0x2. That passes 0x6 but fails 0x5, so tvTag
        // is rewritten and tvContent is left as it is.
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, title);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
