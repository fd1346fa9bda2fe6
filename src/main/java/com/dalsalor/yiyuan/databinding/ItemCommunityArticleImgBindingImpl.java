/*
 * Implements the article image item binding: a content string given through setContent or
 * setVariable is loaded as an image URL into the image view. The setter records dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears the bits and
 * calls the image adapter when either bit is set. There are no observed fields and no includes, so
 * onFieldChange always returns false.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemCommunityArticleImgBindingImpl extends ItemCommunityArticleImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_pic is looked up by id, into slot 2; slots 0 and 1 hold the container and the
        // bound image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 2);
    }

    public ItemCommunityArticleImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCommunityArticleImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass loads the image even if setContent is never called, in which
        // case the URL passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 61 is the only variable this binding accepts; a value for it that is not a String
        // fails the cast.
        if (61 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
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
        java.lang.String Content = mContent;

        // 0x3 covers both a content change and a full rebind. After setContent("a.png") the flags
        // are 0x1, 0x1 & 0x3 is 1, and the adapter is called with that string and no placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageBindingAdapter.setImageUrlWithPlaceholder(this.image, Content, null);
        }
    }
    // dirty flag bits: 0x1 content, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
