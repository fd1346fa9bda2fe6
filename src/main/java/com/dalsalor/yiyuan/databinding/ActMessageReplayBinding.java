/*
 * Declares the view fields and the one bindable datum, mMessageData, for the act_message_replay
 * layout. setMessageData and the rebinding logic are left to a subclass. Callers get an instance
 * through inflate, which hands the layout resource to the data binding runtime. The runtime then
 * builds the concrete binding, whose constructor passes each located view into the constructor
 * here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActMessageReplayBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCommentEdit;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout showEditLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView replayCountView;

  /**
   * Holds the last value given to setMessageData, and the subclass reads it when rebinding.
   * Assigning this field directly sets no dirty flag, so no rebind is scheduled.
   */
  @Bindable
  public MessageReplayBean.Data mMessageData;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView replyBox;

  @NonNull
  public final ImageView editIcon;

  /**
   * Each view argument is stored unchanged in a final field, so the set of views is fixed for the
   * life of the binding. _localFieldCount tells the base class how many observable fields it may
   * register.
   */
  public ActMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBottom, ConstraintLayout clBottom, ImageView ivAgree, ImageView ivCommentEdit,
      ImageView ivMessage, RecyclerView recyclerView, LinearLayout showEditLayout,
      TitleLayout titleLayout, TextView likeCountView, TextView tvHint, TextView replayCountView, ImageView likeIcon, TextView likeCount, TextView replyBox, ImageView editIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBottom = cardBottom;
    this.clBottom = clBottom;
    this.ivAgree = ivAgree;
    this.ivCommentEdit = ivCommentEdit;
    this.ivMessage = ivMessage;
    this.recyclerView = recyclerView;
    this.showEditLayout = showEditLayout;
    this.titleLayout = titleLayout;
    this.likeCountView = likeCountView;
    this.tvHint = tvHint;
    this.replayCountView = replayCountView;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.replyBox = replyBox;
    this.editIcon = editIcon;
  }

  public abstract void setMessageData(@Nullable MessageReplayBean.Data messageData);

  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActMessageReplayBinding>inflateInternal(inflater, R.layout.act_message_replay, null, false, component);
  }
}
