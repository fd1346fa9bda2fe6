/*
 * Declares the view fields and bindable variables of the showp list item and inflates that layout
 * into a binding. The concrete subclass fills the view fields from its mapped view array and
 * implements the three setters. Callers obtain an instance only through the static inflate
 * methods, which hand R.layout.item_showp to the data binding library.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

public abstract class ItemShowpBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView numIcon;

  /**
   * Typed as a plain View; its visibility follows whether the search bean has a non-empty second
   * tag.
   */
  @NonNull
  public final View secondTagContainer;

  @NonNull
  public final TextView firstTagText;

  @NonNull
  public final TextView secondTagText;

  @Bindable
  public Boolean mHotFlag;

  @Bindable
  public GameClickHandler mClickCallback;

  @Bindable
  public SearchBean mSearchBean;

  /**
   * Each view reference is final and is supplied once by the subclass constructor.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public ItemShowpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView icon, ImageView hotIcon, TextView nameText, TextView numText, ImageView numIcon,
      View secondTagContainer, TextView firstTagText, TextView secondTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.hotIcon = hotIcon;
    this.nameText = nameText;
    this.numText = numText;
    this.numIcon = numIcon;
    this.secondTagContainer = secondTagContainer;
    this.firstTagText = firstTagText;
    this.secondTagText = secondTagText;
  }

  public abstract void setClickCallback(@Nullable GameClickHandler clickCallback);

  public abstract void setSearchBean(@Nullable SearchBean searchBean);

  public abstract void setHotFlag(@Nullable Boolean hotFlag);

  @Nullable
  public Boolean getHotFlag() {
    return mHotFlag;
  }

  @NonNull
  public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is all that is needed; inflation and the choice of concrete binding class are
    // left to the library.
    return ViewDataBinding.<ItemShowpBinding>inflateInternal(inflater, R.layout.item_showp, root, attachToRoot, component);
  }
}
