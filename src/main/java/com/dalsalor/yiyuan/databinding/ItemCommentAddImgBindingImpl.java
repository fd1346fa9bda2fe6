/*
 * Implements the comment image slot binding. setImageUrl and setAddVisible each set their own
 * dirty bit and request a rebind, and executeBindings redraws only the views tied to the bits it
 * finds. invalidateAll sets a third bit that falls in both masks, so the first pass after
 * construction binds everything. The add-visible flag gives the placeholder the opposite
 * visibility to the picture and the add icon.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter;

public class ItemCommentAddImgBindingImpl extends ItemCommentAddImgBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the image URL changed, 0x2 means add visibility changed, and 0x8 means a
     * full rebind.
     */
    public long mDirtyFlags;

    public ItemCommentAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemCommentAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The array order differs from the base constructor's parameters. Of the four mapped
        // slots, index 2 is the picture, 3 the add icon, 1 the placeholder and 0 the root.
        super(bindingComponent, root, 0, (RoundImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        mDirtyFlags = -1L;
        pictureImage.setTag(null);
        addIcon.setTag(null);
        placeholderIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // The value 8 sits in both masks that executeBindings uses, 0xa and 0x9, so every view
            // is bound on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Ids 207, 55 and 17 route to the three setters. Any other id returns false and changes
        // nothing.
        if (207 == variableId)
        {
            setImageUrl((java.lang.String) variable);
        } else if (55 == variableId)
        {
            setAddVisible((java.lang.Boolean) variable);
        } else if (17 == variableId)
        {
            setAdapter((CommentImgAdapter.ImgActionCallback) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable CommentImgAdapter.ImgActionCallback adapter)
    {
        // Only stores the callback for getAdapter. No dirty bit is set, and executeBindings does
        // not read this field.
        mCallback = adapter;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl)
    {
        mImageUrl = imageUrl;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setAddVisible(@Nullable Boolean addVisible)
    {
        mAddVisible = addVisible;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Copying and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean addVisible = mAddVisible;
        boolean addVisibleBoolean = false;
        boolean addVisibleBooleanFalse1 = false;

        // 0xa is 0x8 | 0x2, so visibility updates only on a full rebind or after setAddVisible.
        if ((dirtyFlags & 0xaL) != 0)
        {
            // safeUnbox turns a null Boolean into false. A null addVisible therefore hides the
            // picture and add icon and shows the placeholder, and true does the reverse.
            addVisibleBoolean = ViewDataBinding.safeUnbox(addVisible);
            addVisibleBooleanFalse1 = ViewDataBinding.safeUnbox(!addVisibleBoolean);
        }

        if ((dirtyFlags & 0xaL) != 0)
        {
            BindingAdapters.bindViewVisibility(this.pictureImage, addVisibleBoolean);
            BindingAdapters.bindViewVisibility(this.addIcon, addVisibleBoolean);
            BindingAdapters.bindViewVisibility(this.placeholderIcon, addVisibleBooleanFalse1);
        }

        // 0x9 is 0x8 | 0x1, so the image reloads only on a full rebind or after setImageUrl.
        // Example: flags of 2 give 2 & 9 = 0, so a visibility-only change skips the reload.
        if ((dirtyFlags & 0x9L) != 0)
        {
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.pictureImage, imageUrl, null);
        }

    }
}
