/*
 * Declares the 46 views of the fragment_my_2 layout as public final fields and inflates that
 * layout into a binding for them. The fields are set once, in the constructor, from views the
 * subclass has already found. FragmentMy2BindingImpl passes them from its id-map slots in exactly
 * this parameter order. The three-argument inflate passes the default component to the
 * four-argument one, which calls inflateInternal.
 */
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
import androidx.cardview.widget.CardView;

public abstract class FragmentMy2Binding extends ViewDataBinding {
  /**
   * Found by R.id.anchor_1 (slot 9) and typed only as View.
   */
  @NonNull
  public final View anchorTop;

  /**
   * Found by R.id.anchor_2 (slot 24).
   */
  @NonNull
  public final View anchorBottom;

  /**
   * Found by R.id.btn_download, so that view must be a HomeDownTipView.
   */
  @NonNull
  public final HomeDownTipView downloadTipView;

  /**
   * Found by R.id.btn_edit.
   */
  @NonNull
  public final ImageView editButton;

  /**
   * Found by R.id.btn_msg. ivMessage further down is a separate view, R.id.iv_message.
   */
  @NonNull
  public final ImageView messageButton;

  /**
   * Found by R.id.iv_bg_user_data.
   */
  @NonNull
  public final ImageView userBgImage;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Found by R.id.iv_user_icon, which must be a CustomAvatarView.
   */
  @NonNull
  public final CustomAvatarView userAvatarView;

  /**
   * Found by R.id.iv_view_privileges, apart from ivPrivilegeArrow (R.id.iv_privilege_arrow).
   */
  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final RecyclerView rvMyCircle;

  @NonNull
  public final RecyclerView rvMyGame;

  /**
   * Found by R.id.rv_user_title, which must be a UserTitleRecycleView.
   */
  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Found by R.id.tv_ttb. ttbDescText is R.id.tv_ttb_desc, and ttbLayout is R.id.vg_ttb.
   */
  @NonNull
  public final TextView ttbText;

  @NonNull
  public final TextView ttbDescText;

  /**
   * Found by R.id.tv_view_privileges. tvPrivilege is a separate view, R.id.tv_privilege.
   */
  @NonNull
  public final TextView privilegesText;

  /**
   * Found by R.id.tv_voucher. vgVoucher is R.id.vg_voucher, and tvVoucherCount is
   * R.id.tv_voucher_count.
   */
  @NonNull
  public final TextView voucherText;

  @NonNull
  public final TextView voucherDescText;

  /**
   * Found by R.id.vg_card_region.
   */
  @NonNull
  public final ConstraintLayout cardRegionLayout;

  /**
   * Found by R.id.vg_more_circle; moreGameLayout is R.id.vg_more_game.
   */
  @NonNull
  public final LinearLayout moreCircleLayout;

  @NonNull
  public final LinearLayout moreGameLayout;

  @NonNull
  public final LinearLayout vgMyCircle;

  @NonNull
  public final LinearLayout vgMyGame;

  /**
   * Found by R.id.vg_nick_name.
   */
  @NonNull
  public final LinearLayout nickNameLayout;

  /**
   * Found by R.id.vg_scroll_content (slot 1). The layout's own FrameLayout root is a different
   * view, held only by the subclass.
   */
  @NonNull
  public final FrameLayout scrollContentLayout;

  @NonNull
  public final LinearLayout ttbLayout;

  /**
   * Found by R.id.vg_view_privileges.
   */
  @NonNull
  public final LinearLayout privilegesLayout;

  @NonNull
  public final LinearLayout vgVoucher;

  @NonNull
  public final View viewMsgRedPoint;

  @NonNull
  public final TextView tvVoucherCount;

  @NonNull
  public final TextView tvPlatformCoin;

  /**
   * Found by R.id.layout_root (slot 34). It is not the root view passed to the constructor.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CardView vgVipCard;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvMoreCircle;

  @NonNull
  public final TextView tvMoreGame;

  @NonNull
  public final ImageView ivMemberCard;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final ImageView ivPrivilegeArrow;

  @NonNull
  public final TextView tvPlatformCoinLabel;

  @NonNull
  public final TextView tvVoucherLabel;

  /**
   * Found by R.id.layout_user_info. Like vgAvatar and vgPlatformCoin, it is typed only as View.
   */
  @NonNull
  public final View layoutUserInfo;

  @NonNull
  public final View vgAvatar;

  @NonNull
  public final View vgPlatformCoin;

  /**
   * Parameter order is the contract with FragmentMy2BindingImpl, which passes array slots by
   * position. Reordering or adding a view means editing both together, or views land in the wrong
   * fields or fail their casts.
   */
  public FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorTop, View anchorBottom, HomeDownTipView downloadTipView, ImageView editButton,
      ImageView messageButton, ImageView userBgImage, ImageView ivMedal,
      CustomAvatarView userAvatarView, ImageView privilegeIcon, RecyclerView rvModule,
      RecyclerView rvMyCircle, RecyclerView rvMyGame,
      UserTitleRecycleView rvUserTitle, TextView tvMsgCount, TextView tvNickname,
      TextView ttbText, TextView ttbDescText, TextView privilegesText, TextView voucherText,
      TextView voucherDescText, ConstraintLayout cardRegionLayout, LinearLayout moreCircleLayout,
      LinearLayout moreGameLayout, LinearLayout vgMyCircle, LinearLayout vgMyGame,
      LinearLayout nickNameLayout, FrameLayout scrollContentLayout, LinearLayout ttbLayout,
      LinearLayout privilegesLayout, LinearLayout vgVoucher, View viewMsgRedPoint, TextView tvVoucherCount, TextView tvPlatformCoin, LinearLayout layoutRoot, CardView vgVipCard, ImageView ivMessage, TextView tvMoreCircle, TextView tvMoreGame, ImageView ivMemberCard, TextView tvPrivilege, ImageView ivPrivilegeArrow, TextView tvPlatformCoinLabel, TextView tvVoucherLabel, View layoutUserInfo, View vgAvatar, View vgPlatformCoin) {
    // The subclass passes 0 here, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorTop = anchorTop;
    this.anchorBottom = anchorBottom;
    this.downloadTipView = downloadTipView;
    this.editButton = editButton;
    this.messageButton = messageButton;
    this.userBgImage = userBgImage;
    this.ivMedal = ivMedal;
    this.userAvatarView = userAvatarView;
    this.privilegeIcon = privilegeIcon;
    this.rvModule = rvModule;
    this.rvMyCircle = rvMyCircle;
    this.rvMyGame = rvMyGame;
    this.rvUserTitle = rvUserTitle;
    this.tvMsgCount = tvMsgCount;
    this.tvNickname = tvNickname;
    this.ttbText = ttbText;
    this.ttbDescText = ttbDescText;
    this.privilegesText = privilegesText;
    this.voucherText = voucherText;
    this.voucherDescText = voucherDescText;
    this.cardRegionLayout = cardRegionLayout;
    this.moreCircleLayout = moreCircleLayout;
    this.moreGameLayout = moreGameLayout;
    this.vgMyCircle = vgMyCircle;
    this.vgMyGame = vgMyGame;
    this.nickNameLayout = nickNameLayout;
    this.scrollContentLayout = scrollContentLayout;
    this.ttbLayout = ttbLayout;
    this.privilegesLayout = privilegesLayout;
    this.vgVoucher = vgVoucher;
    this.viewMsgRedPoint = viewMsgRedPoint;
    this.tvVoucherCount = tvVoucherCount;
    this.tvPlatformCoin = tvPlatformCoin;
    this.layoutRoot = layoutRoot;
    this.vgVipCard = vgVipCard;
    this.ivMessage = ivMessage;
    this.tvMoreCircle = tvMoreCircle;
    this.tvMoreGame = tvMoreGame;
    this.ivMemberCard = ivMemberCard;
    this.tvPrivilege = tvPrivilege;
    this.ivPrivilegeArrow = ivPrivilegeArrow;
    this.tvPlatformCoinLabel = tvPlatformCoinLabel;
    this.tvVoucherLabel = tvVoucherLabel;
    this.layoutUserInfo = layoutUserInfo;
    this.vgAvatar = vgAvatar;
    this.vgPlatformCoin = vgPlatformCoin;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the library's binding for fragment_my_2 to this type.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my_2, root, attachToRoot, component);
  }
}
