/*
 * Holds the list and cancel views of the game-list dialog and inflates dialog_playing_h5_game
 * through the data-binding library with no parent. It declares no bindable variables, so callers
 * work with the two final view fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogPlayingH5GameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView cancelButton;

  /**
   * Stores the two views as given; the subclass supplies them already cast from its slot array.
   */
  public DialogPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGameList, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGameList = rvGameList;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is not attached anywhere, so the caller must add it to its dialog.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_playing_h5_game, null, false, bindingComponent);
  }
}
