/*
 * Holds typed references to the four views of the fragment_classify_tag layout: a FrameLayout, a
 * HorizontalScrollRecyclerView, a LoadingView and a ViewPager2. It also provides the inflate entry
 * points for that layout. Callers inflate through the static methods, which hand the layout id to
 * the data-binding library and get back the binding it creates for that layout. The fields are
 * final and are set once in the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShowMoreType;

  @NonNull
  public final HorizontalScrollRecyclerView rvClassifyTag;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flShowMoreType, HorizontalScrollRecyclerView rvClassifyTag, LoadingView viewLoading,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShowMoreType = flShowMoreType;
    this.rvClassifyTag = rvClassifyTag;
    this.viewLoading = viewLoading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent, so a caller who supplies no component gets
    // the same result as the four-argument overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyTagBinding>inflateInternal(inflater, R.layout.fragment_classify_tag, root, attachToRoot, component);
  }
}
