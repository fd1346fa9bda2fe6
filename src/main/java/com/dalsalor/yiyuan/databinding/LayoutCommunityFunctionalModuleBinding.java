/*
 * Abstract data binding base holding eighteen views from layout_community_functional_module, with
 * no bindable variable. Three groups share the follow, like and reply-message names: an ImageView,
 * a LinearLayout root and a number TextView each. The rest are a reply TextView, two icons, four
 * titles and two layouts named by ordinal. Because nothing is bound through variables, code
 * holding the binding sets every text and image itself. The static inflate and bind overloads all
 * resolve through ViewDataBinding with this layout's id. The deprecated ones accept an explicit
 * component instead of the default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutCommunityFunctionalModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReplyMsg;

  @NonNull
  public final LinearLayout llFollowRoot;

  @NonNull
  public final LinearLayout llLikeRoot;

  @NonNull
  public final LinearLayout llReplyMsgRoot;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyMsgNum;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Views are matched purely by parameter position. Several parameters share a type, such as six
   * TextViews and five LinearLayouts, so swapping tvFollowNum and tvLikeNum would compile and
   * silently show follow counts in the like view. A subclass must pass them in exactly this order.
   */
  protected LayoutCommunityFunctionalModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFollow, ImageView ivLike, ImageView ivReplyMsg, LinearLayout llFollowRoot, LinearLayout llLikeRoot, LinearLayout llReplyMsgRoot, TextView tvFollowNum, TextView tvLikeNum, TextView tvReply, TextView tvReplyMsgNum, ImageView firstIcon, ImageView secondIcon, TextView firstTitle, TextView fourthTitle, TextView secondTitle, TextView thirdTitle, LinearLayout fourthLayout, LinearLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivReplyMsg = ivReplyMsg;
    this.llFollowRoot = llFollowRoot;
    this.llLikeRoot = llLikeRoot;
    this.llReplyMsgRoot = llReplyMsgRoot;
    this.tvFollowNum = tvFollowNum;
    this.tvLikeNum = tvLikeNum;
    this.tvReply = tvReply;
    this.tvReplyMsgNum = tvReplyMsgNum;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstTitle = firstTitle;
    this.fourthTitle = fourthTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthLayout = fourthLayout;
    this.secondLayout = secondLayout;
  }

  @NonNull
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's registered default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the returned binding is still for
    // the inflated layout.
    return ViewDataBinding.<LayoutCommunityFunctionalModuleBinding>inflateInternal(inflater, R.layout.layout_community_functional_module, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root and its layout params come only
    // from the layout file.
    return ViewDataBinding.<LayoutCommunityFunctionalModuleBinding>inflateInternal(inflater, R.layout.layout_community_functional_module, null, false, component);
  }

  public static LayoutCommunityFunctionalModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id extends this class.
    return (LayoutCommunityFunctionalModuleBinding)bind(component, view, R.layout.layout_community_functional_module);
  }
}
