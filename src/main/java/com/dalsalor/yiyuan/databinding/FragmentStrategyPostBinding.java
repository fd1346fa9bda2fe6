/*
 * Declares the view holder for the strategy-post editing layout: final references to its text
 * inputs, buttons, scroll container and the included vote-window binding, plus a bindable view
 * model. Subclasses supply setViewModel, while getViewModel returns whatever is stored in
 * mViewModel, null until a model is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM;
import androidx.annotation.Nullable;

public abstract class FragmentStrategyPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAt;

  @NonNull
  public final FrameLayout btnSelectPic;

  @NonNull
  public final FrameLayout btnVote;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * A nested binding for an included layout, so the vote window's own views are reached through
   * this object rather than as direct fields.
   */
  @NonNull
  public final LayoutVoteWindowBinding layoutVoteWindow;

  @NonNull
  public final ScrollView nsvContent;

  @Bindable
  public EditStrategyPostVM mViewModel;

  public FragmentStrategyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAt, FrameLayout btnSelectPic, FrameLayout btnVote, EditText etContent,
      EditText etTitle, LayoutVoteWindowBinding layoutVoteWindow, ScrollView nsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAt = btnAt;
    this.btnSelectPic = btnSelectPic;
    this.btnVote = btnVote;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.layoutVoteWindow = layoutVoteWindow;
    this.nsvContent = nsvContent;
  }

  /**
   * Implementations must store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable EditStrategyPostVM viewModel);

  @Nullable
  public EditStrategyPostVM getViewModel() {
    return mViewModel;
  }
}
