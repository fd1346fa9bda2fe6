/*
 * Declares the abstract data binding for the emoji pack detail screen. Its five view references
 * are supplied by the generated subclass's constructor, and the static inflate methods create an
 * instance from act_emoji_detail without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

/**
 * 表情包库详情 ActEmojiDetailBinding
 */
public abstract class ActEmojiDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backicon;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAdd;

  public ActEmojiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backicon, ImageView ivEmoji, ImageView ivMore, RelativeLayout titleLayout,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backicon = backicon;
    this.ivEmoji = ivEmoji;
    this.ivMore = ivMore;
    this.titleLayout = titleLayout;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with a null parent and attach false, so the caller must add
    // it to a container. No variables are declared, so the fields above are the only way to reach
    // the views.
    return androidx.databinding.ViewDataBinding.<ActEmojiDetailBinding>inflateInternal(inflater, R.layout.act_emoji_detail, null, false, component);
  }
}
