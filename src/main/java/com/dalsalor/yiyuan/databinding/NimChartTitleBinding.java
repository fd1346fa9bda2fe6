/*
 * Declares the views of a chat title layout, two of them included-layout bindings, along with
 * bindable fields for a view model and several boolean states. The constructor only stores the
 * views it is given. Subclasses implement the abstract setters for view model, notice and expanded
 * state. The getters here return the stored fields directly, so their values are only as current
 * as those setters keep them.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.Nullable;

public abstract class NimChartTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ConstraintLayout quickBar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopicCite;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views.
   */
  @NonNull
  public final CommonRedEnvelopeLayoutBinding commonRedEnvelope;

  @NonNull
  public final RedEnvelopeTopNotificationBinding topNotification;

  @NonNull
  public final TextView tvReplyTitle;

  /**
   * Public and bindable, so code outside the binding can read this field without the getter.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  @Bindable
  public boolean mIsEnabled;

  @Bindable
  public boolean mIsCollapsed;

  /**
   * These two are protected, so outside code reaches them only through getShowNotice and
   * getExpanded.
   */
  @Bindable
  protected boolean mShowNotice;

  @Bindable
  protected boolean mExpanded;

  /**
   * Views are assigned once here and are final, so each field keeps the same view for the life of
   * the binding.
   */
  public NimChartTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart, ConstraintLayout quickBar, FrameLayout bottomContainer, ImageView ivClose,
      LinearLayout llAction, ImageView ivExpand, TextView tvContent, RelativeLayout replyContainer,
      RecyclerView recyclerView, TextView tvTopicCite,
      CommonRedEnvelopeLayoutBinding commonRedEnvelope,
      RedEnvelopeTopNotificationBinding topNotification, TextView tvReplyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.quickBar = quickBar;
    this.bottomContainer = bottomContainer;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.ivExpand = ivExpand;
    this.tvContent = tvContent;
    this.replyContainer = replyContainer;
    this.recyclerView = recyclerView;
    this.tvTopicCite = tvTopicCite;
    this.commonRedEnvelope = commonRedEnvelope;
    this.topNotification = topNotification;
    this.tvReplyTitle = tvReplyTitle;
  }

  /**
   * Takes a primitive, so the value can never be null despite the annotation.
   */
  public abstract void setShowNotice(@Nullable boolean showNotice);

  @Nullable
  public boolean getShowNotice() {
    return mShowNotice;
  }

  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  /**
   * Returns the last model stored in mViewModel, or null if none has been set.
   */
  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }
}
