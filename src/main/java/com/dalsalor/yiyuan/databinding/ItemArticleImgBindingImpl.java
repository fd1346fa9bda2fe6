/*
 * Generated binding for the article image item that pushes image URL, title text and expanded
 * state into the views. Each setter stores its value, sets its own dirty bit under the object
 * lock, notifies observers and requests a rebind. executeBindings then takes a snapshot of the
 * dirty bits, clears them and updates only the views whose inputs changed. The constructor ends
 * with invalidateAll, so every view is bound once before any setter runs.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemArticleImgBindingImpl extends ItemArticleImgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so that mapBindings can
        // still place them; cl_root goes into slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleView;

    public ItemArticleImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into a 4-slot array: slot 0 is the card root, 1 the
        // image, 2 the title and 3 the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemArticleImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again
        // after binding.
        this.articleImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first pass, so all three views get their
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit, separate from the three variable bits (0x1 text, 0x2
                // image URL, 0x4 expanded); each mask in executeBindings includes it, so one pass
                // refreshes every view.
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
        // Each id here matches the one that setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (159 == variableId) {
            setText((String) variable);
        }
        else if (207 == variableId) {
            setImageUrl((String) variable);
        }
        else if (177 == variableId) {
            // Unboxing the Boolean means a null variable throws NullPointerException here.
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // The dirty bit is set under the lock because executeBindings reads and clears the
            // flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing it in one locked step means a setter that runs during
        // binding sets a fresh bit for the next pass rather than losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textItem = mText;
        java.lang.String imageUrlItem = mImageUrl;
        boolean expandedItem = mExpanded;
        // 0xa is 0x2 | 0x8: the image is reloaded only when the URL changed or after
        // invalidateAll. For example, setText alone gives flags 0x1, and 0x1 & 0xa is 0, so the
        // image is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.articleImage, imageUrlItem, null);
        }
        // 0x9 covers the text bit and the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textItem);
        }
        // 0xc covers the expanded bit and the invalidate bit; the expanded value controls whether
        // the title view is shown.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.titleView, expandedItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
