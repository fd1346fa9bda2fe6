/*
 * Abstract data-binding base for a searchable list dialog. It holds a search row with an input, a
 * search button and a close image, a RecyclerView, an EmptyView and a close text, all inside an
 * inner ConstraintLayout. The subclass maps these views and passes them to the constructor in a
 * fixed order. inflate creates the layout detached from any parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.norteria.kapaiougdt00.R;

public abstract class DialogCloudOnHookGameListBinding extends ViewDataBinding {
  /**
   * This is an inner ConstraintLayout, not the root: the Impl fills it from slot 1 and keeps the
   * FrameLayout root separately.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView closeText;

  public DialogCloudOnHookGameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView closeImage,
      EmptyView emptyView, LinearLayout searchLayout, RecyclerView listView,
      EditText searchInput, TextView searchButton, TextView closeText) {
    // The superclass keeps the component, root and field count; the eight views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.emptyView = emptyView;
    this.searchLayout = searchLayout;
    this.listView = listView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.closeText = closeText;
  }

  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<DialogCloudOnHookGameListBinding>inflateInternal(inflater, R.layout.dialog_cloud_on_hook_game_list, null, false, component);
  }
}
