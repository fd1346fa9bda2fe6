package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

/**
 * Holds the views of the fragment_my_2 layout. No variables are declared, so this type only gives
 * typed access to views.
 */
public abstract class FragmentMy2Binding extends ViewDataBinding {
  @NonNull
  public final View anchorTop;

  @NonNull
  public final View anchorBottom;

  @NonNull
  public final HomeDownTipView downloadTipView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ImageView userBgImage;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final CustomAvatarView userAvatarView;

  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final RecyclerView moduleRecycler;

  @NonNull
  public final RecyclerView myCircleRecycler;

  @NonNull
  public final RecyclerView myGameRecycler;

  @NonNull
  public final UserTitleRecycleView userTitleRecycler;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView ttbText;

  @NonNull
  public final TextView ttbDescText;

  @NonNull
  public final TextView privilegesText;

  @NonNull
  public final TextView voucherText;

  @NonNull
  public final TextView voucherDescText;

  @NonNull
  public final ConstraintLayout cardRegionLayout;

  @NonNull
  public final LinearLayout moreCircleLayout;

  @NonNull
  public final LinearLayout moreGameLayout;

  @NonNull
  public final LinearLayout myCircleLayout;

  @NonNull
  public final LinearLayout myGameLayout;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final FrameLayout scrollContentLayout;

  @NonNull
  public final LinearLayout ttbLayout;

  @NonNull
  public final LinearLayout privilegesLayout;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final View msgRedPointView;

  /**
   * The parameter order must match the order in which the implementation passes its bindings
   * slots. Swapping two views of the same type, such as the ImageViews or TextViews, would still
   * compile but would silently mix them up.
   */
  public FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorTop, View anchorBottom, HomeDownTipView downloadTipView, ImageView editButton,
      ImageView messageButton, ImageView userBgImage, ImageView medalIcon,
      CustomAvatarView userAvatarView, ImageView privilegeIcon, RecyclerView moduleRecycler,
      RecyclerView myCircleRecycler, RecyclerView myGameRecycler,
      UserTitleRecycleView userTitleRecycler, TextView messageCountText, TextView nicknameText,
      TextView ttbText, TextView ttbDescText, TextView privilegesText, TextView voucherText,
      TextView voucherDescText, ConstraintLayout cardRegionLayout, LinearLayout moreCircleLayout,
      LinearLayout moreGameLayout, LinearLayout myCircleLayout, LinearLayout myGameLayout,
      LinearLayout nickNameLayout, FrameLayout scrollContentLayout, LinearLayout ttbLayout,
      LinearLayout privilegesLayout, LinearLayout voucherLayout, View msgRedPointView) {
    // The implementation passes 0 for _localFieldCount, since nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorTop = anchorTop;
    this.anchorBottom = anchorBottom;
    this.downloadTipView = downloadTipView;
    this.editButton = editButton;
    this.messageButton = messageButton;
    this.userBgImage = userBgImage;
    this.medalIcon = medalIcon;
    this.userAvatarView = userAvatarView;
    this.privilegeIcon = privilegeIcon;
    this.moduleRecycler = moduleRecycler;
    this.myCircleRecycler = myCircleRecycler;
    this.myGameRecycler = myGameRecycler;
    this.userTitleRecycler = userTitleRecycler;
    this.messageCountText = messageCountText;
    this.nicknameText = nicknameText;
    this.ttbText = ttbText;
    this.ttbDescText = ttbDescText;
    this.privilegesText = privilegesText;
    this.voucherText = voucherText;
    this.voucherDescText = voucherDescText;
    this.cardRegionLayout = cardRegionLayout;
    this.moreCircleLayout = moreCircleLayout;
    this.moreGameLayout = moreGameLayout;
    this.myCircleLayout = myCircleLayout;
    this.myGameLayout = myGameLayout;
    this.nickNameLayout = nickNameLayout;
    this.scrollContentLayout = scrollContentLayout;
    this.ttbLayout = ttbLayout;
    this.privilegesLayout = privilegesLayout;
    this.voucherLayout = voucherLayout;
    this.msgRedPointView = msgRedPointView;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for fragment_my_2, typed as FragmentMy2Binding.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my_2, root, attachToRoot, component);
  }
}
