/*
 * Pushes the title and avatar URL of a question row into its views and leaves the content, hint,
 * time and frame views untouched. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x4, the full refresh set by invalidateAll and also run
 * by the constructor, forces both updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemNimQuestionBindingImpl extends ItemNimQuestionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without binding tags are found by id and placed at slots 3 to 6 of the seven-slot
    // array; slots 0 to 2 (root, avatar, title) come from tags.
    sViewsWithIds.put(R.id.fl_content, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.tv_hint, 6);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemNimQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemNimQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match sViewsWithIds and the layout tags; for example, slot 6 is
    // tv_hint and becomes hintText.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RoundImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (113 == variableId) {
        setTitle((String) variable);
    }
    else if (61 == variableId) {
        setAvatarUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    // ORing keeps a pending avatar bit or full-refresh bit from being lost.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  @Override
  public void setAvatarUrl(@Nullable String AvatarUrl) {
    this.mAvatarUrl = AvatarUrl;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    String title = mTitle;
    String avatarUrl = mAvatarUrl;

    // Mask 0x6 covers an avatar-URL change or a full refresh, and mask 0x5 covers a title change
    // or a full refresh. For example, after only setTitle the flags are 0x1, so the avatar is
    // skipped and only the title is set.
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, avatarUrl, null);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
