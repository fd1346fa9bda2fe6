/*
 * Holds typed references to the second-floor header layout. Its root is a TwoLevelHeader that
 * contains a web view, a refresh header with a mask image, tip views, a loading view and an error
 * view with a retry button. bind looks each child up by id in a fixed order and builds the binding
 * only when all of them are found. The first absent id ends the search and is reported by resource
 * name in a NullPointerException. The root appears twice, as rootView and as twoLevelHeader,
 * because bind passes the same cast view for both.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.main.home.view.SecondFloorRefreshHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class LayoutSecondFloorBinding implements ViewBinding {
  @NonNull
  public final TwoLevelHeader rootView;

  @NonNull
  public final ImageView ivSecondFloorActionTips;

  @NonNull
  public final TextView backHomeText;

  @NonNull
  public final DWebView secondFloorContent;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final ImageView secondFloorRefreshHeaderMask;

  @NonNull
  public final SecondFloorRefreshHeader secondFloorHeader;

  @NonNull
  public final LinearLayout secondFloorTips;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  @NonNull
  public final View errorView;

  @NonNull
  public final TextView retryButton;

  /**
   * Parameter order differs from field order, and bind calls this positionally. With three
   * ImageView and two TextView parameters, a swap still compiles but binds the wrong view.
   */
  public LayoutSecondFloorBinding(@NonNull TwoLevelHeader rootView,
      @NonNull ImageView ivSecondFloorActionTips, @NonNull ImageView ivTips,
      @NonNull DWebView secondFloorContent, @NonNull TwoLevelHeader twoLevelHeader,
      @NonNull SecondFloorRefreshHeader secondFloorHeader, @NonNull ImageView secondFloorRefreshHeaderMask,
      @NonNull LinearLayout secondFloorTips, @NonNull TextView backHomeText,
      @NonNull LoadingView viewLoading, @NonNull View errorView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.ivSecondFloorActionTips = ivSecondFloorActionTips;
    this.backHomeText = backHomeText;
    this.secondFloorContent = secondFloorContent;
    this.viewLoading = viewLoading;
    this.secondFloorRefreshHeaderMask = secondFloorRefreshHeaderMask;
    this.secondFloorTips = secondFloorTips;
    this.ivTips = ivTips;
    this.twoLevelHeader = twoLevelHeader;
    this.secondFloorHeader = secondFloorHeader;
    this.errorView = errorView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public TwoLevelHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondFloorBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below.
    missingId: {
      id = R.id.iv_second_floor_action_tips;
      ImageView ivSecondFloorActionTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFloorActionTips == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      DWebView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      // The root itself must be a TwoLevelHeader; any other root type throws ClassCastException
      // here rather than the missing-view error.
      TwoLevelHeader twoLevelHeader = (TwoLevelHeader) rootView;

      id = R.id.second_floor_refresh_header;
      SecondFloorRefreshHeader secondFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorHeader == null) {
        break missingId;
      }

      id = R.id.second_floor_refresh_header_mask;
      ImageView secondFloorRefreshHeaderMask = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorRefreshHeaderMask == null) {
        break missingId;
      }

      id = R.id.second_floor_tips;
      LinearLayout secondFloorTips = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorTips == null) {
        break missingId;
      }

      // The id tv_back_home fills the field backHomeText, so the names in the layout and here
      // differ.
      id = R.id.tv_back_home;
      TextView backHomeText = ViewBindings.findChildViewById(rootView, id);
      if (backHomeText == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LayoutSecondFloorBinding((TwoLevelHeader) rootView, ivSecondFloorActionTips, ivTips,
          secondFloorContent, twoLevelHeader, secondFloorHeader, secondFloorRefreshHeaderMask, secondFloorTips,
          backHomeText, viewLoading, errorView, retryButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message; no binding
    // is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
