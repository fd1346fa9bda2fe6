/*
 * Abstract binding for the fragment_community_article layout that exposes seven views: two
 * separate EmptyLoginView instances, a CatHorScrollConstraintLayout, an ImageView, a
 * SwipeRefreshLayout, a RecyclerView and a plain View. Both inflate overloads inflate without a
 * parent and without attaching. The caller must add the root to its hierarchy, and the layout
 * params declared on the root in XML are not applied during inflation.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.CatHorScrollConstraintLayout;
import com.dalsalor.common.view.EmptyLoginView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentCommunityArticleBinding extends ViewDataBinding {
  /**
   * empty and emptyLogin are distinct views of the same type bound to different ids; pick the
   * field by name, since the type cannot tell them apart.
   */
  @NonNull
  public final EmptyLoginView empty;

  @NonNull
  public final CatHorScrollConstraintLayout flRoot;

  @NonNull
  public final ImageView ivArticlePublish;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewBg;

  @NonNull
  public final EmptyLoginView emptyLogin;

  public FragmentCommunityArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLoginView empty, CatHorScrollConstraintLayout flRoot,
      ImageView ivArticlePublish, SwipeRefreshLayout refresh, RecyclerView rv, View viewBg, EmptyLoginView emptyLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.flRoot = flRoot;
    this.ivArticlePublish = ivArticlePublish;
    this.refresh = refresh;
    this.rv = rv;
    this.viewBg = viewBg;
    this.emptyLogin = emptyLogin;
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityArticleBinding>inflateInternal(inflater, R.layout.fragment_community_article, null, false, component);
  }
}
