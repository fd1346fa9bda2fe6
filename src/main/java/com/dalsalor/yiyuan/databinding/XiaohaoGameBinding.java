/*
 * Binds a game row: a LinearLayout root with a rounded icon, a text view and a suffix text view.
 * The layout comes from the app's R class, while the three ids come from three different R
 * classes. bind checks them in the order icon, text, suffix and throws naming the first one that
 * is absent.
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

import com.dalsalor.common.view.RoundImageView;
import com.game.sdk.R;

public final class XiaohaoGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvGameSuffix;

  public XiaohaoGameBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView icon,
      @NonNull TextView text, @NonNull TextView tvGameSuffix) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.tvGameSuffix = tvGameSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiaohaoGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiaohaoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the imported R is the SDK's, not the app's.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.xiaohao_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiaohaoGameBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The text id is taken from androidx.media's R class, so the lookup matches whatever integer
      // that constant holds.
      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The suffix is searched only after icon and text are found; for example, if text is
      // missing, the suffix is never looked up and the message names text.
      id = com.norteria.kapaiougdt00.R.id.tv_game_suffix;
      TextView tvGameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      return new XiaohaoGameBinding((LinearLayout) rootView, icon, text, tvGameSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
