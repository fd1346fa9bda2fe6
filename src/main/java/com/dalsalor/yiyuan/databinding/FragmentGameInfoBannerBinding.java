/*
 * Binds the game info banner layout: a fragment-host header, an indicator list, an
 * ExpandViewPager, and two plain views, one above and one below it. inflate creates the root
 * unattached and optionally adds it to a parent. bind then resolves the five children in order and
 * builds the holder, or throws naming the first absent ID. The root must be a LinearLayout for the
 * final cast to succeed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.ExpandViewPager;
import com.norteria.kapaiougdt00.R;

public final class FragmentGameInfoBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentHeader;

  @NonNull
  public final RecyclerView lvIndicator;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBottomBlur;

  @NonNull
  public final ExpandViewPager viewPager;

  @NonNull
  public final View viewTopBlur;

  public FragmentGameInfoBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentHeader, @NonNull RecyclerView lvIndicator,
      @NonNull View viewBottomBlur, @NonNull ExpandViewPager viewPager, @NonNull View viewTopBlur) {
    this.rootView = rootView;
    this.fragmentHeader = fragmentHeader;
    this.lvIndicator = lvIndicator;
    this.viewBottomBlur = viewBottomBlur;
    this.viewPager = viewPager;
    this.viewTopBlur = viewTopBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, it names the child that failed;
    // later children are not searched.
    missingId: {
      id = R.id.fragmentHeader;
      FragmentContainerView fragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeader == null) {
        break missingId;
      }

      id = R.id.lvIndicator;
      RecyclerView lvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lvIndicator == null) {
        break missingId;
      }

      id = R.id.viewBottomBlur;
      View viewBottomBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBlur == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup is cast to the assigned type, so a view with this ID that is not an
      // ExpandViewPager throws ClassCastException here instead of reaching the missing-view
      // message.
      ExpandViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTopBlur;
      View viewTopBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBlur == null) {
        break missingId;
      }

      return new FragmentGameInfoBannerBinding((LinearLayout) rootView, fragmentHeader, lvIndicator,
          viewBottomBlur, viewPager, viewTopBlur);
    }
    // Builds the message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
