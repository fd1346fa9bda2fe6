/*
 * Declares the view fields and the bindable RedEnvelopeBean variable for the
 * dialog_open_red_packet layout, and leaves setRedEnvelope to the concrete binding that fills the
 * views from the bean. Callers get an instance through inflate, which asks the data binding
 * library to inflate the layout and build the binding registered for it. The subclass constructor
 * supplies every view reference, so these final fields stay fixed for the binding's life.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class DialogOpenRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout layoutRedPacket;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RoundImageView rvIcon;

  @NonNull
  public final TextView tvArriveCondition;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTag;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRuleName;

  /**
   * Last value passed to setRedEnvelope, possibly null; the implementation class reads it at its
   * next executeBindings, not at assignment time.
   */
  @Bindable
  public RedEnvelopeBean mRedEnvelope;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * DialogOpenRedPacketBindingImpl passes 0 because its only variable is set explicitly.
   */
  public DialogOpenRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDescription, ConstraintLayout layoutRedPacket, DownloadButton download,
      ImageView ivClose, RoundImageView ivGameIcon, ImageView ivOpen, LinearLayout llGroup,
      RoundImageView rvIcon, TextView tvArriveCondition, TextView tvCondition, TextView tvDot,
      TextView tvGame, TextView tvGameName, TextView tvGameTag, TextView tvHot, TextView tvMin,
      TextView tvName, TextView tvRuleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDescription = clDescription;
    this.layoutRedPacket = layoutRedPacket;
    this.download = download;
    this.ivClose = ivClose;
    this.ivGameIcon = ivGameIcon;
    this.ivOpen = ivOpen;
    this.llGroup = llGroup;
    this.rvIcon = rvIcon;
    this.tvArriveCondition = tvArriveCondition;
    this.tvCondition = tvCondition;
    this.tvDot = tvDot;
    this.tvGame = tvGame;
    this.tvGameName = tvGameName;
    this.tvGameTag = tvGameTag;
    this.tvHot = tvHot;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvRuleName = tvRuleName;
  }

  /**
   * DialogOpenRedPacketBindingImpl stores the bean, marks it dirty and schedules a rebind, so
   * views change only when bindings execute.
   */
  public abstract void setRedEnvelope(@Nullable RedEnvelopeBean redEnvelope);

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself; component may be null.
    return ViewDataBinding.<DialogOpenRedPacketBinding>inflateInternal(inflater, R.layout.dialog_open_red_packet, null, false, component);
  }
}
