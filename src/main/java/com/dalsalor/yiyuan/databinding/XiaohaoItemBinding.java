/*
 * Binds an account row made of thirteen child views, twelve text views and one LinearLayout, under
 * a LinearLayout root. inflate builds the row without attaching it, adds it to a parent when
 * asked, and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one absent, throwing with that id's resource name. A binding is built only when every
 * child is present.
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

public final class XiaohaoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hs;

  @NonNull
  public final TextView hskd;

  /**
   * The only child typed as a layout rather than a text view; it is found by id like the others.
   */
  @NonNull
  public final LinearLayout llTransformGame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ntDollarConversionAmount;

  @NonNull
  public final TextView transformPointAmount;

  @NonNull
  public final TextView transformPointCount;

  @NonNull
  public final TextView trumpetPayCount;

  @NonNull
  public final TextView turnPointNote;

  @NonNull
  public final TextView tvExchangeBtn;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvNtNote;

  @NonNull
  public final TextView accountPayMoneyText;

  public XiaohaoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hs,
      @NonNull TextView hskd, @NonNull LinearLayout llTransformGame, @NonNull TextView name,
      @NonNull TextView ntDollarConversionAmount, @NonNull TextView transformPointAmount,
      @NonNull TextView transformPointCount, @NonNull TextView trumpetPayCount,
      @NonNull TextView turnPointNote, @NonNull TextView tvExchangeBtn, @NonNull TextView tvHint1,
      @NonNull TextView tvNtNote, @NonNull TextView accountPayMoneyText) {
    this.rootView = rootView;
    this.hs = hs;
    this.hskd = hskd;
    this.llTransformGame = llTransformGame;
    this.name = name;
    this.ntDollarConversionAmount = ntDollarConversionAmount;
    this.transformPointAmount = transformPointAmount;
    this.transformPointCount = transformPointCount;
    this.trumpetPayCount = trumpetPayCount;
    this.turnPointNote = turnPointNote;
    this.tvExchangeBtn = tvExchangeBtn;
    this.tvHint1 = tvHint1;
    this.tvNtNote = tvNtNote;
    this.accountPayMoneyText = accountPayMoneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the row itself; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xiaohao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiaohaoItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names exactly the child that failed. For
      // example, if hs and hskd exist but ll_transform_game does not, the message names
      // ll_transform_game and no later child is searched.
      id = R.id.hs;
      TextView hs = ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.hskd;
      TextView hskd = ViewBindings.findChildViewById(rootView, id);
      if (hskd == null) {
        break missingId;
      }

      id = R.id.ll_transform_game;
      LinearLayout llTransformGame = ViewBindings.findChildViewById(rootView, id);
      if (llTransformGame == null) {
        break missingId;
      }

      // This id comes from the SDK's R class rather than the app's, so the row's name view has to
      // carry the value that constant holds.
      id = com.game.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nt_dollar_conversion_amount;
      TextView ntDollarConversionAmount = ViewBindings.findChildViewById(rootView, id);
      if (ntDollarConversionAmount == null) {
        break missingId;
      }

      id = R.id.transform_point_amount;
      TextView transformPointAmount = ViewBindings.findChildViewById(rootView, id);
      if (transformPointAmount == null) {
        break missingId;
      }

      id = R.id.transform_point_count;
      TextView transformPointCount = ViewBindings.findChildViewById(rootView, id);
      if (transformPointCount == null) {
        break missingId;
      }

      id = R.id.trumpet_pay_count;
      TextView trumpetPayCount = ViewBindings.findChildViewById(rootView, id);
      if (trumpetPayCount == null) {
        break missingId;
      }

      id = R.id.turn_point_note;
      TextView turnPointNote = ViewBindings.findChildViewById(rootView, id);
      if (turnPointNote == null) {
        break missingId;
      }

      id = R.id.tv_exchange_btn;
      TextView tvExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_nt_note;
      TextView tvNtNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNtNote == null) {
        break missingId;
      }

      // Last in the order, so it is checked only when the twelve earlier children were all found.
      id = R.id.account_pay_money_text;
      TextView accountPayMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (accountPayMoneyText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast fails if the layout's
      // top view is not a LinearLayout.
      return new XiaohaoItemBinding((LinearLayout) rootView, hs, hskd, llTransformGame, name,
          ntDollarConversionAmount, transformPointAmount, transformPointCount, trumpetPayCount,
          turnPointNote, tvExchangeBtn, tvHint1, tvNtNote, accountPayMoneyText);
    }
    // Reached only after a break; getResourceName turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
