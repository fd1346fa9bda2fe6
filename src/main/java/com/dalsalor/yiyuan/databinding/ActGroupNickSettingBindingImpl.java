/*
 * Implements the nick-setting binding. mapBindings collects ten views, with slots 1 to 3 holding
 * the expression-bound views and 4 to 9 the views reached by id. Each of the three setters stores
 * its value, ORs in its own dirty bit, notifies observers and requests a rebind. executeBindings
 * then snapshots and clears the bits and refreshes only the views whose inputs changed: the hint
 * follows showHint, the clear text follows showClear, and the recycler view needs both showClear
 * and inputValid.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public class ActGroupNickSettingBindingImpl extends ActGroupNickSettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are not listed here because mapBindings finds those views by their binding
    // tags, not by id.
    sViewsWithIds.put(R.id.tl, 4);
    sViewsWithIds.put(R.id.tv_tip, 5);
    sViewsWithIds.put(R.id.ll_input, 6);
    sViewsWithIds.put(R.id.et_nick_name, 7);
    sViewsWithIds.put(R.id.del, 8);
    sViewsWithIds.put(R.id.btn_rebate_commit, 9);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView hint;

  public ActGroupNickSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActGroupNickSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (ImageView) bindings[8]
        , (EditText) bindings[7]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[3]
        , (TitleLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hint = (TextView) bindings[1];
    // Clearing the tags on the root and the three expression-bound views removes the markers that
    // mapBindings read.
    this.hint.setTag(null);
    this.recyclerView.setTag(null);
    this.clearText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means a full refresh: every mask tested in executeBindings includes it, so all
        // three views are rebound on the next pass.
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
    // Each variable id matches the id its setter passes to notifyPropertyChanged. Any other id
    // returns false and changes nothing, and the cast unboxes the value, so null or a non-Boolean
    // throws.
    if (161 == variableId) {
      setInputValid((boolean) variable);
    }
    else if (16 == variableId) {
      setShowClear((boolean) variable);
    }
    else if (160 == variableId) {
      setShowHint((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInputValid(boolean InputValid) {
    this.mInputValid = InputValid;
    // ORing under the lock keeps this bit from being lost between executeBindings reading the
    // flags and resetting them.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
  @Override
  public void setShowClear(boolean ShowClear) {
    this.mShowClear = ShowClear;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setShowHint(boolean ShowHint) {
    this.mShowHint = ShowHint;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(160);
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
      // Reading and zeroing under one lock means a setter that runs during this pass sets a fresh
      // bit and triggers another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean inputValid = mInputValid;
    boolean showClear = mShowClear;
    boolean showHint = mShowHint;
        boolean inputValidShowClearBoolean = false;

        // 0xb combines inputValid, showClear and invalidate-all, the inputs of the recycler view's
        // visibility. For example, showClear true with inputValid false gives false, and showClear
        // false gives false whatever inputValid holds.
        if ((dirtyFlags & 0xbL) != 0) {
          if ((dirtyFlags & 0xbL) != 0) {
            if(showClear) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
        if ((dirtyFlags & 0xbL) != 0) {
            if(showClear) {
                    inputValidShowClearBoolean = inputValid;
            }
            else {
                    inputValidShowClearBoolean = false;
            }
        }
        }

    // After setShowHint alone the flags are 0x4; this mask matches it, while 0xb and 0xa do not,
    // so only the hint is updated.
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.bindViewVisibility(this.hint, showHint);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdapters.bindViewVisibility(this.recyclerView, inputValidShowClearBoolean);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.bindViewVisibility(this.clearText, showClear);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inputValid
      flag 1 (0x2L): showClear
      flag 2 (0x4L): showHint
      flag 3 (0x8L): null
      flag 4 (0x10L): showClear false branch
      flag 5 (0x20L): showClear true branch
    flag mapping end*/

    @Override
    public void setLengthWarning(@Nullable boolean LengthWarning) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so this call alone
        // changes no view.
        this.mLengthWarning = LengthWarning;
    }
}
