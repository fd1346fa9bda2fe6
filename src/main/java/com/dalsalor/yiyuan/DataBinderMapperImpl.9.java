package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEnterGroupTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemExpendMoreBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemForumCommunityTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameAccontBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameQuestionsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGift1BindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftDetailCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHeadFrameDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHotSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemImportGameWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemInteractiveNewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMedalBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPurchasePriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardSignInBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMuteTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBindingImpl;

/**
 * Maps layout ids to generated binding classes. Each id in a case must stay paired with the tag
 * string and binding class for the same layout; if they get out of step, views inflate with the
 * wrong binding class or fail the tag check at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 201..250 once the view's tag matches the expected layout tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case either returns a new binding or throws, so no case can fall through into the next
    // one. Ids with no case here skip the switch and reach the null return at the end.
    switch (layoutId) {
      // The literal is the receiver of equals, so a null tag simply fails the match. A view
      // without a tag therefore ends in the IllegalArgumentException, never a
      // NullPointerException. The message then reads "Received: null".
      case 201: {
        if ("layout/item_edit_recommend_community_0".equals(tag)) {
          return new ItemEditRecommendCommunityBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a known layout whose view carries
        // the wrong tag from an id this mapper does not handle at all. Only the exact "_0" tag is
        // accepted; any other suffix for the same layout also lands here.
        throw new IllegalArgumentException("The tag for item_edit_recommend_community is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_edit_top_community_0".equals(tag)) {
          return new ItemEditTopCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_top_community is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_edit_top_placeholder_0".equals(tag)) {
          return new ItemEditTopPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_top_placeholder is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_emoji_common_0".equals(tag)) {
          return new ItemEmojiCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_emoji_list_manger_0".equals(tag)) {
          return new ItemEmojiListMangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_enter_group_tip_0".equals(tag)) {
          return new ItemEnterGroupTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enter_group_tip is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_expend_more_0".equals(tag)) {
          return new ItemExpendMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expend_more is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_focus_game_0".equals(tag)) {
          return new ItemFocusGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_forum_community_top_0".equals(tag)) {
          return new ItemForumCommunityTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum_community_top is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_game_accont_0".equals(tag)) {
          return new ItemGameAccontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_game_comment_img_0".equals(tag)) {
          return new ItemGameCommentImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_comment_img is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_game_community_content_0".equals(tag)) {
          return new ItemGameCommunityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_community_content is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_game_info_new_banner_video_0".equals(tag)) {
          return new ItemGameInfoNewBannerVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_info_new_banner_video is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_game_questions_0".equals(tag)) {
          return new ItemGameQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_questions is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_game_recommend_tag_0".equals(tag)) {
          return new ItemGameRecommendTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_recommend_tag is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_game_reserve_0".equals(tag)) {
          return new ItemGameReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_game_reserve_title_0".equals(tag)) {
          return new ItemGameReserveTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve_title is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_game_server_0".equals(tag)) {
          return new ItemGameServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_game_server_content_0".equals(tag)) {
          return new ItemGameServerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server_content is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_game_tag_0".equals(tag)) {
          return new ItemGameTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_game_topic_0".equals(tag)) {
          return new ItemGameTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_game_topic_header_0".equals(tag)) {
          return new ItemGameTopicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_header is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_game_topic_top_0".equals(tag)) {
          return new ItemGameTopicTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_top is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_game_welfare_content_0".equals(tag)) {
          return new ItemGameWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_content is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_game_welfare_title_0".equals(tag)) {
          return new ItemGameWelfareTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_title is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_gameinfo_comment_0".equals(tag)) {
          return new ItemGameinfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_comment is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_gameinfo_replay_0".equals(tag)) {
          return new ItemGameinfoReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_replay is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_gift_0".equals(tag)) {
          // Ids follow layout-name order, so item_gift (228) comes before item_gift1 (229) even
          // though the import list orders them the other way. Keep this pairing when editing
          // either case, because the two tags differ only by the "1".
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_gift1_0".equals(tag)) {
          return new ItemGift1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift1 is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_gift_detail_code_0".equals(tag)) {
          return new ItemGiftDetailCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_detail_code is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_head_frame_dress_0".equals(tag)) {
          return new ItemHeadFrameDressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_frame_dress is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_home_express_0".equals(tag)) {
          return new ItemHomeExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_express is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_import_game_welfare_content_0".equals(tag)) {
          return new ItemImportGameWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_import_game_welfare_content is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_interactive_0".equals(tag)) {
          return new ItemInteractiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_interactive_new_0".equals(tag)) {
          return new ItemInteractiveNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive_new is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_label_normal_0".equals(tag)) {
          return new ItemLabelNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_normal is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_medal_0".equals(tag)) {
          return new ItemMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_member_title_0".equals(tag)) {
          return new ItemMemberTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_title is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_message_assistant_0".equals(tag)) {
          return new ItemMessageAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_assistant is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_message_replay_0".equals(tag)) {
          return new ItemMessageReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_replay is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return new ItemMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_money_card_purchase_price_0".equals(tag)) {
          return new ItemMoneyCardPurchasePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_purchase_price is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_money_card_sign_in_0".equals(tag)) {
          return new ItemMoneyCardSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_sign_in is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_mute_time_0".equals(tag)) {
          return new ItemMuteTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mute_time is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_my_circle_0".equals(tag)) {
          return new ItemMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_circle is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_my_follow_games_0".equals(tag)) {
          return new ItemMyFollowGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_games is invalid. Received: " + tag);
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id. This covers
    // every id outside the cases above, including 0, negative ids and ids above 250. Callers must
    // be ready for null here, unlike the tag mismatches above, which always throw.
    return null;
  }
}
