/*
 * Binds the cloud-hook screen, which includes a nested loading layout whose child binding this
 * class owns. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to that child so
 * it stays in step. The dirty mask uses 0x1 for onHook and 0x2 for a full invalidation.
 * executeBindings clears the mask and, if either bit was set, sets the child root's visibility
 * from onHook. It then always runs the child's own bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ActCloudOnHookBindingImpl extends ActCloudOnHookBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots in total; the include inside the root (index 0) places the loading layout's
    // binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
      new String[] {"view_cloud_hook_loading"},
      new int[] {1},
      new int[] {R.layout.view_cloud_hook_loading});
    sViewsWithIds = new SparseIntArray();
    // Views mapped by id fill slots 2 to 7; slot 0 is the root.
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.iv_customer, 4);
    sViewsWithIds.put(R.id.iv_cloud_help, 5);
    sViewsWithIds.put(R.id.v_space, 6);
    sViewsWithIds.put(R.id.vp, 7);
  }
  // views
  @Nullable
  public final ViewCloudHookLoadingBinding mboundView01;
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActCloudOnHookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActCloudOnHookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, so iv_close (3) comes before
    // iv_cloud_help (5) and iv_customer (4).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    this.mboundView01 = (ViewCloudHookLoadingBinding) bindings[1];
    // Registering the child routes its rebind requests through this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full refresh also redoes the loading layout's own
    // bindings.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with unapplied changes makes the whole binding pending, even when this mask is zero.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (76 == variableId) {
      // Id 76 matches the id setOnHook notifies; the boxed value is unboxed to boolean.
      setOnHook((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnHook(boolean OnHook) {
    this.mOnHook = OnHook;
    synchronized(this) {
      // The OR keeps a pending 0x2 bit, so one pass serves both requests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the included layout's observers follow the same lifecycle.
    this.mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean onHook = mOnHook;

    // For example, after setOnHook(true) the mask is 0x1, and 0x1 & 0x3 is nonzero, so the loading
    // view's visibility is set from true.
    if ((dirtyFlags & 0x3L) != 0) {

        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView01.getRoot(), onHook);
    }
    // Runs after the visibility update and whatever the mask holds, so the child's pending changes
    // are applied in this same pass.
    executeBindingsOn(mboundView01);
  }
  /* flag mapping
      flag 0 (0x1L): onHook
      flag 1 (0x2L): null
    flag mapping end*/
}
