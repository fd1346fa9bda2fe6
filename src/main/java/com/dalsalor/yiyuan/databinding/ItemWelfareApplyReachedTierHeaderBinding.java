/*
 * Wraps a header layout whose only bound view is its LinearLayout root, so there are no child
 * lookups that can fail. inflate and bind both end by casting the root view into a new binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class ItemWelfareApplyReachedTierHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWelfareApplyReachedTierHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyReachedTierHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. It must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_welfare_apply_reached_tier_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierHeaderBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException whose message is
    // "rootView". The cast below would otherwise fail with no message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemWelfareApplyReachedTierHeaderBinding((LinearLayout) rootView);
  }
}
