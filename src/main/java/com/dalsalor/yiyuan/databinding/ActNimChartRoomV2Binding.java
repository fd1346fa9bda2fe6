/*
 * Declares the typed view handles and the chat-room view-model slot for the act_nim_chart_room_v2
 * layout, and inflates that layout through the data binding runtime. A concrete subclass assigns
 * every view field once in the constructor after locating each view. Three of them
 * (includeNimLogin, gameRecommendMsg, inputBar) are child bindings of included layouts rather than
 * plain views. Callers inflate, then call setViewModel, and the subclass turns that call into a
 * scheduled rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.ConstraintContentContainer;
import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.effective.android.panel.view.panel.PanelView;
import com.norteria.kapaiougdt00.R;
import android.widget.ProgressBar;

public abstract class ActNimChartRoomV2Binding extends ViewDataBinding {
  @NonNull
  public final IncludeNimLoginBinding includeNimLogin;

  @NonNull
  public final FrameLayout containerQuestion;

  @NonNull
  public final FrameLayout containerTop;

  @NonNull
  public final ImageView chartRoomBg;

  @NonNull
  public final LayoutGameRecommendMsgBinding gameRecommendMsg;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ConstraintContentContainer contentContainer;

  @NonNull
  public final EdgeTransparentLayout messageListEdge;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NimChartInputBarBinding inputBar;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final Space titleBarSpace;

  /**
   * Stays null until setViewModel runs; the bound views read it only when bindings execute, not at
   * the moment it is assigned.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  @NonNull
  public final ProgressBar nimChartInputBar;

  @NonNull
  public final RecyclerView messageList;

  /**
   * _localFieldCount sizes the runtime's table of observed objects, and each index in that table
   * is the localFieldId later passed to onFieldChange.
   */
  public ActNimChartRoomV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeNimLoginBinding includeNimLogin, FrameLayout containerQuestion,
      FrameLayout containerTop, ImageView chartRoomBg, LayoutGameRecommendMsgBinding gameRecommendMsg,
      ConstraintLayout containerRoot, ConstraintContentContainer contentContainer,
      EdgeTransparentLayout messageListEdge, RecyclerView messageListView, TextView titleText,
      NimChartInputBarBinding inputBar, PanelView emojiPanel, Space titleBarSpace, ProgressBar nimChartInputBar, RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNimLogin = includeNimLogin;
    this.containerQuestion = containerQuestion;
    this.containerTop = containerTop;
    this.chartRoomBg = chartRoomBg;
    this.gameRecommendMsg = gameRecommendMsg;
    this.containerRoot = containerRoot;
    this.contentContainer = contentContainer;
    this.messageListEdge = messageListEdge;
    this.messageListView = messageListView;
    this.titleText = titleText;
    this.inputBar = inputBar;
    this.emojiPanel = emojiPanel;
    this.titleBarSpace = titleBarSpace;
    this.nimChartInputBar = nimChartInputBar;
    this.messageList = messageList;
  }

  /**
   * The subclass records the model, marks it dirty and requests a rebind; null is accepted and
   * yields a null title and a false pinned flag on the next pass.
   */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @NonNull
  public static ActNimChartRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless the app set one
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActNimChartRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActNimChartRoomV2Binding>inflateInternal(inflater, R.layout.act_nim_chart_room_v2, null, false, component);
  }
}
