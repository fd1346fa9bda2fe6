/*
 * Abstract binding for the hot-search item layout. It exposes twenty views found by id as public
 * final fields and declares no bindable variables, so all content is set by callers directly on
 * these views. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.item_hot_search, using DataBindingUtil's default component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemHotSearchBinding extends ViewDataBinding {
  /**
   * The class of each field matches the view declared in the layout. Fields typed as plain View
   * give callers only the View API unless they cast.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View badge;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final View arrow;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView ivRankNumIcon;

  /**
   * Typed as View, not TextView, so setting text on it needs a cast by the caller.
   */
  @NonNull
  public final View num;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Another plain View, exposed so that callers can change its visibility or background.
   */
  @NonNull
  public final View cardFrame;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView rankLine;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView newMsgText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Exposed so that callers can reach this group and its child views.
   */
  @NonNull
  public final ConstraintLayout rlDownloadGroup;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are stored in the order given; the subclass passes id slots 1 to 20 in this order.
   * Swapping two arguments of the same type would bind the wrong views without a compile error.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View badge, View cardBackground, View arrow, View background, ImageView ivRankNumIcon, View num, ConstraintLayout contentLayout, TextView labelText, View cardFrame, ImageView ivRank, TextView rankNumber, ImageView ivTopBg, ImageView rankLine, ImageView titleIcon, TextView newMsgText, TextView titleText, ImageView ivHeader, ConstraintLayout rlDownloadGroup, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.badge = badge;
    this.cardBackground = cardBackground;
    this.arrow = arrow;
    this.background = background;
    this.ivRankNumIcon = ivRankNumIcon;
    this.num = num;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.cardFrame = cardFrame;
    this.ivRank = ivRank;
    this.rankNumber = rankNumber;
    this.ivTopBg = ivTopBg;
    this.rankLine = rankLine;
    this.titleIcon = titleIcon;
    this.newMsgText = newMsgText;
    this.titleText = titleText;
    this.ivHeader = ivHeader;
    this.rlDownloadGroup = rlDownloadGroup;
    this.tvName = tvName;
  }

  /**
   * Inflates the layout and adds it to root only when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
  }

  /**
   * The view must be the root of an item_hot_search layout.
   */
  public static ItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on data binding returning the binding generated for item_hot_search.
    return (ItemHotSearchBinding)bind(component, view, R.layout.item_hot_search);
  }
}
