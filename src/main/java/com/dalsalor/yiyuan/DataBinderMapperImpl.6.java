package com.dalsalor.yiyuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBindingImpl;
import com.dalsalor.yiyuan.databinding.ActBalanceVoucherDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCouponListBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEditPostBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMyGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicHistoryBindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParent2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParentBindingImpl;
import com.dalsalor.yiyuan.databinding.ActVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityClassifyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDiscoverPagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewGameTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySplashBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBindingImpl;
import com.dalsalor.yiyuan.databinding.CardNewGameBindingImpl;
import com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBindingImpl;

/**
 * Maps a compact internal layout number to the generated binding class for that layout, so callers
 * get a typed ViewDataBinding without reflection. Each number from 1 to 50 stands for exactly one
 * layout, and each has one case in getBindingForLayout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_A_SDK_AT_TIPS_PULL = 1;

  private static final int LAYOUT_ACT_BALANCE_VOUCHER_DETAIL = 2;

  private static final int LAYOUT_ACT_CLOUD_ON_HOOK = 3;

  private static final int LAYOUT_ACT_COUPON_LIST = 4;

  private static final int LAYOUT_ACT_EDITPOST = 5;

  private static final int LAYOUT_ACT_EMOJICOLLECTMANAGER = 6;

  private static final int LAYOUT_ACT_EMOJIDETAIL = 7;

  private static final int LAYOUT_ACT_FULLADVERTISING = 8;

  private static final int LAYOUT_ACT_GAMEINFOTAG = 9;

  private static final int LAYOUT_ACT_GAMERANKINFOTAG = 10;

  private static final int LAYOUT_ACT_GROUPGAMES = 11;

  private static final int LAYOUT_ACT_GROUPNICKSETTING = 12;

  private static final int LAYOUT_ACT_MESSAGEREPLAY = 13;

  private static final int LAYOUT_ACT_MYGROUP = 14;

  private static final int LAYOUT_ACT_NIMCHARTCOMMUNITY = 15;

  private static final int LAYOUT_ACT_NIMCHARTROOM = 16;

  private static final int LAYOUT_ACT_NIMCHARTROOMV2 = 17;

  private static final int LAYOUT_ACT_TOPICHISTORY = 18;

  private static final int LAYOUT_ACT_TOPICPARENT = 19;

  private static final int LAYOUT_ACT_TOPICPARENT2 = 20;

  private static final int LAYOUT_ACT_VOTE = 21;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 22;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 23;

  private static final int LAYOUT_ACTIVITYCOMMUNITYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYCOMMUNITYTOPICSEARCH = 25;

  private static final int LAYOUT_ACTIVITYDISCOVERPAGER = 26;

  private static final int LAYOUT_ACTIVITYDZHF = 27;

  private static final int LAYOUT_ACTIVITYGAMERSCIRCLE = 28;

  private static final int LAYOUT_ACTIVITYJOINREBATEINFO = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMESSAGE = 31;

  private static final int LAYOUT_ACTIVITYMESSAGEASSISTANT = 32;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 33;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 34;

  private static final int LAYOUT_ACTIVITYMESSAGEINTERACTIVE = 35;

  private static final int LAYOUT_ACTIVITYMESSAGEOFFICIAL = 36;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 37;

  private static final int LAYOUT_ACTIVITYNEWGAMETOPIC = 38;

  private static final int LAYOUT_ACTIVITYNEWOPENSER = 39;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 40;

  private static final int LAYOUT_ACTIVITYREDENVELOPEDETAILS = 41;

  private static final int LAYOUT_ACTIVITYSEARCH = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  private static final int LAYOUT_ACTIVITYSETTINGSERVERNOTFY = 44;

  private static final int LAYOUT_ACTIVITYSPLASH = 45;

  private static final int LAYOUT_ACTIVITYUSERINFO = 46;

  private static final int LAYOUT_ACTIVITYWECHATWEBPAY = 47;

  private static final int LAYOUT_CARDNEWGAME = 48;

  private static final int LAYOUT_COMMONREDENVELOPELAYOUT = 49;

  private static final int LAYOUT_COMMUNITYREPLYBOTTOMBUTTONLAYOUT = 50;

  /**
   * Sized for 497 entries although only fifty internal ids are declared here, and nothing in this
   * class ever puts an entry into it. Its initial capacity does not limit how many keys it can
   * hold. Any lookup against it returns the SparseIntArray default (0 from get(key)) for keys
   * never put. Zero matches none of the switch cases, so such a lookup makes getBindingForLayout
   * return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(497);

  /**
   * Creates the binding for the given internal layout id after checking the root view's tag.
   * Returns null for ids outside this range.
   */
  public final ViewDataBinding getBindingForLayout(DataBindingComponent component, View root,
      int layoutId, Object tag) {
    // The switch is on the internal number, not on the Android resource id, so the caller must
    // translate a resource id into one of the LAYOUT_ constants first. Any value outside 1..50,
    // including 0, falls through every case and ends in the null return at the bottom.
    switch(layoutId) {
      case  LAYOUT_A_SDK_AT_TIPS_PULL: {
        // The tag is the string the data binding tooling writes onto the root view of a layout it
        // processed. Comparing it here guards against inflating a view from one layout and binding
        // it with another layout's class. The literal sits on the left of equals so that a null
        // tag gives false and falls through to the exception rather than throwing
        // NullPointerException. The trailing _0 is part of the expected tag text, and every case
        // matches its own tag exactly, with no prefix or partial match.
        if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
          return new ASdkAtTipsPullBindingImpl(component, root);
        }
        // A known layout number with the wrong tag, or a null tag, is treated as a caller error
        // and is never turned into a null result. Only an unknown layout number returns null. The
        // received tag is appended to the message, so a null tag prints as the word null.
        throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_BALANCE_VOUCHER_DETAIL: {
        if ("layout/act_balance_voucher_detail_0".equals(tag)) {
          return new ActBalanceVoucherDetailBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_balance_voucher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_CLOUD_ON_HOOK: {
        if ("layout/act_cloud_on_hook_0".equals(tag)) {
          return new ActCloudOnHookBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_cloud_on_hook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_COUPON_LIST: {
        if ("layout/act_coupon_list_0".equals(tag)) {
          return new ActCouponListBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_EDITPOST: {
        if ("layout/act_edit_post_0".equals(tag)) {
          return new ActEditPostBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_edit_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_EMOJICOLLECTMANAGER: {
        if ("layout/act_emoji_collect_manager_0".equals(tag)) {
          return new ActEmojiCollectManagerBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_EMOJIDETAIL: {
        if ("layout/act_emoji_detail_0".equals(tag)) {
          return new ActEmojiDetailBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_FULLADVERTISING: {
        if ("layout/act_full_advertising_0".equals(tag)) {
          return new ActFullAdvertisingBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_GAMEINFOTAG: {
        if ("layout/act_game_info_tag_0".equals(tag)) {
          return new ActGameInfoTagBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_game_info_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_GAMERANKINFOTAG: {
        if ("layout/act_game_rank_info_tag_0".equals(tag)) {
          return new ActGameRankInfoTagBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_game_rank_info_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_GROUPGAMES: {
        if ("layout/act_group_games_0".equals(tag)) {
          return new ActGroupGamesBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_GROUPNICKSETTING: {
        if ("layout/act_group_nick_setting_0".equals(tag)) {
          return new ActGroupNickSettingBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_MESSAGEREPLAY: {
        if ("layout/act_message_replay_0".equals(tag)) {
          return new ActMessageReplayBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_MYGROUP: {
        if ("layout/act_my_group_0".equals(tag)) {
          return new ActMyGroupBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_NIMCHARTCOMMUNITY: {
        if ("layout/act_nim_chart_community_0".equals(tag)) {
          return new ActNimChartCommunityBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_nim_chart_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_NIMCHARTROOM: {
        if ("layout/act_nim_chart_room_0".equals(tag)) {
          return new ActNimChartRoomBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
      }
      // Must stay separate from the act_nim_chart_room case above. The two tags differ only by the
      // _v2 suffix, and because the match is exact, a view tagged for one is rejected by the
      // other.
      case  LAYOUT_ACT_NIMCHARTROOMV2: {
        if ("layout/act_nim_chart_room_v2_0".equals(tag)) {
          return new ActNimChartRoomV2BindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_nim_chart_room_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_TOPICHISTORY: {
        if ("layout/act_topic_history_0".equals(tag)) {
          return new ActTopicHistoryBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_topic_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_TOPICPARENT: {
        if ("layout/act_topic_parent_0".equals(tag)) {
          return new ActTopicParentBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
      }
      // Same pairing as the topic parent case just above. act_topic_parent2_0 and
      // act_topic_parent_0 are distinct exact strings, so each number only accepts its own
      // layout's root.
      case  LAYOUT_ACT_TOPICPARENT2: {
        if ("layout/act_topic_parent2_0".equals(tag)) {
          return new ActTopicParent2BindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_topic_parent2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACT_VOTE: {
        if ("layout/act_vote_0".equals(tag)) {
          return new ActVoteBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for act_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSAFE: {
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new ActivityAccountSafeBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tag)) {
          return new ActivityClassifyBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYDETAIL: {
        if ("layout/activity_community_detail_0".equals(tag)) {
          return new ActivityCommunityDetailBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYTOPICSEARCH: {
        if ("layout/activity_community_topic_search_0".equals(tag)) {
          return new ActivityCommunityTopicSearchBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERPAGER: {
        if ("layout/activity_discover_pager_0".equals(tag)) {
          return new ActivityDiscoverPagerBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_discover_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDZHF: {
        if ("layout/activity_dzhf_0".equals(tag)) {
          return new ActivityDzhfBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMERSCIRCLE: {
        if ("layout/activity_gamers_circle_0".equals(tag)) {
          return new ActivityGamersCircleBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_gamers_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINREBATEINFO: {
        if ("layout/activity_join_rebate_info_0".equals(tag)) {
          return new ActivityJoinRebateInfoBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEASSISTANT: {
        if ("layout/activity_message_assistant_0".equals(tag)) {
          return new ActivityMessageAssistantBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEINTERACTIVE: {
        if ("layout/activity_message_interactive_0".equals(tag)) {
          return new ActivityMessageInteractiveBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEOFFICIAL: {
        if ("layout/activity_message_official_0".equals(tag)) {
          return new ActivityMessageOfficialBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESETTING: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ActivityMessageSettingBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGAMETOPIC: {
        if ("layout/activity_new_game_topic_0".equals(tag)) {
          return new ActivityNewGameTopicBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_new_game_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWOPENSER: {
        if ("layout/activity_new_open_ser_0".equals(tag)) {
          return new ActivityNewOpenSerBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new ActivityPersonalCenterBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDENVELOPEDETAILS: {
        if ("layout/activity_red_envelope_details_0".equals(tag)) {
          return new ActivityRedEnvelopeDetailsBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSERVERNOTFY: {
        if ("layout/activity_setting_server_notfy_0".equals(tag)) {
          return new ActivitySettingServerNotfyBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWECHATWEBPAY: {
        if ("layout/activity_wechat_web_pay_0".equals(tag)) {
          return new ActivityWechatWebPayBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNEWGAME: {
        if ("layout/card_new_game_0".equals(tag)) {
          return new CardNewGameBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for card_new_game is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONREDENVELOPELAYOUT: {
        if ("layout/common_red_envelope_layout_0".equals(tag)) {
          return new CommonRedEnvelopeLayoutBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYREPLYBOTTOMBUTTONLAYOUT: {
        if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
          return new CommunityReplyBottomButtonLayoutBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
      }
    }
    // Reached for any layoutId without a case. The contract here is that null means this mapper
    // does not know the layout, which differs from the IllegalArgumentException thrown for a known
    // layout whose tag does not match. Callers must check for null before using the result.
    return null;
  }
}
