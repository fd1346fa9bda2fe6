/*
 * Holds final typed references to nine views of the topic_no_comment_load_more layout: frames,
 * linear layouts, a progress bar and three text views. It declares no bindable variables and no
 * setters, so it only carries the views for callers to use directly. inflate passes the layout id
 * to ViewDataBinding.inflateInternal, which builds the layout and returns the binding. The
 * three-argument overload just supplies the default DataBindingComponent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class TopicNoCommentLoadMoreBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout loadMoreFrame;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView retryText;

  public TopicNoCommentLoadMoreBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, FrameLayout rootLayout, FrameLayout contentFrame,
                                          LinearLayout emptyLayout, FrameLayout loadMoreFrame, LinearLayout loadingLayout,
                                          ProgressBar loadingProgress, TextView loadingText, TextView endText, TextView retryText) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding, and the nine views are stored
    // exactly as the caller passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.emptyLayout = emptyLayout;
    this.loadMoreFrame = loadMoreFrame;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.endText = endText;
    this.retryText = retryText;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has been
   * set.
   */
  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component as Object and forwards it unchanged, together with
   * this layout's id.
   */
  @Deprecated
  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicNoCommentLoadMoreBinding>inflateInternal(inflater, R.layout.topic_no_comment_load_more, root, attachToRoot, component);
  }
}
