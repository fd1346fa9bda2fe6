/*
 * Declares the abstract binding for the chat room layout: the bound views and three included
 * bindings are final fields. The constructor assigns them once from arguments that the generated
 * subclass casts out of its slot array. The view model is the only variable, set through the
 * abstract setViewModel and read back with getViewModel.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.Nullable;

public abstract class ActNimChartRoomBinding extends ViewDataBinding {
  @Bindable
  public ChartRoomViewModel mViewModel;

  @NonNull
  public final FrameLayout containerQuestion;

  @NonNull
  public final FrameLayout containerTop;

  @NonNull
  public final ImageView chartRoomBg;

  /**
   * This field and the other two of binding type are child bindings, which the subclass registers
   * so that they rebind with this one.
   */
  @NonNull
  public final LayoutGameRecommendMsgBinding gameRecommendMsg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final EdgeTransparentLayout messageListEdge;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NimChartBottomBinding bottomBinding;

  @NonNull
  public final NimChartInputBarBinding inputBarBinding;

  @NonNull
  public final Space titleBarStub;

  /**
   * _localFieldCount sizes the base class's table of watched observables. Each argument is stored
   * unchanged, so the parameter order must match the subclass's casts.
   */
  public ActNimChartRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerQuestion, FrameLayout containerTop, ImageView chartRoomBg,
      LayoutGameRecommendMsgBinding gameRecommendMsg, LinearLayout contentLayout,
      LinearLayout bottomContainer, FrameLayout frameContainer, ConstraintLayout constraintContainer,
      EdgeTransparentLayout messageListEdge, RecyclerView messageListView, TextView textView,
      NimChartBottomBinding bottomBinding, NimChartInputBarBinding inputBarBinding,
      Space titleBarStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerQuestion = containerQuestion;
    this.containerTop = containerTop;
    this.chartRoomBg = chartRoomBg;
    this.gameRecommendMsg = gameRecommendMsg;
    this.contentLayout = contentLayout;
    this.bottomContainer = bottomContainer;
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.messageListEdge = messageListEdge;
    this.messageListView = messageListView;
    this.textView = textView;
    this.bottomBinding = bottomBinding;
    this.inputBarBinding = inputBarBinding;
    this.titleBarStub = titleBarStub;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so the new model reaches the
   * views on the next pass.
   */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }
}
