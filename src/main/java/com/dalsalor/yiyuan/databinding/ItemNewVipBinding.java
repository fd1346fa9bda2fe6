/*
 * Holds direct references to the views of the item_new_vip row: a LinearLayout root with a name
 * text, a VIP money text and a line view. Callers either use inflate, which hands the new root to
 * bind, or call bind on a view inflated elsewhere. bind resolves each child by id once, so later
 * code reads the fields instead of searching the view tree.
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

public final class ItemNewVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final View vLine;

  public ItemNewVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvVipMoney, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVipMoney = tvVipMoney;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so on a break the exception names the first missing child.
    // For example, if tv_name is found but tv_vip_money is not, the message names tv_vip_money.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_money;
      TextView tvVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoney == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new ItemNewVipBinding((LinearLayout) rootView, tvName, tvVipMoney, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
