/*
 * Binds the followed-object post fragment layout, whose FrameLayout root holds seven required
 * children. These are a login prompt, a publish icon, a tab layout, a content frame, two
 * ViewPager2 instances and a create-post button. inflate builds the tree, adds it to the parent
 * when asked and passes it to bind. bind finds each child by id in a fixed order and returns a
 * binding only when all seven are present; otherwise it throws, naming the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.EmptyLoginView;
import com.dalsalor.yiyuan.main.community.view.CommunityTabLayout;
import com.norteria.kapaiougdt00.R;
import android.widget.TextView;

public final class FragmentFollowedObjPostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyLoginView emptyLoginView;

  @NonNull
  public final ImageView ivArticlePublish;

  @NonNull
  public final CommunityTabLayout tabLayout;

  @NonNull
  public final FrameLayout vgContent;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Looked up by view_pager, an id separate from the other ViewPager2 field's, so the layout must
   * contain both.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView btnCreatePost;

  public FragmentFollowedObjPostBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLoginView emptyLoginView, @NonNull ImageView ivArticlePublish,
      @NonNull CommunityTabLayout tabLayout, @NonNull FrameLayout vgContent,
      @NonNull ViewPager2 vp, @NonNull ViewPager2 viewPager, @NonNull TextView btnCreatePost) {
    this.rootView = rootView;
    this.emptyLoginView = emptyLoginView;
    this.ivArticlePublish = ivArticlePublish;
    this.tabLayout = tabLayout;
    this.vgContent = vgContent;
    this.vp = vp;
    this.viewPager = viewPager;
    this.btnCreatePost = btnCreatePost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView, so bind
    // always receives the inflated root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the message names only the
    // first missing one. For example, if tab_layout is absent, the lookups from vg_content onward
    // never run.
    missingId: {
      id = R.id.empty_login_view;
      EmptyLoginView emptyLoginView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoginView == null) {
        break missingId;
      }

      id = R.id.iv_article_publish;
      ImageView ivArticlePublish = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePublish == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommunityTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vg_content;
      FrameLayout vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_create_post;
      TextView btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a FrameLayout, or the cast
      // throws.
      return new FragmentFollowedObjPostBinding((FrameLayout) rootView, emptyLoginView,
          ivArticlePublish, tabLayout, vgContent, vp, viewPager, btnCreatePost);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
