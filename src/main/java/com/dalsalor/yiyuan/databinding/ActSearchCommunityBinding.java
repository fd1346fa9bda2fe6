/*
 * Binds the community search screen. inflate creates the act_search_community layout, and bind
 * looks up by id the back and clear buttons, the search field, two fragment containers and two
 * linear layouts. The lookups run in a fixed order, and the first one that finds nothing stops
 * binding with an exception naming that id. A binding that is returned therefore has every field
 * non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ActSearchCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView vgCommunitySearchResult;

  @NonNull
  public final FragmentContainerView vgCommunityWithIndex;

  @NonNull
  public final LinearLayout vgSearchEdit;

  @NonNull
  public final LinearLayout vgSearchHint;

  public ActSearchCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull EditText etSearch,
      @NonNull FragmentContainerView vgCommunitySearchResult,
      @NonNull FragmentContainerView vgCommunityWithIndex,
      @NonNull LinearLayout vgSearchEdit, @NonNull LinearLayout vgSearchHint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.etSearch = etSearch;
    this.vgCommunitySearchResult = vgCommunitySearchResult;
    this.vgCommunityWithIndex = vgCommunityWithIndex;
    this.vgSearchEdit = vgSearchEdit;
    this.vgSearchHint = vgSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still gives the root layout parameters from that
    // parent. The root is added afterwards only on request, and that throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.act_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this labelled block, id
    // still names the view that was not found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches inside rootView's children, so rootView itself never matches.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_clear_search;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.vg_community_search_result;
      FragmentContainerView vgCommunitySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vgCommunitySearchResult == null) {
        break missingId;
      }

      id = R.id.vg_community_with_index;
      FragmentContainerView vgCommunityWithIndex = ViewBindings.findChildViewById(rootView, id);
      if (vgCommunityWithIndex == null) {
        break missingId;
      }

      id = R.id.vg_search_edit;
      LinearLayout vgSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (vgSearchEdit == null) {
        break missingId;
      }

      id = R.id.vg_search_hint;
      LinearLayout vgSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (vgSearchHint == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActSearchCommunityBinding((LinearLayout) rootView, backButton, clearButton,
          etSearch, vgCommunitySearchResult, vgCommunityWithIndex, vgSearchEdit,
          vgSearchHint);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
