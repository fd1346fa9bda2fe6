/*
 * Pushes an image URL, a subtitle, a content text and a hide flag into the slide card content
 * views. Each setter stores its value, sets its own dirty bit, notifies listeners and requests a
 * rebind. executeBindings then copies and clears the bits under the lock and runs only the updates
 * whose mask they hit. The bits are 0x1 image, 0x2 subtitle, 0x4 hide flag, 0x8 content text and
 * 0x10 full rebind, and every mask includes 0x10 so that a full rebind refreshes all views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemSlideCardContentBindingImpl extends ItemSlideCardContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The inner layout and the centre view have no binding tag, so they are found by id into
        // slots 5 and 6, and their tags are not cleared below.
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.view_centre, 6);
    }

    public ItemSlideCardContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemSlideCardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[6]
        );
        this.card.setTag(null);
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which every update mask in executeBindings contains.
            mDirtyFlags = 0x10L;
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
        // Four ids are recognised. Any other returns false and changes nothing.
        if (61 == variableId) {
            setImageUrl((java.lang.String) variable);
        } else if (103 == variableId) {
            setSubtitleText((java.lang.String) variable);
        } else if (184 == variableId) {
            setHideFlag((java.lang.Boolean) variable);
        } else if (192 == variableId) {
            setContentText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setHideFlag(@Nullable java.lang.Boolean HideFlag) {
        // Stored as a nullable Boolean; a null value is resolved during binding, not here.
        this.mHideFlag = HideFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setContentText(@Nullable java.lang.String ContentText) {
        this.mContentText = ContentText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String subtitleText = mSubtitleText;
        java.lang.Boolean hideFlag = mHideFlag;
        java.lang.String contentText = mContentText;
        boolean hideFlagUnboxed = false;
        boolean notHideFlag = false;

        // safeUnbox turns a null flag into false, so null behaves like false: the title gets true,
        // and the subtitle and content get false.
        if ((dirtyFlags & 0x14L) != 0) {
            // read hideFlag and its negation
            hideFlagUnboxed = ViewDataBinding.safeUnbox(hideFlag);
            // This equals !hideFlagUnboxed; boxing and unboxing leave the value unchanged.
            notHideFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!hideFlagUnboxed));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.image, imageUrl, null);
        }
        // Both titleView and contentView take contentText, so a content change rewrites the two
        // together.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, contentText);
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        // Example: setHideFlag(true) gives 0x4, and 0x4 & 0x14 is nonzero, so titleView gets false
        // while subtitle and content get true. Since 0x4 & 0x18 and 0x4 & 0x12 are zero, no text
        // is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.bindViewVisibility(this.titleView, notHideFlag);
            BindingAdapters.bindInvisibleVisibility(this.subtitleView, hideFlagUnboxed);
            BindingAdapters.bindInvisibleVisibility(this.contentView, hideFlagUnboxed);
        }
        // Only a subtitle change or a full rebind rewrites the subtitle text; a change to the hide
        // flag alone leaves it as it is.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
