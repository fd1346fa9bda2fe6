/*
 * Binds the search result fragment's FrameLayout root to its five required child views. inflate
 * builds the view tree, using the parent only for layout parameters, adds the root to the parent
 * itself when asked, and hands the root to bind. bind looks up each child by id in a fixed order.
 * It either returns a binding holding all of them or throws, naming the first id that was not
 * found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentCommunitySearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView tvSearchResultEmptyGuide;

  @NonNull
  public final FrameLayout vgSearchResult;

  @NonNull
  public final LinearLayout vgSearchResultEmpty;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Takes views that bind has already found and stores them without any checks.
   */
  public FragmentCommunitySearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView resultList, @NonNull TextView tvSearchResultEmptyGuide,
      @NonNull FrameLayout vgSearchResult, @NonNull LinearLayout vgSearchResultEmpty, @NonNull RecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.tvSearchResultEmptyGuide = tvSearchResultEmptyGuide;
    this.vgSearchResult = vgSearchResult;
    this.vgSearchResultEmpty = vgSearchResultEmpty;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the inflated root and not the parent,
    // and attaching is done by addView below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still naming the missing view. Only when all five views are found does the method return.
    // For example, if rv_result is present but tv_search_result_empty_guide is not, id holds the
    // latter and the later lookups are skipped.
    missingId: {
      id = R.id.rv_result;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_search_result_empty_guide;
      TextView tvSearchResultEmptyGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultEmptyGuide == null) {
        break missingId;
      }

      id = R.id.vg_search_result;
      FrameLayout vgSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vgSearchResult == null) {
        break missingId;
      }

      id = R.id.vg_search_result_empty;
      LinearLayout vgSearchResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vgSearchResultEmpty == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCommunitySearchResultBinding((FrameLayout) rootView, resultList,
          tvSearchResultEmptyGuide, vgSearchResult, vgSearchResultEmpty, rvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
