package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * View binding for item_asdf; all four children are required.
 */
public final class ItemAsdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView big;

  @NonNull
  public final ImageView jb;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final TextView small;

  public ItemAsdfBinding(@NonNull RelativeLayout rootView, @NonNull TextView big,
      @NonNull ImageView jb, @NonNull LinearLayout r, @NonNull TextView small) {
    this.rootView = rootView;
    this.big = big;
    this.jb = jb;
    this.r = r;
    this.small = small;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a missing child fails before the view is added to parent.
    View root = inflater.inflate(R.layout.item_asdf, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsdfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order big, jb, r, small; the first absent one ends the block with id still
    // holding its value.
    missingId: {
      id = R.id.big;
      TextView big = ViewBindings.findChildViewById(rootView, id);
      if (big == null) {
        break missingId;
      }

      id = R.id.jb;
      ImageView jb = ViewBindings.findChildViewById(rootView, id);
      if (jb == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.small;
      TextView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      // Root cast requires the layout root to be a RelativeLayout.
      return new ItemAsdfBinding((RelativeLayout) rootView, big, jb, r, small);
    }
    // Only the first missing id is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
