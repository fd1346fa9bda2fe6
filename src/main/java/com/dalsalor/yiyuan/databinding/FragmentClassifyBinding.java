/*
 * Holds typed references to the LinearLayout root of the fragment_classify layout and to its
 * RecyclerView and TextView children, so callers need not look views up by ID. The inflate
 * overloads create that layout and hand the new tree to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves both children and throws if either is absent, so a
 * binding it returns has every field set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView classTypeList;

  @NonNull
  public final TextView gameRecommendTips;

  public FragmentClassifyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView classTypeList, @NonNull TextView gameRecommendTips) {
    this.rootView = rootView;
    this.classTypeList = classTypeList;
    this.gameRecommendTips = gameRecommendTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means the parent supplies
    // the layout params, while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so after a break id names the first child not
    // found, and the message below reports that resource name.
    missingId: {
      id = R.id.class_type_list;
      RecyclerView classTypeList = ViewBindings.findChildViewById(rootView, id);
      if (classTypeList == null) {
        break missingId;
      }

      id = R.id.game_recommend_tips;
      TextView gameRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (gameRecommendTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentClassifyBinding((LinearLayout) rootView, classTypeList, gameRecommendTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
