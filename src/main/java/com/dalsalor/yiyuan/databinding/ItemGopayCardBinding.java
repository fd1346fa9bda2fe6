/*
 * Holds eight child views of a card row under a RelativeLayout root, each found once by id so
 * callers reach them as final fields. inflate creates the view from item_gopay_card and hands it
 * to bind. bind resolves the children in a fixed order and returns a binding only when every one
 * is found; otherwise it throws, naming the first id that was missing.
 */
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

public final class ItemGopayCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRawPrice;

  @NonNull
  public final View v50Background;

  @NonNull
  public final ImageView ivV50Badge;

  public ItemGopayCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivCardType, @NonNull TextView tvCardValue, @NonNull TextView tvContent,
      @NonNull TextView tvPrice, @NonNull TextView tvRawPrice, @NonNull View v50Background,
      @NonNull ImageView ivV50Badge) {
    this.rootView = rootView;
    this.container = container;
    this.ivCardType = ivCardType;
    this.tvCardValue = tvCardValue;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvRawPrice = tvRawPrice;
    this.v50Background = v50Background;
    this.ivV50Badge = ivV50Badge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGopayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gopay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGopayCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids used to find them; for example, container is found under
      // abaaba and ivCardType under cardtype. Renaming a layout id means changing the constant
      // here.
      id = R.id.abaaba;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cardtype;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.cardvalue;
      TextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      // This id comes from the com.game.sdk R class, not the app's own, so the content text view
      // must carry that library's content id.
      id = com.game.sdk.R.id.content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.raw_price;
      TextView tvRawPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRawPrice == null) {
        break missingId;
      }

      // v50Background is typed as a plain View, so a view of any class with this id binds.
      id = R.id.v50_bg;
      View v50Background = ViewBindings.findChildViewById(rootView, id);
      if (v50Background == null) {
        break missingId;
      }

      id = R.id.v50_jb;
      ImageView ivV50Badge = ViewBindings.findChildViewById(rootView, id);
      if (ivV50Badge == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new ItemGopayCardBinding((RelativeLayout) rootView, container, ivCardType, tvCardValue,
          tvContent, tvPrice, tvRawPrice, v50Background, ivV50Badge);
    }
    // Reached by any break. id still holds the last id tried, and getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
