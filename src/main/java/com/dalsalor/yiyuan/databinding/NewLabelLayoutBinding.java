/*
 * Defines the binding for a label layout made of an icon, a text and a background view. It holds
 * the views found at inflation and two nullable GameTagListBean variables. Callers get an instance
 * through inflate, which always uses R.layout.new_label_layout, and then set a bean.
 * NewLabelLayoutBindingImpl implements the abstract setters; its setTag writes mTag and forwards
 * the same bean to setGameTag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.norteria.kapaiougdt00.R;

public abstract class NewLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the bean whose name, content colour and background tint are shown. It is public, but
   * writing it directly skips the dirty flag and rebind that setGameTag performs.
   */
  @Bindable
  public GameTagListBean mGameTag;

  @NonNull
  public final View vLabelBg;

  /**
   * Changed only by setTag. A bean given to setGameTag alone leaves this field, and so getTag,
   * unchanged.
   */
  @Bindable
  protected GameTagListBean mTag;

  public NewLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView labelIcon, TextView labelText, View vLabelBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelIcon = labelIcon;
    this.labelText = labelText;
    this.vLabelBg = vLabelBg;
  }

  public abstract void setGameTag(@Nullable GameTagListBean gameTag);

  public abstract void setTag(@Nullable GameTagListBean tag);

  @Nullable
  public GameTagListBean getTag() {
    return mTag;
  }

  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component; with attachToRoot true the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewLabelLayoutBinding>inflateInternal(inflater, R.layout.new_label_layout, root, attachToRoot, component);
  }
}
