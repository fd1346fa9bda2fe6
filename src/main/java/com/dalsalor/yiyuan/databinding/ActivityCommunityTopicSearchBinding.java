/*
 * Abstract data binding for the activity_community_topic_search layout that holds seven views as
 * final fields and a bindable TopicSearchVM variable. Writing the variable is left to a subclass
 * through setViewModel, while getViewModel reads the shared mViewModel field. Instances come from
 * inflate, which passes through ViewDataBinding.inflateInternal with no parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.main.search.viewmodel.TopicSearchVM;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityCommunityTopicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LoadRecyclerView resultRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  /**
   * Null until something assigns it, so getViewModel may return null.
   */
  @Bindable
  public TopicSearchVM mViewModel;

  /**
   * Parameters follow a different order from the field declarations. backButton and clearIcon are
   * both ImageViews, so swapping them would still compile yet bind the wrong views.
   */
  public ActivityCommunityTopicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, EditText searchInput,
      SwipeRefreshLayout refreshLayout, LoadRecyclerView resultRecycler, LinearLayout emptyLayout,
      ImageView clearIcon, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
    this.resultRecycler = resultRecycler;
    this.emptyLayout = emptyLayout;
    this.clearIcon = clearIcon;
    this.cancelText = cancelText;
  }

  public abstract void setViewModel(@Nullable TopicSearchVM viewModel);

  @Nullable
  public TopicSearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must attach the returned root
    // itself, for example by passing it to setContentView.
    return ViewDataBinding.<ActivityCommunityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_community_topic_search, null, false, component);
  }
}
