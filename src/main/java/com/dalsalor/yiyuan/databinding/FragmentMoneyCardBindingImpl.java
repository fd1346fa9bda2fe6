/*
 * Fills the money card binding from a five-slot view array: the CardView root in slot 0 and four
 * ids in slots 1 to 4. The constructor hands those four slots to the base class. With no variables
 * or observables to bind, the update cycle only sets and clears one flag.
 */
package com.dalsalor.yiyuan.databinding;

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

import com.norteria.kapaiougdt00.R;

public class FragmentMoneyCardBindingImpl extends FragmentMoneyCardBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is a slot in the bindings array. The constructor reads these slots in the
    // base-class argument order, e.g. slot 4 (ababab) becomes doneIcon.
    sViewsWithIds.put(R.id.ll_root, 1);
    sViewsWithIds.put(R.id.tip, 2);
    sViewsWithIds.put(R.id.cardhand, 3);
    sViewsWithIds.put(R.id.ababab, 4);
  }

  // views
  @NonNull
  public final CardView mboundView0;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMoneyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are the root plus the four ids in sViewsWithIds; adding an id needs a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
  }

  public FragmentMoneyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing is observed. Each cast must match the layout's view type,
    // or a ClassCastException is thrown here.
    super(bindingComponent, root, 0 , (ImageView) bindings[4] , (TextView) bindings[3] , (LinearLayout) bindings[1] , (TextView) bindings[2] );
    mboundView0 = (CardView) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set but stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so a field change never causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole update; hasPendingBindings then returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
