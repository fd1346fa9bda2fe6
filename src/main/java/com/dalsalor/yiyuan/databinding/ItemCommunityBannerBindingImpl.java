/*
 * Implements the banner item: an image URL given through setImageUrl or setVariable is loaded into
 * a RoundImageView with no placeholder. The root ConstraintLayout and the image come from slots 0
 * and 1 of the array that mapBindings fills; there are no includes and no views looked up by id.
 * Setters set dirty bit 0x1 and invalidateAll sets 0x2, while executeBindings snapshots the bits,
 * clears them and acts on either one.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;

public class ItemCommunityBannerBindingImpl extends ItemCommunityBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView bannerImage;

    public ItemCommunityBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the banner image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCommunityBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.bannerImage = (com.dalsalor.common.view.RoundImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the first pass loads the image even if no URL is ever set.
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
        // Id 61 maps to the image URL; any other id returns false, and a value that is not a
        // String fails the cast.
        if (61 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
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
        java.lang.String imageUrl = mImageUrl;

        // Either a new URL (0x1) or a full rebind (0x2) reloads the image; a null URL is passed to
        // the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageBindingAdapter.setImageUrlWithPlaceholder(this.bannerImage, imageUrl, null);
        }
    }
    // dirty flag bits: 0x1 imageUrl, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
