/*
 * View-binding holder for R.layout.item_money, a LinearLayout row with two TextViews (date,
 * price_text), three ImageViews and a plain background View. inflate produces the row, and bind
 * looks up all six children, so every field of a returned instance is non-null. If any child is
 * missing, bind throws a NullPointerException instead. getRoot returns the same LinearLayout that
 * bind received.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView qdIcon;

  @NonNull
  public final ImageView jb;

  @NonNull
  public final ImageView dhIcon;

  /**
   * Typed as View, so any widget with the background id satisfies the lookup.
   */
  @NonNull
  public final View background;

  public ItemMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView priceText, @NonNull ImageView qdIcon, @NonNull ImageView jb, @NonNull ImageView dhIcon, @NonNull View background) {
    this.rootView = rootView;
    this.date = date;
    this.priceText = priceText;
    this.qdIcon = qdIcon;
    this.jb = jb;
    this.dhIcon = dhIcon;
    this.background = background;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed when attachToParent is false. In that case the inflater has no parent
   * to build layout parameters from, so the row's root layout attributes are not applied until
   * some container adds it.
   */
  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyBinding bind(@NonNull View rootView) {
    // The labeled block sends every failed lookup to one shared error path. The checks run in the
    // order date, price_text, qd_icon, jb, dh_icon, background, so if jb is absent the error names
    // jb even when later views are also absent.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.qd_icon;
      ImageView qdIcon = ViewBindings.findChildViewById(rootView, id);
      if (qdIcon == null) {
        break missingId;
      }

      id = R.id.jb;
      ImageView jb = ViewBindings.findChildViewById(rootView, id);
      if (jb == null) {
        break missingId;
      }

      id = R.id.dh_icon;
      ImageView dhIcon = ViewBindings.findChildViewById(rootView, id);
      if (dhIcon == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new ItemMoneyBinding((LinearLayout) rootView, date, priceText, qdIcon, jb, dhIcon, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
