/*
 * Implements the recharge gift dialog binding. The constructor receives the layout's views in an
 * array, stores them, and creates two indexed click listeners that route back into
 * _internalCallbackOnClick. A dirty-flag word records pending work: invalidateAll and setCallback
 * set bits and request a rebind. executeBindings clears the word and attaches the listeners when
 * the initial bit is set. Each click reads mCallback at that moment, so the callback can change at
 * any time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class DialogRechargeGiftBindingImpl extends DialogRechargeGiftBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots in the bindings array;
    // tv_content goes to slot 3, which the constructor passes as the content view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 3);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback36;
  @Nullable
  public final android.view.View.OnClickListener mCallback37;

  public DialogRechargeGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: 0 is the root FrameLayout, 1 is cancel, 2 is confirm, and 3 is
    // the content view from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogRechargeGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new IndexedClickListener(this, 1);
    mCallback37 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the initial bit 0x2 is set. executeBindings acts on no other bit, and clicks read
      // mCallback directly.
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
    // 17 is the only variable id this binding accepts. Any other id returns false so the caller
    // knows the value was not applied.
    if (17 == variableId) {
      setCallback((com.dalsalor.yiyuan.dialog.RechargeGiftDialog.GiftCallback) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCallback(@Nullable com.dalsalor.yiyuan.dialog.RechargeGiftDialog.GiftCallback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // After this call the flags hold 0x1, which executeBindings ignores. The listeners already
      // attached pick up the new callback on the next click.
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
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a change made during this pass
      // stays pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The same two listener objects are attached only on a full invalidation. They never need
    // replacing, because they hold no reference to the callback.
    if ((dirtyFlags & 0x2L) != 0) {

      this.tvCancel.setOnClickListener(mCallback36);
      this.tvConfirm.setOnClickListener(mCallback37);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Cancel and confirm share the same pattern: read mCallback once, then call it only if it is
      // non-null.
      case 1: {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalsalor.yiyuan.dialog.RechargeGiftDialog.GiftCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


          callback.cancel();
        }
        break;
      }
      case 2: {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalsalor.yiyuan.dialog.RechargeGiftDialog.GiftCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


          callback.onConfirm();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): callback
      flag 1 (0x2L): null
    flag mapping end*/
}
