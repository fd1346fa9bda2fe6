/*
 * Shows the tag string as an image: the text is passed as the URL for the root image view.
 * setTagText sets bit 1 and requests a rebind, invalidateAll sets bit 2, and executeBindings takes
 * and clears the bits and reloads the image when either is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalTagBindingImpl extends ItemPersonalTagBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so the single slot holds the root view.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ImageView tagIcon;

  public long mDirtyFlags = -1L;

  public ItemPersonalTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemPersonalTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the inflated root itself, so tagIcon and the root are the same view.
    this.tagIcon = (android.widget.ImageView) bindings[0];
    this.tagIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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

  // 61 is the binding id of the tag text variable
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (61 == variableId) {
      setTagText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTagText(@Nullable String TagText) {
    this.mTagText = TagText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(61);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local; a null value still reaches the adapter, with no placeholder
    // supplied.
    java.lang.String tagText = mTagText;

    // Mask 0x3 covers both bits, so the first pass after construction sees at least bit 2 and
    // loads the image even if no text was ever set.
    if ((dirtyFlags & 0x3L) != 0) {

        com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.tagIcon, tagText, null);
    }
  }
}
