/*
 * Shows the play-time string in its one TextView. setPlayTime stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings consumes either bit and
 * writes the text, including a null value.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Databinding implementation for {@code my_playing_game_time_merge.xml}
 */
public class MyPlayingGameTimeMergeBindingImpl extends MyPlayingGameTimeMergeBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null because both views, the root in slot 0 and the text in slot 1, are found by binding
     * tag.
     */
    public static final android.util.SparseIntArray viewIdMap = null;

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public MyPlayingGameTimeMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public MyPlayingGameTimeMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, since 0x2 already rewrites the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 122 is playTime's variable id; a value that is not a String fails the cast.
        if (122 == variableId) {
            setPlayTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayTime(@Nullable java.lang.String playTime) {
        this.playTime = playTime;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setPlayTime call during the bind
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // playTime
        java.lang.String playTime = this.playTime;

        // Either bit rewrites the text; a null playTime is passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, playTime);
        }
    }

    @Override
    public void setTimeDescription(@Nullable java.lang.String TimeDescription) {
        // Only stored: there is no dirty bit, no notification and no rebind, and executeBindings
        // never reads this value.
        this.mTimeDescription = TimeDescription;
    }
}
