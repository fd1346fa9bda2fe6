/*
 * Binds an H5 game row: the bean's icon URL goes to the round image view through
 * setImageUrlWithPlaceholder with a null placeholder, and its name goes to the text view. setGame
 * stores the bean and flags a rebind, and executeBindings reads both values together on the next
 * pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.main.H5GameBean;
import com.norteria.kapaiougdt00.R;

public class LayoutH5GameBindingImpl extends LayoutH5GameBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The open container, its text and the divider have ids but no expressions; they land in slots
    // 3, 4 and 5 and feed the base class fields.
    sViewsWithIds.put(R.id.ll_h5_game_root, 3);
    sViewsWithIds.put(R.id.open_h5_game, 4);
    sViewsWithIds.put(R.id.h5_game_divides, 5);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final com.dalsalor.common.view.RoundImageView gameIconView;
  @NonNull
  public final android.widget.TextView gameNameText;

  public long mDirtyFlags = -1L;

  public LayoutH5GameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 icon, 2 name, then the three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutH5GameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[4]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.gameIconView = (com.dalsalor.common.view.RoundImageView) bindings[1];
    this.gameIconView.setTag(null);
    this.gameNameText = (android.widget.TextView) bindings[2];
    this.gameNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    if (23 == variableId) {
      setGame((H5GameBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGame(@Nullable H5GameBean Game) {
    // Only the reference is written; edits inside the same bean are not observed and show only
    // after another setGame or invalidateAll.
    this.mGame = Game;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
    java.lang.String gameGameName = null;
    com.dalsalor.yiyuan.bean.main.H5GameBean game = mGame;
    // These stay null when no game is set, so the pass below clears the name and sends a null URL.
    java.lang.String gameGameIcon = null;

    // Both the construction-time invalidation (0x2) and any setGame (0x1) reread the bean.
    if ((dirtyFlags & 0x3L) != 0) {



        if (game != null) {
          // read game.gameName
          gameGameName = game.getGameName();
          // read game.gameIcon
          gameGameIcon = game.getGameIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Icon and name are both applied again on every pass, even when only one changed.
      com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconView, gameGameIcon, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameGameName);
    }
  }
}
