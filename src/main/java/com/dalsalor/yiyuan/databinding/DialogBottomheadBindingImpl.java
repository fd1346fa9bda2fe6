/*
 * Routes taps on three buttons of the bottom dialog to a single handler. Each button gets an
 * IndexedClickListener built with this callback and an index from 1 to 3, and
 * _internalCallbackOnClick turns that index into a zero-based choice for the handler. The
 * listeners are attached during a full invalidate and read the current handler only when a click
 * arrives, so setHandler needs no view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;

import com.dalsalor.yiyuan.dialog.BottomHeadDialog;

public class DialogBottomheadBindingImpl extends DialogBottomheadBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: all four views are found by their slot tags, the root in slot 0 and
     * the buttons in slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView firstButton;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    public DialogBottomheadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogBottomheadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes thirdButton and slot 2 secondButton; slot 1, firstButton, is kept in this
        // class because the base class has no field for it.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.thirdButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new IndexedClickListener(this, 2);
        thirdClickListener = new IndexedClickListener(this, 3);
        firstClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that attaches the click listeners; 0x1, set by setHandler, attaches
            // nothing.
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
        // 17 is the id this binding uses for handler, matching the id setHandler passes to
        // notifyPropertyChanged; any other id returns false.
        if (17 == variableId) {
            setHandler((com.dalsalor.yiyuan.dialog.BottomHeadDialog.ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable BottomHeadDialog.ClickListener Handler) {
        // Only bit 0x1 is set, which executeBindings ignores; the listeners pick up the new
        // handler on the next click.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, including the call the constructor makes, so the
        // listeners are set once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.thirdButton.setOnClickListener(thirdClickListener);
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // Read once into a local so the null check and the call use the same handler even if
        // setHandler runs in between.
        com.dalsalor.yiyuan.dialog.BottomHeadDialog.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;



        // Index to choice: button 1 gives click(0), button 2 gives click(1), button 3 gives
        // click(2); a null handler turns the tap into a no-op, and an index outside 1 to 3 matches
        // no case.
        switch (sourceId) {
            case 2: {
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler.click(1);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler.click(2);
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.click(0);
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
