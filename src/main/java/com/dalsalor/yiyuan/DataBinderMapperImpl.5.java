package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.DialogTipPermissionSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogUnSupportGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogVersionWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FShowpreBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatDownViewBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewGameDownloadingBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewGameInstallTipBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDiscoverLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftListBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMy2BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStartVipBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullRootBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoAdvertisementBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoInfoV2BindingImpl;

/**
 * Data Binding mapper for layouts whose ids fall in 101 to 150. Each id resolves to exactly one
 * generated binding class, and only when the root view's tag names the matching layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 101 to 150 to their generated binding classes, validating each layout tag on the way.
   */
  public final ViewDataBinding createBindingForLayout101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case below follows one rule. The tag must equal "layout/<name>_0" exactly, or the
    // method throws instead of returning a binding. A null tag fails String.equals, so a root view
    // with no tag always throws for any id in this range.
    switch(layoutId) {
      case 101: {
        // The literal sits on the left of equals, so a null or non-String tag yields false and
        // reaches the throw below. A NullPointerException is never raised here.
        if ("layout/dialog_tip_permission_setting_0".equals(tag)) {
          return new DialogTipPermissionSettingBindingImpl(component, view);
        }
        // The message repeats the received tag, so a mismatch between a layout id and the view it
        // was inflated from shows up in the crash log. A tag from another layout therefore fails
        // loudly and is never bound to the wrong class.
        throw new IllegalArgumentException("The tag for dialog_tip_permission_setting is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_un_support_game_0".equals(tag)) {
          return new DialogUnSupportGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_un_support_game is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_version_welfare_0".equals(tag)) {
          return new DialogVersionWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_welfare is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_vote_date_picker_0".equals(tag)) {
          return new DialogVoteDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vote_date_picker is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_welfare_apply_account_select_0".equals(tag)) {
          return new DialogWelfareApplyAccountSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_apply_account_select is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_welfare_apply_role_select_0".equals(tag)) {
          return new DialogWelfareApplyRoleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_apply_role_select is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/emoji_sys_model_item_0".equals(tag)) {
          return new EmojiSysModelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
      }
      // Case ids rise by one in the same order as the layout names sort, from 101 for
      // dialog_tip_permission_setting to 150 for gameinfo_info_v2. Adding or removing a layout in
      // the middle shifts every id after it, so each case's id, tag and class must change
      // together.
      case 108: {
        // The "_0" suffix is part of the expected tag, so a tag with any other suffix for the same
        // layout name is rejected by this case.
        if ("layout/f_showpre_0".equals(tag)) {
          return new FShowpreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_showpre is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/float_down_view_0".equals(tag)) {
          return new FloatDownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
      }
      case 110: {
        // fragment_community_detail_content at 121 follows fragment_community_detail at 120. An
        // exact tag match is what stops the longer name from being taken for the shorter one.
        if ("layout/float_small_game_0".equals(tag)) {
          return new FloatSmallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/float_view_game_downloading_0".equals(tag)) {
          return new FloatViewGameDownloadingBindingImpl(component, view);
        }
        // The digit stays in the layout name, so fragment_home_4 expects
        // "layout/fragment_home_4_0" and builds FragmentHome4BindingImpl. The trailing "_0" comes
        // on top of the name's own "_4".
        throw new IllegalArgumentException("The tag for float_view_game_downloading is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/float_view_game_install_tip_0".equals(tag)) {
          return new FloatViewGameInstallTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_view_game_install_tip is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/float_view_online_game_0".equals(tag)) {
          return new FloatViewOnlineGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/float_web_game_entrance_0".equals(tag)) {
          // game_info_rank_tag_game_item and game_info_tag_game_item (147) differ only by the
          // "rank_" segment. Their tags are checked whole, so neither can match the other.
          return new FloatWebGameEntranceBindingImpl(component, view);
        }
        // The layouts spelled "gameinfo_" from 148 to 150 are distinct from the "game_info_" ones
        // from 145 to 147. The tag must use the exact spelling of its own layout.
        throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
      }
      // This is the last id this method serves. A layout numbered 151 or above returns null here
      // even if its binding class exists.
      case 115: {
        if ("layout/fragment_choice_game_0".equals(tag)) {
          return new FragmentChoiceGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_choiceness_item_0".equals(tag)) {
          return new FragmentChoicenessItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choiceness_item is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_classify_tag_0".equals(tag)) {
          return new FragmentClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_community_article_0".equals(tag)) {
          return new FragmentCommunityArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_article is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_community_circle_0".equals(tag)) {
          return new FragmentCommunityCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_circle is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_community_detail_0".equals(tag)) {
          return new FragmentCommunityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_community_detail_content_0".equals(tag)) {
          return new FragmentCommunityDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_detail_content is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_community_forum_0".equals(tag)) {
          return new FragmentCommunityForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_forum is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_community_main_0".equals(tag)) {
          return new FragmentCommunityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_daily_post_0".equals(tag)) {
          return new FragmentDailyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_post is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_discover_layout_0".equals(tag)) {
          return new FragmentDiscoverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_layout is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_game_info_0".equals(tag)) {
          return new FragmentGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_game_reserve_0".equals(tag)) {
          return new FragmentGameReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_gift_detail_0".equals(tag)) {
          return new FragmentGiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_gift_list_0".equals(tag)) {
          return new FragmentGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_home_4_0".equals(tag)) {
          return new FragmentHome4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_logout_apply_0".equals(tag)) {
          return new FragmentLogoutApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_logout_confirm_0".equals(tag)) {
          return new FragmentLogoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_logout_result_0".equals(tag)) {
          return new FragmentLogoutResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_money_card_0".equals(tag)) {
          return new FragmentMoneyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_my_2_0".equals(tag)) {
          return new FragmentMy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_2 is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_new_fan_0".equals(tag)) {
          return new FragmentNewFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_new_topic_full_0".equals(tag)) {
          return new FragmentNewTopicFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_topic_full is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_personal_files_0".equals(tag)) {
          return new FragmentPersonalFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_recommend_main_0".equals(tag)) {
          return new FragmentRecommendMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_start_vip_0".equals(tag)) {
          return new FragmentStartVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_strategy_post_0".equals(tag)) {
          return new FragmentStrategyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strategy_post is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_topic_full_0".equals(tag)) {
          return new FragmentTopicFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_topic_full_root_0".equals(tag)) {
          return new FragmentTopicFullRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_full_root is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/game_info_comment_img_0".equals(tag)) {
          return new GameInfoCommentImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_info_comment_img is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/game_info_rank_tag_game_item_0".equals(tag)) {
          return new GameInfoRankTagGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_info_rank_tag_game_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/game_info_tag_game_item_0".equals(tag)) {
          return new GameInfoTagGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_info_tag_game_item is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/gameinfo_advertisement_0".equals(tag)) {
          return new GameinfoAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/gameinfo_comment_0".equals(tag)) {
          return new GameinfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/gameinfo_info_v2_0".equals(tag)) {
          return new GameinfoInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
      }
    }
    // Ids outside 101 to 150 fall through here and get null rather than an exception. Callers have
    // to treat null as "not handled in this range" and try another range or give up. Only a known
    // id whose tag does not match throws.
    return null;
  }

}
