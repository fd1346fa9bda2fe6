/*
 * Declares the data-binding type for a member title card dialog, exposing an avatar image, several
 * text views, two recycler views, a background view, a spacer and the layout containers as final
 * fields. It holds one bindable variable, a MemberTitleBean, readable through getMemberTitle; the
 * setter is abstract so a subclass can store the bean and recompute the bound views. Inflation
 * goes through ViewDataBinding.inflateInternal, optionally with the default component from
 * DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.norteria.kapaiougdt00.R;

public abstract class DialogMemberTitleCardBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final RecyclerView rvUserMedal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Subclasses must assign this field in setMemberTitle so the getter returns the bean the views
   * were bound from; it may be null.
   */
  @Bindable
  public MemberTitleBean mMemberTitle;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView usernameText;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass views in
   * this sequence, rootLayout first and backgroundView last.
   */
  public DialogMemberTitleCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RelativeLayout headerLayout,
      LinearLayout followContainer, RecyclerView recyclerView, RoundImageView avatarImage,
      RecyclerView rvUserMedal, Space spacer, TextView descriptionText,
      TextView dividerText, TextView usernameText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backgroundView = backgroundView;
    this.descriptionText = descriptionText;
    this.dividerText = dividerText;
    this.followContainer = followContainer;
    this.rvUserMedal = rvUserMedal;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.spacer = spacer;
    this.usernameText = usernameText;
  }

  @Nullable
  public MemberTitleBean getMemberTitle() {
    return mMemberTitle;
  }

  /**
   * The implementation shown stores the bean, marks it dirty and schedules a rebind; null is
   * accepted and binds default values.
   */
  public abstract void setMemberTitle(@Nullable MemberTitleBean memberTitle);

  @Deprecated
  @NonNull
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller adds the returned root to its
    // hierarchy.
    return ViewDataBinding.<DialogMemberTitleCardBinding>inflateInternal(inflater, R.layout.dialog_member_title_card, null, false, component);
  }

  @NonNull
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from DataBindingUtil is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
