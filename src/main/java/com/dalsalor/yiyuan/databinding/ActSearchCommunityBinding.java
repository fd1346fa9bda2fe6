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

/**
 * View binding for the community search screen; bind requires every listed child id to be present.
 */
public final class ActSearchCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FragmentContainerView searchResultContainer;

  @NonNull
  public final FragmentContainerView searchIndexContainer;

  @NonNull
  public final LinearLayout searchEditContainer;

  @NonNull
  public final LinearLayout searchHintContainer;

  public ActSearchCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull EditText searchEdit,
      @NonNull FragmentContainerView searchResultContainer,
      @NonNull FragmentContainerView searchIndexContainer,
      @NonNull LinearLayout searchEditContainer, @NonNull LinearLayout searchHintContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchEdit = searchEdit;
    this.searchResultContainer = searchResultContainer;
    this.searchIndexContainer = searchIndexContainer;
    this.searchEditContainer = searchEditContainer;
    this.searchHintContainer = searchHintContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.act_search_community, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so the break reports the first missing view.
    missingId: {
      id = R.id.btn_back;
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
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.vg_community_search_result;
      FragmentContainerView searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.vg_community_with_index;
      FragmentContainerView searchIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchIndexContainer == null) {
        break missingId;
      }

      id = R.id.vg_search_edit;
      LinearLayout searchEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchEditContainer == null) {
        break missingId;
      }

      id = R.id.vg_search_hint;
      LinearLayout searchHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHintContainer == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a different root type throws
      // ClassCastException.
      return new ActSearchCommunityBinding((LinearLayout) rootView, backButton, clearButton,
          searchEdit, searchResultContainer, searchIndexContainer, searchEditContainer,
          searchHintContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing resource to make a layout mismatch easy to locate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
