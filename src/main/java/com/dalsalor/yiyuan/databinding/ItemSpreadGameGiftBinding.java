/*
 * Holds direct references to the views of the spread game gift item: an icon and a gift name text
 * inside a ConstraintLayout root. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind looks up both children by id and builds the
 * holder.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemSpreadGameGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGiftName;

  public ItemSpreadGameGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpreadGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item itself and not the parent;
    // it is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spread_game_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpreadGameGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out here. The exception below therefore
    // names the first missing view, for example tv_gift_name when only the icon was found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast.
      return new ItemSpreadGameGiftBinding((ConstraintLayout) rootView, ivIcon, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
