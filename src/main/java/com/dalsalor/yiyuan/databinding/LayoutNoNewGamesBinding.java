/*
 * View binding for layout_no_new_games: it wraps the LinearLayout root and its tips_view TextView.
 * Inflation goes through bind, which looks up the text view and throws when it is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutNoNewGamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsView;

  public LayoutNoNewGamesBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNewGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNewGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; a true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_new_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNewGamesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, which names
    // the missing id.
    missingId: {
      id = R.id.tips_view;
      // Looks for tips_view among the views under rootView and returns null when none matches.
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutNoNewGamesBinding((LinearLayout) rootView, tipsView);
    }
    // Turns the numeric id into its full resource name, so the message names tips_view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
