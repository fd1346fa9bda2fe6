/*
 * Declares the bindable contract for a reserve game item driven by one HomeReserveGame. The row is
 * a ConstraintLayout with an icon, name prefix, open time, reserve total, tag texts with dividers,
 * a gift icon, an H5 game tag and a download button. The constructor only stores the views it is
 * given; setGame is left to a subclass, which decides how the game reaches those views. The
 * inflate overloads load item_game_reserve through the data binding library and cast the result.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.HomeReserveGame;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout rlDownloadGroup;

  @NonNull
  public final View tagDivision1;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final H5GameTextView h5GameTag;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvReserveTotal;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final ConstraintLayout vgContent;

  @NonNull
  public final View viewReserveGiftAnchor;

  /**
   * The single bindable variable; a subclass setter writes it and getGame returns it as is.
   */
  @Bindable
  public HomeReserveGame mGame;

  /**
   * tagView1, tagView2, tagDivider1 and tagDivider2 are fields distinct from tvTag1, tvTag2,
   * tagDivision1 and tagDivision2, each stored from its own constructor argument.
   */
  @NonNull
  public final TextView tagView1;

  @NonNull
  public final TextView tagView2;

  @NonNull
  public final View tagDivider1;

  @NonNull
  public final View tagDivider2;

  /**
   * Arguments map to fields one to one, so callers must keep this exact order. Many share the type
   * View or TextView, so a swap would compile but wire the wrong view.
   */
  public ItemGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton downloadButton, RoundImageView gameIcon, ImageView giftIcon,
      LinearLayout infoLayout, ConstraintLayout rlDownloadGroup, View tagDivision1,
      View tagDivision2, H5GameTextView h5GameTag, TextView tvNamePrefix, TextView tvOpenTime,
      TextView tvReserveTotal, TextView tvTag1, TextView tvTag2, ConstraintLayout vgContent,
      View viewReserveGiftAnchor, TextView tagView1, TextView tagView2, View tagDivider1, View tagDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.gameIcon = gameIcon;
    this.giftIcon = giftIcon;
    this.infoLayout = infoLayout;
    this.rlDownloadGroup = rlDownloadGroup;
    this.tagDivision1 = tagDivision1;
    this.tagDivision2 = tagDivision2;
    this.h5GameTag = h5GameTag;
    this.tvNamePrefix = tvNamePrefix;
    this.tvOpenTime = tvOpenTime;
    this.tvReserveTotal = tvReserveTotal;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.vgContent = vgContent;
    this.viewReserveGiftAnchor = viewReserveGiftAnchor;
    this.tagView1 = tagView1;
    this.tagView2 = tagView2;
    this.tagDivider1 = tagDivider1;
    this.tagDivider2 = tagDivider2;
  }

  public abstract void setGame(@Nullable HomeReserveGame game);

  @Nullable
  public HomeReserveGame getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameReserveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_reserve, root, attachToRoot, component);
  }
}
