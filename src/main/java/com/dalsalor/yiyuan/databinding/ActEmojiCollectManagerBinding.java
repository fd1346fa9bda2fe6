/*
 * Declares the abstract data binding for the emoji favourites management screen. It holds seven
 * view references, passed in by a generated subclass, and a bindable selected flag that the
 * subclass's setSelected writes. The static inflate methods create an instance by inflating
 * act_emoji_collect_manager without a parent.
 */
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
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Holds the current selected value; the subclass setter assigns it and the binding pass reads it
   * to set a view's visibility.
   */
  @Bindable
  public boolean mSelected;

  public ActEmojiCollectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView ivBack, RecyclerView rvEmoji,
      TextView tvDelete, TextView tvManage, TextView tvTitle, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.ivBack = ivBack;
    this.rvEmoji = rvEmoji;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it to a container.
    return androidx.databinding.ViewDataBinding.<ActEmojiCollectManagerBinding>inflateInternal(inflater, R.layout.act_emoji_collect_manager, null, false, component);
  }
}
