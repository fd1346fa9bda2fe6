/*
 * Binds the share layout by sending clicks on six containers to the bound share listener, each
 * with a fixed integer. The constructor maps nine views, builds six indexed click listeners and
 * marks everything dirty, so the first executeBindings attaches the listeners. A click reaches
 * _internalCallbackOnClick with a source id, and the listener field is read at that moment, so
 * replacing or clearing it needs no rebind. Setters and executeBindings share mDirtyFlags and
 * touch it only under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class LayoutGameShareBindingImpl extends LayoutGameShareBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These views have ids but no binding expressions; slots 7 and 8 feed divider and cancelText
    // in the super constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.div, 7);
    sViewsWithIds.put(R.id.tv_cancel, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @NonNull
  public final android.widget.LinearLayout mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView6;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback7;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback6;

  /**
   * Bit 0x1 marks a new share listener and bit 0x2 a full invalidation; the all-set start value is
   * narrowed to 0x2 by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public LayoutGameShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 6 come from tagged layout views, and 7 and 8 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public LayoutGameShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[7]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[8]
      );
    this.firstShareLayout.setTag(null);
    this.secondShareLayout.setTag(null);
    this.thirdShareLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new IndexedClickListener(this, 4);
    mCallback7 = new IndexedClickListener(this, 5);
    mCallback3 = new IndexedClickListener(this, 2);
    mCallback1 = new IndexedClickListener(this, 3);
    mCallback4 = new IndexedClickListener(this, 1);
    mCallback6 = new IndexedClickListener(this, 6);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting 0x2 makes the next executeBindings reattach all six click listeners.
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
    if (17 == variableId) {
      setShareClickListener((com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShareClickListener(@Nullable com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener ShareClickListener) {
    // The field is written before the flag, so clicks before the rebind already use the new value;
    // flag 0x1 alone reattaches nothing in executeBindings.
    this.mShareClickListener = ShareClickListener;
    synchronized(this) {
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
    // Copy and clear under the lock, so a setter running at the same time marks a fresh pass and
    // is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners, because they are fixed objects; rebinds
    // from setShareClickListener change nothing here.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstShareLayout.setOnClickListener(mCallback1);
      this.secondShareLayout.setOnClickListener(mCallback5);
      this.thirdShareLayout.setOnClickListener(mCallback7);
      this.mboundView1.setOnClickListener(mCallback4);
      this.mboundView2.setOnClickListener(mCallback3);
      this.mboundView6.setOnClickListener(mCallback6);
    }
  }

  // callback impls: each source id passes its share target index to the listener
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Trace: firstShareLayout holds the id-3 listener, so a tap calls click(4); second and third
    // give 5 and 6, while mboundView1, mboundView2 and mboundView6 give 0, 1 and 2.
    switch (sourceId) {
      case 1: {
        // Copied to a local so the null check and the call use the same reference; with null, the
        // tap is ignored.
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(0);
        }
        break;
      }
      case 2: {
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(1);
        }
        break;
      }
      case 3: {
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(4);
        }
        break;
      }
      case 4: {
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(5);
        }
        break;
      }
      case 5: {
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(6);
        }
        break;
      }
      case 6: {
        com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareClickListener = mShareClickListener;
        if (shareClickListener != null) {
          shareClickListener.click(2);
        }
        break;
      }
      default:
        break;
    }
  }
}
