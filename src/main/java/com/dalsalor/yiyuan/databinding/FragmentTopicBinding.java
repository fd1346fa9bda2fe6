/*
 * Declares the topic-screen view holder: final references to the background image, content layout,
 * game list and observable scroll view, plus a bindable topic bean. Subclasses implement setTopic,
 * while getTopic returns the stored value, null until one is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import androidx.annotation.Nullable;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  /**
   * The subclass passes the layout's root view here.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final ObservableScrollView scrollView;

  @Bindable
  public GameTopicBean mTopic;

  public FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, LinearLayout contentLayout, RecyclerView rvGameList,
      ObservableScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.contentLayout = contentLayout;
    this.rvGameList = rvGameList;
    this.scrollView = scrollView;
  }

  public abstract void setTopic(@Nullable GameTopicBean topic);

  @Nullable
  public GameTopicBean getTopic() {
    return mTopic;
  }
}
