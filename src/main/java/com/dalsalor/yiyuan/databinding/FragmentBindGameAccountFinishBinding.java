/*
 * View binding for the bind-account finish screen, holding the root LinearLayout and the finish
 * button. inflate builds the view tree and passes it to bind, which finds the button by id and
 * fails at once if the button is absent.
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

public final class FragmentBindGameAccountFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView finishButton;

  public FragmentBindGameAccountFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView finishButton) {
    this.rootView = rootView;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as passing null and false to the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always receives the layout's own root. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_game_account_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump straight to the throw, while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBindGameAccountFinishBinding((LinearLayout) rootView, finishButton);
    }
    // Turns the missing id into its resource name, of the form package:id/finish_button, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
