/*
 * Declares the data-binding base for the act_edit_post layout, holding final references to
 * twenty-two child views that a generated subclass fills in from the inflated tree. Callers create
 * it through inflate, which delegates to ViewDataBinding.inflateInternal with the default binding
 * component unless one is supplied. This class declares no bindable variables or setters; it only
 * exposes the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.main.community.view.SyncCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ActEditPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnClearCommunity;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ShapeableImageView ivCommunityLogo;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Typed as SyncCheckBox from the community view package, so its own methods are available
   * without a cast.
   */
  @NonNull
  public final SyncCheckBox syncCb;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgCategory;

  @NonNull
  public final ConstraintLayout vgCommunityAndModule;

  @NonNull
  public final LinearLayout vgPublishToCommunity;

  @NonNull
  public final LinearLayout vgSelectCommunityHint;

  @NonNull
  public final LinearLayout vgSelectedCommunity;

  @NonNull
  public final LinearLayout vgSwitch;

  @NonNull
  public final LinearLayout vgSync;

  @NonNull
  public final LinearLayout vgTitle;

  /**
   * viewKeyboardGap, viewLine, viewNavigatorBar and viewSystemBar are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View viewKeyboardGap;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNavigatorBar;

  @NonNull
  public final View viewSystemBar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * View parameters are matched purely by position. Neighbours of the same type, such as vgSwitch,
   * vgSync and vgTitle, would compile silently if a caller passed them in the wrong order.
   */
  public ActEditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout btnClearCommunity, TextView btnCommit,
      ShapeableImageView ivCommunityLogo, RecyclerView rvCategory, SyncCheckBox syncCb,
      TextView tvCommunityName, TextView tvSwitch, TextView tvTitle, LinearLayout vgCategory,
      ConstraintLayout vgCommunityAndModule, LinearLayout vgPublishToCommunity, LinearLayout vgSelectCommunityHint,
      LinearLayout vgSelectedCommunity, LinearLayout vgSwitch, LinearLayout vgSync,
      LinearLayout vgTitle, View viewKeyboardGap, View viewLine, View viewNavigatorBar, View viewSystemBar,
      ViewPager2 vp2) {
    // Hands the binding component, root view and local field count to ViewDataBinding before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearCommunity = btnClearCommunity;
    this.btnCommit = btnCommit;
    this.ivCommunityLogo = ivCommunityLogo;
    this.rvCategory = rvCategory;
    this.syncCb = syncCb;
    this.tvCommunityName = tvCommunityName;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.vgCategory = vgCategory;
    this.vgCommunityAndModule = vgCommunityAndModule;
    this.vgPublishToCommunity = vgPublishToCommunity;
    this.vgSelectCommunityHint = vgSelectCommunityHint;
    this.vgSelectedCommunity = vgSelectedCommunity;
    this.vgSwitch = vgSwitch;
    this.vgSync = vgSync;
    this.vgTitle = vgTitle;
    this.viewKeyboardGap = viewKeyboardGap;
    this.viewLine = viewLine;
    this.viewNavigatorBar = viewNavigatorBar;
    this.viewSystemBar = viewSystemBar;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the parent-taking overload exists here; pass null and false to get a detached root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The component is handed on
    // to the binding that inflateInternal creates.
    return ViewDataBinding.<ActEditPostBinding>inflateInternal(inflater, R.layout.act_edit_post, root, attachToRoot, component);
  }
}
