/*
 * Holds the two text views of the game prompt row under a LinearLayout root. inflate inflates the
 * row detached and optionally adds it to the parent. bind resolves tv_desc and then tv_desc2,
 * throwing with the name of the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemMyGamePromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tvDesc2;

  public ItemMyGamePromptBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.description = description;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGamePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_my_game_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGamePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is called description although the id is tv_desc; the second view keeps the name
      // tvDesc2.
      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ItemMyGamePromptBinding((LinearLayout) rootView, description, tvDesc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
