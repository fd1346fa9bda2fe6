/*
 * Declares the binding for the score layout: a root, a score icon and a score text, plus the
 * bindable item. Both inflate methods inflate R.layout.gameinfo_item_score through
 * ViewDataBinding.inflateInternal and return the result as this type. The shorter overload
 * supplies DataBindingUtil's default component. setData is abstract so the implementation can
 * record the change and schedule a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public abstract class GameinfoItemScoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreText;

  @Bindable
  public GameInfoResult.DataBean mData;

  public GameinfoItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView scoreIcon, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.scoreIcon = scoreIcon;
    this.scoreText = scoreText;
  }

  public abstract void setData(@Nullable GameInfoResult.DataBean data);

  /**
   * With attachToRoot false, root is still used for layout params but the inflated view is not
   * added to it; true adds it.
   */
  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreBinding>inflateInternal(inflater, R.layout.gameinfo_item_score, root, attachToRoot, component);
  }
}
