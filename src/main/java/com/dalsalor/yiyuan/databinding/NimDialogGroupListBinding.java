/*
 * Wraps the nim_dialog_group_list layout, a FrameLayout root that must hold one RecyclerView.
 * inflate creates the layout and bind looks up and checks that child.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class NimDialogGroupListBinding implements ViewBinding {

  
  @NonNull
  public final FrameLayout rootView;

  
  @NonNull
  public final RecyclerView recyclerView;

  
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  
  public NimDialogGroupListBinding(@NonNull FrameLayout rootView,
       @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  
  /**
   * Shorthand that inflates with no parent and never attaches.
   */
  @NonNull
  public static NimDialogGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  /**
   * Inflates detached, attaches to parent only when attachToParent is true (parent must then be
   * non-null), and then binds.
   */
  @NonNull
  public static NimDialogGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.nim_dialog_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  /**
   * The RecyclerView ID comes from the imported com.game.sdk R class. If no view with that ID
   * exists under rootView, the labeled block is left and a NullPointerException names the missing
   * resource. The root must be a FrameLayout for the cast to succeed.
   */
  @NonNull
  public static NimDialogGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NimDialogGroupListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
