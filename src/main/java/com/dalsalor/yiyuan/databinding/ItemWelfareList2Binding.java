/*
 * Binds the six views of a welfare list item to final fields on one holder: two texts, an icon, a
 * join label, a plain rebate view and an action button. inflate creates the layout without
 * attaching, adds it to the parent only when asked, and then delegates to bind. bind resolves each
 * child by id in a fixed order and builds the holder only when all six are found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemWelfareList2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView autoSendIcon;

  @NonNull
  public final TextView joinLabel;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View rebateLabel;

  @NonNull
  public final Button actionButton;

  public ItemWelfareList2Binding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView title, @NonNull ImageView autoSendIcon, @NonNull TextView joinLabel, @NonNull View rebateLabel, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.autoSendIcon = autoSendIcon;
    this.joinLabel = joinLabel;
    this.rebateLabel = rebateLabel;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the item itself. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_welfare_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareList2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. On the first null, the break leaves id naming the
    // missing view. For example, if content and title exist but auto_send_icon does not, the
    // exception names auto_send_icon and the later lookups never run.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.auto_send_icon;
      ImageView autoSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoSendIcon == null) {
        break missingId;
      }

      id = R.id.join_label;
      TextView joinLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinLabel == null) {
        break missingId;
      }

      id = R.id.rebate_label;
      View rebateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rebateLabel == null) {
        break missingId;
      }

      id = R.id.action_button;
      // findChildViewById is generic. A view with this id that is not a Button fails here with
      // ClassCastException, not with the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with content before title. The root
      // cast assumes the layout's root is a LinearLayout.
      return new ItemWelfareList2Binding((LinearLayout) rootView, content, title, autoSendIcon, joinLabel, rebateLabel, actionButton);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
