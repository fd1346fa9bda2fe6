/*
 * View binding for the picture indicator layout, whose root is the only view it holds. inflate
 * loads the layout unattached and optionally adds it to the parent. bind wraps the root after a
 * null check.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class ItemCommunityDetailContentPicIndicatorBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  public ItemCommunityDetailContentPicIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailContentPicIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root itself is returned. A true attachToParent needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_community_detail_content_pic_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailContentPicIndicatorBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so this explicit check is the only guard
    // against a null root; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommunityDetailContentPicIndicatorBinding(rootView);
  }
}
