/*
 * Wraps a footer layout whose only bound view is its LinearLayout root. No children are looked up,
 * so binding fails only on a null view or a root of another type.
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

public final class ItemWelfareDetailFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWelfareDetailFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only on request. A true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.item_welfare_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailFooterBinding bind(@NonNull View rootView) {
    // This check throws NullPointerException with the message "rootView" before the cast, so a
    // null argument never becomes a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemWelfareDetailFooterBinding((LinearLayout) rootView);
  }
}
