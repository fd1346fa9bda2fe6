/*
 * Holds typed references to the views of the tips_name_chart_game_dialog layout, whose root is a
 * LinearLayout. inflate creates the layout and optionally attaches it, then delegates to bind.
 * bind looks up each required child by id and either returns a filled instance or throws, naming
 * the first id it could not find.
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

public final class TipsNameChartGameDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View classifyNameDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View marginRightView;

  @NonNull
  public final TextView nameTipsText;

  public TipsNameChartGameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View classifyNameDivider, @NonNull LinearLayout container,
      @NonNull View marginRightView, @NonNull TextView nameTipsText) {
    this.rootView = rootView;
    this.classifyNameDivider = classifyNameDivider;
    this.container = container;
    this.marginRightView = marginRightView;
    this.nameTipsText = nameTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsNameChartGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tips_name_chart_game_dialog, parent, false);
    // The layout is inflated with attachToParent false and added by hand, so bind always receives
    // the layout root, not the parent. parent must be non-null when attachToParent is true, or the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsNameChartGameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // on the missing view for the error message.
    missingId: {
      id = R.id.classify_name_divies;
      View classifyNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (classifyNameDivider == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, not a child lookup, so it can never be
      // missing. It and rootView refer to the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.margin_right_item;
      View marginRightView = ViewBindings.findChildViewById(rootView, id);
      if (marginRightView == null) {
        break missingId;
      }

      id = R.id.name_tips;
      TextView nameTipsText = ViewBindings.findChildViewById(rootView, id);
      if (nameTipsText == null) {
        break missingId;
      }

      return new TipsNameChartGameDialogBinding((LinearLayout) rootView, classifyNameDivider,
          container, marginRightView, nameTipsText);
    }
    // getResourceName gives the full resource name, so the exception names the exact view, such as
    // margin_right_item, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
