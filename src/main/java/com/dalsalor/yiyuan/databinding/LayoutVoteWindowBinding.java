/*
 * Exposes a text view and an image view of the layout_vote_window layout. It creates the binding
 * either by inflating that layout or by attaching to a view already inflated from it. No variables
 * are declared, so callers set the text and any listener themselves. Each inflate and bind
 * overload passes the same layout id to ViewDataBinding, with DataBindingUtil's default component
 * when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.TextView;
import android.widget.ImageView;

public abstract class LayoutVoteWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final ImageView btnDeleteVote;

  /**
   * The views arrive in the order of slots 1 and 2 of the subclass's bindings array.
   */
  protected LayoutVoteWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVoteTitle, ImageView btnDeleteVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVoteTitle = tvVoteTitle;
    this.btnDeleteVote = btnDeleteVote;
  }

  @NonNull
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteWindowBinding>inflateInternal(inflater, R.layout.layout_vote_window, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<LayoutVoteWindowBinding>inflateInternal(inflater, R.layout.layout_vote_window, null, false, component);
  }

  public static LayoutVoteWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoteWindowBinding)bind(component, view, R.layout.layout_vote_window);
  }
}
