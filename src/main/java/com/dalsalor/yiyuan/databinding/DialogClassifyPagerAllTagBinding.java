/*
 * Abstract data-binding base for a dialog that shows a header image, a title, a close image and a
 * RecyclerView of tags inside a relative container. The root ConstraintLayout is exposed as a
 * field of its own. inflate always builds the layout detached from any parent, using the default
 * or the given component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogClassifyPagerAllTagBinding extends ViewDataBinding {
  /**
   * This is also the layout root: the Impl passes binding slot 0 here instead of keeping a
   * separate root field.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView titleView;

  public DialogClassifyPagerAllTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootConstraint, ImageView closeImage,
      ImageView ivHeader, RelativeLayout rootRelative, RecyclerView tagList,
      TextView titleView) {
    // The superclass keeps the component, root and field count; each of the six views is only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraint = rootConstraint;
    this.closeImage = closeImage;
    this.ivHeader = ivHeader;
    this.rootRelative = rootRelative;
    this.tagList = tagList;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller adds the returned root wherever the
    // dialog needs it.
    return ViewDataBinding.<DialogClassifyPagerAllTagBinding>inflateInternal(inflater, R.layout.dialog_classify_pager_all_tag, null, false, component);
  }
}
