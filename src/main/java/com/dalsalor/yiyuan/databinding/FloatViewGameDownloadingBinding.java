/*
 * Declares the data-binding view of the float_view_game_downloading layout: a game icon, three
 * TextViews for progress, description and a count, a draggable CardView, a RadiusCardView
 * background and a LinearLayout container. It carries no binding variables, so callers set these
 * views directly. Every inflate and bind overload passes this layout id to the ViewDataBinding
 * base class, which builds FloatViewGameDownloadingBindingImpl, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class FloatViewGameDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressDescText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView dragCard;

  @NonNull
  public final RadiusCardView bgCard;

  @NonNull
  public final LinearLayout gameFloatLayout;

  /**
   * The argument order is fixed: FloatViewGameDownloadingBindingImpl passes slots 1 to 7 in this
   * exact sequence, so reordering parameters would put views in the wrong fields.
   */
  protected FloatViewGameDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView gameIcon, TextView progressText, TextView progressDescText, TextView countText, CardView dragCard, RadiusCardView bgCard, LinearLayout gameFloatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.progressText = progressText;
    this.progressDescText = progressDescText;
    this.countText = countText;
    this.dragCard = dragCard;
    this.bgCard = bgCard;
    this.gameFloatLayout = gameFloatLayout;
  }

  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatViewGameDownloadingBinding>inflateInternal(inflater, R.layout.float_view_game_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and is not
    // attached.
    return ViewDataBinding.<FloatViewGameDownloadingBinding>inflateInternal(inflater, R.layout.float_view_game_downloading, null, false, component);
  }

  public static FloatViewGameDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewGameDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding for this layout id, and the cast narrows it to this type.
    return (FloatViewGameDownloadingBinding)bind(component, view, R.layout.float_view_game_downloading);
  }
}
