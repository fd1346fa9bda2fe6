/*
 * Drives the item_welfare_add_img slot from two values: the has-image flag switches visibility
 * between the image with its delete view and the add view, and the URL is loaded into the image
 * view. Each setter stores its value, sets its own dirty bit under the instance lock (0x1 for the
 * flag, 0x2 for the URL), notifies listeners and requests a rebind; invalidateAll sets 0x4.
 * executeBindings takes and clears all bits together, then runs only the groups whose mask
 * matches. Changing the URL alone therefore leaves visibility untouched.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class ItemWelfareAddImgBindingImpl extends ItemWelfareAddImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps the three ids to binding slots 1 to 3, which mapBindings uses to place
        // those views in the array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.add_view, 2);
        sViewsWithIds.put(R.id.delete_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemWelfareAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWelfareAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped views go to the superclass, which exposes them as public fields; only the
        // root stays private here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and lies in both masks, 0x5 and 0x6, so one pass
            // rewrites both visibility and the image.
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
        // hasImg and imgUrl are the only ids handled; any other id returns false and changes
        // nothing.
        if (BR.hasImg == variableId) {
            setHasImg((Boolean) variable);
        }
        else if (BR.imgUrl == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasImg(@Nullable boolean HasImg) {
        this.mHasImg = HasImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasImg);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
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
            // Zeroing inside the same lock as the copy keeps a setter that runs during this pass
            // from losing its bit.
            mDirtyFlags = 0;
        }
        // Mask 0x5 matches the flag bit or the full-refresh bit; for example, a lone setImgUrl
        // leaves flags at 0x2, and 0x2 & 0x5 = 0 skips this group.
        if ((dirtyFlags & 0x5L) != 0) {
            // With an image the picture and its delete mark show, without one the add button.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.imageView, mHasImg);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.deleteView, mHasImg);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.addView, !mHasImg);
        }
        // Mask 0x6 matches the URL bit or the full-refresh bit; after a lone setHasImg, 0x1 & 0x6
        // = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            // The URL is loaded even when the flag is false, because the two groups are
            // independent; only visibility hides the image.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.imageView, mImgUrl, null);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
