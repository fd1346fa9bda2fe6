/*
 * Declares the gift-detail screen's binding: final references to the action and download buttons,
 * the name, info, source, time, tag, value, code, status and content texts, the icon, two layouts,
 * the title bar, the game entry view and the loading view. It also holds one bindable gift-detail
 * bean, whose setter a subclass implements. Static inflate methods create it from the
 * fragment_gift_detail layout through the data-binding framework.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LightGameView gameinfoEntryGame;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LoadingView loadingView;

  /**
   * getGiftDetail returns this field, which stays null until a subclass stores a bean in it.
   */
  @Bindable
  public GiftDetailBean.GiftDetailVoBean mGiftDetail;

  /**
   * Takes seventeen views by position after the framework arguments; a subclass must pass them in
   * exactly this order, since several share the TextView type and a swap would compile but hold
   * the wrong view.
   */
  public FragmentGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView nameText, TextView infoText, DownloadButton downloadButton,
      LightGameView gameinfoEntryGame, TextView sourceText, TextView timeText, TextView tagText,
      RoundImageView iconImage, ConstraintLayout contentLayout, LinearLayout tagLayout,
      TextView valueText, TextView codeText, TitleLayout titleLayout, TextView statusText,
      TextView contentText, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.infoText = infoText;
    this.downloadButton = downloadButton;
    this.gameinfoEntryGame = gameinfoEntryGame;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.valueText = valueText;
    this.codeText = codeText;
    this.titleLayout = titleLayout;
    this.statusText = statusText;
    this.contentText = contentText;
    this.loadingView = loadingView;
  }

  /**
   * Subclasses decide which views the bean updates and when they are redrawn.
   */
  public abstract void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean giftDetail);

  @Nullable
  public GiftDetailBean.GiftDetailVoBean getGiftDetail() {
    return mGiftDetail;
  }

  /**
   * Uses the framework's default binding component; root supplies layout parameters and, when
   * attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Passes the layout id and the caller's parent choice straight to the framework, which returns
    // the typed binding for that layout.
    return ViewDataBinding.<FragmentGiftDetailBinding>inflateInternal(inflater, R.layout.fragment_gift_detail, root, attachToRoot, dataBindingComponent);
  }
}
