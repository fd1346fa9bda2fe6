/*
 * Abstract binding for the detail content picture item, which exposes a single ImageView and
 * declares no bound variables. Its static inflate methods load item_community_detail_content_pic
 * through the data binding library, using the default component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityDetailContentPicBinding extends ViewDataBinding {

  /**
   * Nothing in the binding's executeBindings sets this view, so callers fill it directly.
   */
  @NonNull
  public final ImageView iv;

  public ItemCommunityDetailContentPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityDetailContentPicBinding>inflateInternal(inflater, R.layout.item_community_detail_content_pic, root, attachToRoot, component);
  }
}
