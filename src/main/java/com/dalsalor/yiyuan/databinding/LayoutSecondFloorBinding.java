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

/**
 * The root is a TwoLevelHeader and is also exposed again as twoLevelHeader.
 */
public final class LayoutSecondFloorBinding implements ViewBinding {
  @NonNull
  public final TwoLevelHeader rootView;

  @NonNull
  public final ImageView actionTipsImage;

  @NonNull
  public final TextView backHomeText;

  @NonNull
  public final DWebView contentWebView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView refreshHeaderMask;

  @NonNull
  public final SecondFloorRefreshHeader refreshHeaderView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView tipsView;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  public LayoutSecondFloorBinding(@NonNull TwoLevelHeader rootView,
      @NonNull ImageView actionTipsImage, @NonNull ImageView tipsView,
      @NonNull DWebView contentWebView, @NonNull TwoLevelHeader twoLevelHeader,
      @NonNull SecondFloorRefreshHeader refreshHeaderView, @NonNull ImageView refreshHeaderMask,
      @NonNull LinearLayout tipsLayout, @NonNull TextView backHomeText,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.actionTipsImage = actionTipsImage;
    this.backHomeText = backHomeText;
    this.contentWebView = contentWebView;
    this.loadingView = loadingView;
    this.refreshHeaderMask = refreshHeaderMask;
    this.tipsLayout = tipsLayout;
    this.tipsView = tipsView;
    this.twoLevelHeader = twoLevelHeader;
    this.refreshHeaderView = refreshHeaderView;
  }

  @Override
  @NonNull
  public TwoLevelHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondFloorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the exception after the block can name the
    // first view that was missing.
    missingId: {
      id = R.id.iv_second_floor_action_tips;
      ImageView actionTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (actionTipsImage == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      DWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other type throws ClassCastException
      // here.
      TwoLevelHeader twoLevelHeader = (TwoLevelHeader) rootView;

      id = R.id.second_floor_refresh_header;
      SecondFloorRefreshHeader refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.second_floor_refresh_header_mask;
      ImageView refreshHeaderMask = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderMask == null) {
        break missingId;
      }

      id = R.id.second_floor_tips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView backHomeText = ViewBindings.findChildViewById(rootView, id);
      if (backHomeText == null) {
        break missingId;
      }

      // view_loading is also an id in the refresh-header layout. Here it must resolve to a
      // LoadingView; findChildViewById searches only the children of this root.
      id = R.id.view_loading;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutSecondFloorBinding((TwoLevelHeader) rootView, actionTipsImage, tipsView,
          contentWebView, twoLevelHeader, refreshHeaderView, refreshHeaderMask, tipsLayout,
          backHomeText, loadingView);
    }
    // This is reached only through a break, and id then holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
