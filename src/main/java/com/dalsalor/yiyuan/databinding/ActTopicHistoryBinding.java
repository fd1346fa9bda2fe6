/*
 * Declares the refresh layout and history list handles for act_topic_history and inflates that
 * layout through the data binding runtime. The runtime returns a concrete subclass that fills
 * these fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norteria.kapaiougdt00.R;

public abstract class ActTopicHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * The subclass passes both views in after finding them in the inflated tree; no variables are
   * declared for this layout.
   */
  public ActTopicHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.historyList = historyList;
  }

  @NonNull
  public static ActTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; component may be null.
    return ViewDataBinding.<ActTopicHistoryBinding>inflateInternal(inflater, R.layout.act_topic_history, null, false, component);
  }
}
