/*
 * Binds the activity_welfare_detail2 layout to typed fields for a FrameLayout, a title bar, two
 * RecyclerViews, two TextViews and a loading view. bind looks the views up in a fixed order under
 * a ConstraintLayout root and throws on the first missing id. The inflate overloads feed bind a
 * freshly inflated root. Callers therefore either get every field filled or get an exception.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityWelfareDetail2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final RecyclerView rvWelfareDetail;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final RecyclerView detailList;

  /**
   * Stores the views without checks; the two RecyclerView and the two TextView parameters share
   * types, so swapping them in a direct call compiles but puts views in the wrong fields.
   */
  public ActivityWelfareDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAction, @NonNull TitleLayout titleLayout,
      @NonNull RecyclerView rvWelfareDetail, @NonNull TextView tvApply,
      @NonNull LoadingView loadingView, @NonNull TextView applyText, @NonNull RecyclerView detailList) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.titleLayout = titleLayout;
    this.rvWelfareDetail = rvWelfareDetail;
    this.tvApply = tvApply;
    this.loadingView = loadingView;
    this.applyText = applyText;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params from parent
    // while returning the layout root for bind; adding to parent happens only when requested.
    View root = inflater.inflate(R.layout.activity_welfare_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareDetail2Binding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view in
    // this order.
    int id;
    missingId: {
      // The field layoutAction is bound from the id layout_action, so renaming either side
      // separately does not keep them in step.
      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // The titleLayout field is filled from the id layout_title, not from an id named after the
      // field.
      id = R.id.layout_title;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_welfare_detail;
      RecyclerView rvWelfareDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfareDetail == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // loadingView is filled from view_loading, the same id the welfare apply binding uses for
      // its loading view.
      id = R.id.view_loading;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.detail_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException unless
      // the layout's root element is a ConstraintLayout.
      return new ActivityWelfareDetail2Binding((ConstraintLayout) rootView, layoutAction, titleLayout,
          rvWelfareDetail, tvApply, loadingView, applyText, detailList);
    }
    // For example, if detail_list is absent but every earlier view exists, the message carries
    // detail_list's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
