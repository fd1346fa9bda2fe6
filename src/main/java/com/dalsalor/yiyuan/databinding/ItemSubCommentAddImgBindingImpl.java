/*
 * Concrete binding for the sub-comment image cell. Each of the two value setters sets its own
 * dirty bit and requests a rebind. executeBindings clears the flags under the monitor and updates
 * only the views whose bits, or the full-refresh bit 0x8, are set. commentContent drives the image
 * and showDelete drives the visibility of the whole root; the callback is only stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemSubCommentAddImgBindingImpl extends ItemSubCommentAddImgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete icon has no expressions, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSubCommentAddImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSubCommentAddImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.addImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for a full refresh and is part of both masks in executeBindings.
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
        // Maps ids 207, 55 and 17 to the three setters; the first two ids are also the ones those
        // setters report to notifyPropertyChanged. Unknown ids return false.
        if (207 == variableId) {
            setCommentContent((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setImgCallback((com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter.ImgActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentContent(@Nullable java.lang.String commentContent) {
        this.commentContent = commentContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable java.lang.Boolean showDelete) {
        this.showDelete = showDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setImgCallback(@Nullable com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter.ImgActionCallback imgCallback) {
        // Sets no dirty bit and requests no rebind, since no view reads the callback.
        this.imgCallback = imgCallback;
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
            // Clearing inside the lock lets setters that run during execution queue another pass.
            mDirtyFlags = 0;
        }
        java.lang.String commentContent = this.commentContent;
        java.lang.Boolean showDelete = this.showDelete;

        // 0x9 means the content changed or a full refresh is due. For example, setCommentContent
        // alone leaves the flags at 0x1, so only the image reloads.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.addImage, commentContent, null);
        }
        // 0xa means showDelete changed or a full refresh is due. For example, setShowDelete(null)
        // leaves the flags at 0x2: the image is skipped and false is passed to bindViewVisibility.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.rootLayout, safeUnbox(showDelete));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
