/*
 * View binding for the article search item: it inflates the layout and resolves its image and two
 * tag/order layouts by id into final fields. The root itself is the ConstraintLayout, so both
 * rootView and clRoot refer to the same view. Binding fails with an exception that names the first
 * required child it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.norteria.kapaiougdt00.R;
import com.dalsalor.common.view.OrderLayout;

public final class ItemArticleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final OrderDirectionLayout olTag;

  @NonNull
  public final OrderLayout orderLayout;

  public ItemArticleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView iv,
      @NonNull OrderDirectionLayout olTag, @NonNull OrderLayout orderLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv = iv;
    this.olTag = olTag;
    this.orderLayout = orderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind sees it on its own; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSearchBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root of any other type throws ClassCastException before any
    // lookup.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // The lookups run in layout order; the first missing view leaves the block with id still
    // holding its resource id, and later views are not looked up.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ol_tag;
      OrderDirectionLayout olTag = ViewBindings.findChildViewById(rootView, id);
      if (olTag == null) {
        break missingId;
      }

      id = R.id.order_layout;
      OrderLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      return new ItemArticleSearchBinding((ConstraintLayout) rootView, clRoot, iv, olTag, orderLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
