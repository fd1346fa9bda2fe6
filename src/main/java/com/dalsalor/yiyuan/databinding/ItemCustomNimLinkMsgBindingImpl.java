/*
 * Binds a title, a content text and a card switch onto the link-message item views. Each setter
 * stores its value, sets one bit under the lock (0x1 title, 0x2 content, 0x4 showCard), notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits and updates only the
 * views whose bit, or the 0x8 invalidate-all bit, is set.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemCustomNimLinkMsgBindingImpl extends ItemCustomNimLinkMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by resource id, at slot 4, and the other views come from binding
        // tags.
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView cardView;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, so hasPendingBindings is true until invalidateAll in the
     * constructor sets it to 0x8. mapBindings fills 5 slots, indices 0 to 4.
     */
    public ItemCustomNimLinkMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCustomNimLinkMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as _localFieldCount means no observable fields are tracked. ivImage keeps
        // its tag because it was located by id, not by tag.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0x9, 0xa and 0xc), so all views
                // are refreshed.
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
        // Ids 27, 101 and 65 go to title, content and showCard. Any other id returns false with no
        // change.
        boolean variableSet = true;
        if (27 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (101 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (65 == variableId) {
            setShowCard((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 27 and schedules a bind instead of running one now, so several
        // setters share one pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setShowCard(@Nullable java.lang.Boolean ShowCard) {
        this.mShowCard = ShowCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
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
            // Reading and clearing under the lock means a setter that runs during this bind
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = this.mTitle;
        java.lang.CharSequence content = this.mContent;
        java.lang.Boolean showCard = this.mShowCard;
        int titleVisibility = 0;
        int cardVisibility = 0;

        // For example, a null or "" title gives View.GONE, while "Hi" gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= titleEmpty ? 0x20L : 0x10L;
            }
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean showCardIsNull = showCard == null;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showCardIsNull ? 0x200L : 0x100L;
            }
            // a null flag counts as false
            boolean showCardValue = showCardIsNull ? false : showCard;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showCardValue ? 0x80L : 0x40L;
            }
            // A null or Boolean.FALSE showCard hides cardView, and only Boolean.TRUE shows it.
            cardVisibility = showCardValue ? View.VISIBLE : View.GONE;
        }

        // visibility changes are also reported to GrowingIO
        if ((dirtyFlags & 0xcL) != 0) {
                this.cardView.setVisibility(cardVisibility);
                VdsAgent.onSetViewVisibility(this.cardView, cardVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // A title change rewrites tvTitle and sets the visibility of both tvTitle and
                // tvContent from whether the title is empty.
                TextViewBindingAdapter.setText(this.tvTitle, title);
                this.tvTitle.setVisibility(titleVisibility);
                VdsAgent.onSetViewVisibility(this.tvTitle, titleVisibility);
                this.tvContent.setVisibility(titleVisibility);
                VdsAgent.onSetViewVisibility(this.tvContent, titleVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Content only sets text here. Its view's visibility changes only through the
                // title block above.
                TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
