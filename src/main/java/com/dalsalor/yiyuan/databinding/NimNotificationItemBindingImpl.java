/*
 * Keeps the notification item's views in step with its three boolean variables through a bit mask
 * of pending changes. Each setter stores its value, sets its own bit, announces the property and
 * requests a rebind, while invalidateAll sets one bit that stands for everything. executeBindings
 * later takes and clears the mask under the object lock. It then updates only the views whose
 * inputs changed: the name text colour from selected, the container visibility from invisible and
 * the badge visibility from showBadge.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.R;

public class NimNotificationItemBindingImpl extends NimNotificationItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final FrameLayout mboundView0;

  /**
   * Bits: 0x1 showBadge, 0x2 selected, 0x4 invisible, 0x8 everything; the constructor's
   * invalidateAll call replaces the -1 start value.
   */
  public long mDirtyFlags = -1L;

  public NimNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: 0 the root frame, 1 the container, 2 the badge text and 3 the
    // name text; the other constructor casts them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NimNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.container.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass draws all three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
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
      // These ids must match the ones the setters pass to notifyPropertyChanged. The cast unboxes
      // the value, so null throws NullPointerException and a non-Boolean throws
      // ClassCastException. An unknown id returns false and changes nothing.
      if (182 == variableId) {
        setShowBadge((boolean) variable);
      }
      else if (80 == variableId) {
        setSelected((boolean) variable);
      }
      else if (73 == variableId) {
        setInvisible((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowBadge(boolean ShowBadge) {
    this.mShowBadge = ShowBadge;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(182);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setInvisible(boolean Invisible) {
    this.mInvisible = Invisible;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step means a setter called while bindings run
    // sets a fresh bit for the next pass, and that bit is not wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxNameTextGetColor = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxInvisible = false;
    boolean ShowBadge = mShowBadge;
    boolean Selected = mSelected;
    boolean Invisible = mInvisible;

    // 0xa is selected or everything. For example, after only setSelected the mask is 0x2, so this
    // block runs and the 0xc and 0x9 blocks are skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (Selected) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // selected items use the app colour, others the grey text colour
      androidxDatabindingViewDataBindingSafeUnboxNameTextGetColor = Selected
          ? getColorFromResource(nameText, R.color.appColor)
          : getColorFromResource(nameText, com.norteria.kapaiougdt00.R.color._8A8A8F);
    }
    // 0xc is invisible or everything. The container receives the negation, so invisible = true
    // passes false.
    if ((dirtyFlags & 0xcL) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxInvisible = !Invisible;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.container, androidxDatabindingViewDataBindingSafeUnboxInvisible);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.nameText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxNameTextGetColor);
    }
    // 0x9 is showBadge or everything, so the badge is left alone when only selected or invisible
    // changed.
    if ((dirtyFlags & 0x9L) != 0) {
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.badgeText, ShowBadge);
    }
  }
}
