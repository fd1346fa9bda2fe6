/*
 * Binds a content text and an image URL onto the rich-text message item. The text shows only when
 * it is non-empty, and the image card shows only when the URL is non-empty. Each setter stores its
 * value, sets bit 0x1 (content) or 0x2 (imageUrl) under the lock and requests a rebind.
 * executeBindings clears the bits and refreshes only the parts whose bit, or the 0x4
 * invalidate-all bit, is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ItemCustomRichTextMsgBindingImpl extends ItemCustomRichTextMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by resource id, so every slot comes from a binding tag, and the
        // constructor clears the tag on each view, including ivImage.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView cardView;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1 until invalidateAll sets it to 0x4. The 4 slots are cast below as 0
     * root, 1 text, 2 card and 3 image.
     */
    public ItemCustomRichTextMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCustomRichTextMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x6, so the text and the image are both
                // refreshed.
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
        // Id 27 goes to content and 64 goes to imageUrl. Any other id returns false with no
        // change.
        boolean variableSet = true;
        if (27 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (64 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 27 and schedules a bind instead of running one now.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a setter that runs during this bind from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = this.mContent;
        java.lang.String imageUrl = this.mImageUrl;
        int contentVisibility = 0;
        int imageVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null or "" content gives View.GONE, while "Hello" gives View.VISIBLE.
            boolean contentEmpty = TextUtils.isEmpty(content);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= contentEmpty ? 0x10L : 0x8L;
            }
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The card's visibility comes from the URL, not from the image view. A null or "" URL
            // hides the whole card.
            boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= imageUrlEmpty ? 0x40L : 0x20L;
            }
            imageVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
        }

        // visibility changes are also reported to GrowingIO
        if ((dirtyFlags & 0x6L) != 0) {
                // The URL goes to the adapter even when it is empty, with a null placeholder, and
                // only the card visibility set next hides the result.
                ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivImage, imageUrl, null);
                this.cardView.setVisibility(imageVisibility);
                VdsAgent.onSetViewVisibility(this.cardView, imageVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.tvContent, content);
                this.tvContent.setVisibility(contentVisibility);
                VdsAgent.onSetViewVisibility(this.tvContent, contentVisibility);
        }
    }
}
