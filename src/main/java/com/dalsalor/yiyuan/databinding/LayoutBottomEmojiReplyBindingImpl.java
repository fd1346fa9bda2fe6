/*
 * Binds two views whose background colour switches with the showEmoji flag. setShowEmoji stores
 * the flag, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags, picks one of two colour resources, and sets it as a drawable background on both views.
 * invalidateAll uses bit 0x2, so either bit triggers the update.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutBottomEmojiReplyBindingImpl extends LayoutBottomEmojiReplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with these ids go into slots 3 and 4, which the constructor passes as
        // emojiContainer and replyButton; slots 0 to 2 are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_show_common_emoji, 3);
        sViewsWithIds.put(R.id.tv_replay_message, 4);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;

    public LayoutBottomEmojiReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Five slots: 0 is the root LinearLayout, 1 is replyBackground, 2 is the second coloured
        // view, and 3 and 4 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutBottomEmojiReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.replyBackground.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 in place of the initial -1L, so the first pass colours both
        // views even if setShowEmoji is never called, using mShowEmoji's default of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 79 is the id for showEmoji. The (boolean) cast unboxes the value, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (79 == variableId) {
            setShowEmoji((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowEmoji(boolean showEmoji) {
        this.mShowEmoji = showEmoji;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a setShowEmoji call made during this pass
        // schedule a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmoji = mShowEmoji;
        int showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable = 0;
        int showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable1 = 0;

        // 0x3 means showEmoji changed or a full rebind was asked for. For example, showEmoji true
        // gives color_B8E1E6 to both views and false gives color_FFE1E1E5, with each colour
        // resolved against its own view.
        if ((dirtyFlags & 0x3L) != 0) {


            // read showEmoji ? @color/color_B8E1E6 : @color/color_FFE1E1E5
            showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable = ((showEmoji) ? (getColorFromResource(mboundView2, R.color.color_B8E1E6)) : (getColorFromResource(mboundView2, R.color.color_FFE1E1E5)));
            if ((dirtyFlags & 0x3L) != 0) {
                if (showEmoji) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read showEmoji ? @color/color_B8E1E6 : @color/color_FFE1E1E5
            showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable1 = ((showEmoji) ? (getColorFromResource(replyBackground, R.color.color_B8E1E6)) : (getColorFromResource(replyBackground, R.color.color_FFE1E1E5)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps each int colour in a drawable, because setBackground
            // takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.replyBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(showEmojiViewViewBackgroundDrawableViewViewBackgroundDrawableViewViewBackgroundDrawable1));
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
