/*
 * The base data-binding class for the message assistant screen. It holds the title bar, the
 * swipe-refresh container and the list, and both inflate overloads build it through
 * ViewDataBinding.inflateInternal with no parent and no attachment.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMessageAssistantBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Receives the views already found by the generated subclass; it only stores them and passes the
   * rest to ViewDataBinding.
   */
  public ActivityMessageAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeContent,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeContent = swipeContent;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component for this inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the returned root has no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityMessageAssistantBinding>inflateInternal(inflater, R.layout.activity_message_assistant, null, false, component);
  }
}
