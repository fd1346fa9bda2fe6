/*
 * Declares the full-topic view holder: the root constraint layout, a loading image, a relative
 * layout and the game list, with a bindable topic data bean. setTopic is left to a subclass, and
 * both inflate overloads end in ViewDataBinding.inflateInternal with the full-topic layout, the
 * first one supplying the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentTopicFullBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadinIMG loadingImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Holds the nested DataBeanX type of GameTopicBean rather than the whole bean; null until a
   * value is set.
   */
  @Bindable
  public GameTopicBean.DataBeanX mTopic;

  public FragmentTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LoadinIMG loadingImage, RelativeLayout relativeLayout,
      RecyclerView rvGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingImage = loadingImage;
    this.relativeLayout = relativeLayout;
    this.rvGameList = rvGameList;
  }

  public abstract void setTopic(@Nullable GameTopicBean.DataBeanX topic);

  @Nullable
  public GameTopicBean.DataBeanX getTopic() {
    return mTopic;
  }

  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so attaching is done by inflateInternal rather than by this
    // class.
    return ViewDataBinding.<FragmentTopicFullBinding>inflateInternal(inflater, R.layout.fragment_topic_full, root, attachToRoot, component);
  }
}
