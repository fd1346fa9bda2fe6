/*
 * Wraps the views of the fragment_new_vip layout, whose root is an ObservableScrollView, in final
 * fields. inflate builds the view tree without attaching it, optionally adds it to parent, then
 * hands it to bind. bind looks up four required children by id and fails on the first one it
 * cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.ObservableScrollView;
import com.norteria.kapaiougdt00.R;

public final class FragmentNewVipBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObservableScrollView scrollView;

  public FragmentNewVipBinding(@NonNull ObservableScrollView rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.topLayout = topLayout;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the missing view.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so rootView and scrollView refer to the same object.
      // A root of any other type fails this cast with ClassCastException.
      ObservableScrollView scrollView = (ObservableScrollView) rootView;

      return new FragmentNewVipBinding((ObservableScrollView) rootView, emptyView, topLayout,
          contentView, recyclerView, scrollView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
