/*
 * Abstract data-binding base for the topic root layout that exposes its loading view and view
 * pager as final fields. Its inflate helpers go through ViewDataBinding, so the concrete binding
 * class for the layout is the one instantiated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentTopicFullRootBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView topicRootLoadView;

  @NonNull
  public final VPViewPager topicViewPager;

  public FragmentTopicFullRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView topicRootLoadView, VPViewPager topicViewPager) {
    // The local field count is passed through unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topicRootLoadView = topicRootLoadView;
    this.topicViewPager = topicViewPager;
  }

  @NonNull
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so a component set globally is used without
    // callers passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast assumes
    // that binding extends this class.
    return (FragmentTopicFullRootBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_topic_full_root, root, attachToRoot, component);
  }
}
