/*
 * Binds a layout with a RelativeLayout root from layout_rank_footer. bind finds two line views, an
 * ImageView, two LinearLayouts, a ProgressBar and two TextViews by id and stores them in final
 * fields. inflate builds the tree and defers to bind. Any id that is not present stops the lookup
 * and raises a NullPointerException naming it, so the layout and this class must agree on all
 * eight ids.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * bottom_line_first, bottom_line_second, iv_empty, load_next_page_progress and tv_tips are the
 * same id constants that LayoutPersonalFootBinding looks up.
 */
public final class LayoutRankFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLineFirst;

  @NonNull
  public final View bottomLineSecond;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout jumpClassifyLayout;

  @NonNull
  public final LinearLayout loadFooterLayout;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView jumpClassifyText;

  @NonNull
  public final TextView tipsText;

  public LayoutRankFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineFirst, @NonNull View bottomLineSecond, @NonNull ImageView emptyImage,
      @NonNull LinearLayout jumpClassifyLayout, @NonNull LinearLayout loadFooterLayout,
      @NonNull ProgressBar loadProgress, @NonNull TextView jumpClassifyText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.bottomLineFirst = bottomLineFirst;
    this.bottomLineSecond = bottomLineSecond;
    this.emptyImage = emptyImage;
    this.jumpClassifyLayout = jumpClassifyLayout;
    this.loadFooterLayout = loadFooterLayout;
    this.loadProgress = loadProgress;
    this.jumpClassifyText = jumpClassifyText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_rank_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view. A
    // complete pass reaches the return and never runs the lines after the block.
    missingId: {
      id = R.id.bottom_line_first;
      View bottomLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineFirst == null) {
        break missingId;
      }

      id = R.id.bottom_line_second;
      View bottomLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSecond == null) {
        break missingId;
      }

      // iv_empty comes from the com.qiyukf.unicorn R class; the other ids come from the app's R.
      id = com.qiyukf.unicorn.R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ll_jump_classify;
      LinearLayout jumpClassifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpClassifyLayout == null) {
        break missingId;
      }

      id = R.id.ll_load_footer;
      LinearLayout loadFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFooterLayout == null) {
        break missingId;
      }

      id = R.id.load_next_page_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tv_jump_classify;
      TextView jumpClassifyText = ViewBindings.findChildViewById(rootView, id);
      if (jumpClassifyText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new LayoutRankFooterBinding((RelativeLayout) rootView, bottomLineFirst,
          bottomLineSecond, emptyImage, jumpClassifyLayout, loadFooterLayout, loadProgress,
          jumpClassifyText, tipsText);
    }
    // getResourceName throws Resources.NotFoundException if these Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
