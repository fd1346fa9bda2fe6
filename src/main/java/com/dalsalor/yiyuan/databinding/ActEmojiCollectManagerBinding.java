package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

/**
 * 表情收藏管理 ActEmojiCollectManagerBinding
 */
public abstract class ActEmojiCollectManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topSetText;

  /**
   * Holds the value of the selected variable. Assigning the field directly sets no dirty flag and
   * requests no rebind, so the views keep their old state until something else triggers a pass.
   */
  @Bindable
  public boolean mSelected;

  /**
   * Receives views the subclass has already found; the parameter order must match the order the
   * subclass passes them.
   */
  public ActEmojiCollectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView closeButton, RecyclerView imageList,
      TextView deleteText, TextView managerText, TextView titleText, TextView topSetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.imageList = imageList;
    this.deleteText = deleteText;
    this.managerText = managerText;
    this.titleText = titleText;
    this.topSetText = topSetText;
  }

  /**
   * The subclass must store the value, mark it dirty and request a rebind.
   */
  public abstract void setSelected(boolean selected);

  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root to its own
    // container.
    return androidx.databinding.ViewDataBinding.<ActEmojiCollectManagerBinding>inflateInternal(inflater, R.layout.act_emoji_collect_manager, null, false, component);
  }
}
