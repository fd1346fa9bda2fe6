/*
 * Declares the reserve-list screen's binding: typed references to the root container, list, top
 * background, top space and loading view, plus title, empty-flag and empty-state values that
 * subclasses store and apply through the abstract setters. Inflation goes through the data-binding
 * framework, which builds the concrete binding for the fragment_game_reserve layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final LoadinIMG loadingView;

  @Bindable
  public String mTitle;

  @Bindable
  public boolean mEmpty;

  @Bindable
  protected Object mEmptyState;

  /**
   * Views are stored in the order given; the subclass passes them cast from its bindings array, so
   * each position must match its parameter type.
   */
  public FragmentGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, RecyclerView recyclerView, ImageView topBg,
      Space topSpace, LoadinIMG loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.topBg = topBg;
    this.topSpace = topSpace;
    this.loadingView = loadingView;
  }

  public abstract void setEmpty(boolean empty);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setEmptyState(@Nullable Object emptyState);

  @Nullable
  public Object getEmptyState() {
    return mEmptyState;
  }

  /**
   * Uses the framework's default binding component.
   */
  @NonNull
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<FragmentGameReserveBinding>inflateInternal(inflater, R.layout.fragment_game_reserve, null, false, dataBindingComponent);
  }
}
