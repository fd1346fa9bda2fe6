package com.dalsalor.yiyuan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogBottomheadBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogClassifyPagerAllTagBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCloudOnHookGameListBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommentHasGfitBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameInfoOldOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameInfoOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogNotJoinGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAudioSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAuthBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPlayingH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSdkBackBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectAccountBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetSignatureBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShapeToGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareAppBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSingleTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSplashBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBindingImpl;

/**
 * Holds the dialog part of the layout-id-to-binding lookup for the DataBinderMapper contract: a
 * layout id with its view tag gives a new binding object. Each id here is paired with exactly one
 * layout name, and that pairing lives in three places that must agree: the case label, the tag
 * literal, and the binding class constructed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps the dialog layout ids 51 through 100 to their view data binding implementations.
   * Throws when the view's tag does not match the expected layout tag; returns null for other ids.
   */
  public final ViewDataBinding createDialogBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
      // Only ids 51 through 100 are handled. Every case either returns or throws, so there is no
      // fall-through between cases. Any id outside the range drops to the final return of null
      // instead of an exception, which lets a caller treat null as "not a dialog layout" and look
      // the id up elsewhere.
      switch (layoutId) {
        // The tag test is written as literal.equals(tag), so a null tag takes the throw path with
        // "Received: null" in the message rather than a NullPointerException. The expected tag is
        // always "layout/" plus the layout name plus "_0". A view whose tag differs, including one
        // meant for another layout, is rejected instead of being bound with the wrong class.
        case 51: {
          // The tag is compared by exact string equality, so a change in case, prefix or suffix
          // stops this match. That turns a binding that should succeed into an
          // IllegalArgumentException.
          if ("layout/dialog_account_switch_0".equals(tag)) {
              return new DialogAccountSwitchBindingImpl(component, view);
          }
          // The message repeats the layout name so a mismatch can be traced to its case. It is
          // built only on the failure path, so a matching tag costs no string concatenation.
          throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/dialog_act_launch_game_0".equals(tag)) {
              return new DialogActLaunchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/dialog_bottomhead_0".equals(tag)) {
              return new DialogBottomheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/dialog_chat_activity_0".equals(tag)) {
              return new DialogChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_activity is invalid. Received: " + tag);
        }
        case 55: {
          // The layout name is spelled "gude" and must stay exactly as written. The tag literal,
          // the message and the class name DialogChatSlideGudeLayoutBindingImpl all use that
          // spelling, and correcting only one of them breaks the match.
          if ("layout/dialog_chat_slide_gude_layout_0".equals(tag)) {
              return new DialogChatSlideGudeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_slide_gude_layout is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/dialog_choice_mode_picker_0".equals(tag)) {
              return new DialogChoiceModePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choice_mode_picker is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/dialog_classify_pager_all_tag_0".equals(tag)) {
              return new DialogClassifyPagerAllTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_classify_pager_all_tag is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/dialog_cloud_on_hook_game_list_0".equals(tag)) {
              return new DialogCloudOnHookGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_on_hook_game_list is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/dialog_cloud_welfare_time_0".equals(tag)) {
              return new DialogCloudWelfareTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_welfare_time is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/dialog_comment_0".equals(tag)) {
              return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case 61: {
          // "gfit" is the spelling used by the layout tag and by DialogCommentHasGfitBindingImpl.
          // Changing the spelling in one place without the others makes id 61 throw on every view.
          if ("layout/dialog_comment_has_gfit_0".equals(tag)) {
              return new DialogCommentHasGfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_has_gfit is invalid. Received: " + tag);
        }
        case 62: {
          // Ids 62 and 63 belong to dialog_common and dialog_common_alert, two names that share a
          // prefix. Because the comparison checks the whole string, a view tagged for one can
          // never be bound as the other.
          if ("layout/dialog_common_0".equals(tag)) {
              return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
              return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/dialog_common_share_0".equals(tag)) {
              return new DialogCommonShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/dialog_common_tip_know_0".equals(tag)) {
              return new DialogCommonTipKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip_know is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/dialog_community_notice_0".equals(tag)) {
              return new DialogCommunityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_notice is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/dialog_complete_new_user_task_0".equals(tag)) {
              return new DialogCompleteNewUserTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_new_user_task is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/dialog_fullscreen_video_0".equals(tag)) {
              return new DialogFullscreenVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fullscreen_video is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/dialog_game_info_old_online_welfare_0".equals(tag)) {
              return new DialogGameInfoOldOnlineWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_info_old_online_welfare is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/dialog_game_info_open_service_0".equals(tag)) {
              return new DialogGameInfoOpenServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_info_open_service is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/dialog_game_introduct_0".equals(tag)) {
              return new DialogGameIntroductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_introduct is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/dialog_get_new_user_gift_0".equals(tag)) {
              return new DialogGetNewUserGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_new_user_gift is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/dialog_launch_game_0".equals(tag)) {
              return new DialogLaunchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launch_game is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/dialog_logout_confirm_0".equals(tag)) {
              return new DialogLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/dialog_member_title_card_0".equals(tag)) {
              return new DialogMemberTitleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_title_card is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/dialog_not_join_game_0".equals(tag)) {
              return new DialogNotJoinGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_join_game is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/dialog_open_red_packet_0".equals(tag)) {
              return new DialogOpenRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/dialog_permission_audio_setting_0".equals(tag)) {
              return new DialogPermissionAudioSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_audio_setting is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/dialog_permission_auth_0".equals(tag)) {
              return new DialogPermissionAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_auth is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/dialog_playing_h5_game_0".equals(tag)) {
              return new DialogPlayingH5GameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playing_h5_game is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/dialog_protocol_update_0".equals(tag)) {
              return new DialogProtocolUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol_update is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/dialog_question_0".equals(tag)) {
              return new DialogQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/dialog_recharge_gift_0".equals(tag)) {
              return new DialogRechargeGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_gift is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/dialog_reserve_bind_tip_0".equals(tag)) {
              return new DialogReserveBindTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reserve_bind_tip is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/dialog_reserve_game_tip_0".equals(tag)) {
              return new DialogReserveGameTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reserve_game_tip is invalid. Received: " + tag);
        }
        case 86: {
          // The digits in this layout name are part of the name itself. They appear the same way
          // in the tag literal and in DialogResult648GiftBindingImpl, and they must stay identical
          // in all three.
          if ("layout/dialog_result_648_gift_0".equals(tag)) {
              return new DialogResult648GiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_648_gift is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/dialog_result_red_packet_0".equals(tag)) {
              return new DialogResultRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_red_packet is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/dialog_sdk_back_0".equals(tag)) {
              return new DialogSdkBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sdk_back is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/dialog_select_account_0".equals(tag)) {
              return new DialogSelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_account is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/dialog_select_role_0".equals(tag)) {
              return new DialogSelectRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/dialog_set_bubble_0".equals(tag)) {
              return new DialogSetBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_bubble is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/dialog_set_signature_0".equals(tag)) {
              return new DialogSetSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_signature is invalid. Received: " + tag);
        }
        case 93: {
          // This case uses "shape_to_group", while the cases that follow use "share_". Each
          // literal has to match its own layout file exactly, so the two spellings must not be
          // merged.
          if ("layout/dialog_shape_to_group_0".equals(tag)) {
              return new DialogShapeToGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shape_to_group is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/dialog_share_app_0".equals(tag)) {
              return new DialogShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/dialog_share_group_0".equals(tag)) {
              return new DialogShareGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_group is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/dialog_share_group_status_0".equals(tag)) {
              return new DialogShareGroupStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_group_status is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/dialog_single_title_0".equals(tag)) {
              return new DialogSingleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_title is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/dialog_small_game_gift_code_0".equals(tag)) {
              return new DialogSmallGameGiftCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_small_game_gift_code is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/dialog_splash_0".equals(tag)) {
              return new DialogSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
        case 100: {
          // Id 100 is the upper end of the range handled here. A dialog layout given an id above
          // 100 would fall to the null return without ever being checked, so a new case is needed
          // whenever the range grows.
          if ("layout/dialog_tip_enter_small_game_0".equals(tag)) {
              return new DialogTipEnterSmallGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_enter_small_game is invalid. Received: " + tag);
        }
      }
    // Reached only when no case label matches. A tag mismatch on a known id never gets here,
    // because those paths throw first. A null return therefore always means the id is unknown to
    // this method, never that the tag was wrong.
    return null;
  }

}
