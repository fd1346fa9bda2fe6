/*
 * Abstract data-binding base for a game tag label. It holds the name text view, a background view
 * and two bindable GameTagListBean fields. inflate passes DataBindingUtil's default component to
 * inflateInternal to build the generated subclass for item_label_normal. In the implementation
 * shown, setTag forwards to setGameTag, so both fields hold the same tag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemLabelNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBackground;

  /**
   * This public field is read by executeBindings. A direct assignment neither marks the binding
   * dirty nor requests a rebind.
   */
  @Bindable
  public GameTagListBean mGameTag;

  /**
   * Exposed through getTag and, in the implementation shown, always set together with mGameTag.
   */
  @Bindable
  protected GameTagListBean mTag;

  public ItemLabelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vBackground = vBackground;
  }

  public abstract void setGameTag(@Nullable GameTagListBean gameTag);

  public abstract void setTag(@Nullable GameTagListBean tag);

  @Nullable
  public GameTagListBean getTag() {
    return mTag;
  }

  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using whatever default component DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on item_label_normal being a data-binding layout whose generated binding
    // extends this class.
    return (ItemLabelNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_normal, parent, attachToParent, component);
  }
}
