package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.GameinfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemTransferBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoTopBarV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ImageForumAdminBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeNimLoginBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAdvertBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemBalanceVoucherDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassSelectedLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 151..200 and their view tag to the matching generated binding.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case pairs one layout id with exactly one expected tag string of the form
    // "layout/<name>_0" and one binding class. The id, the tag and the class must change together.
    // Renaming a layout without updating its tag string makes that id throw on every inflation.
    switch(layoutId) {
      
          // The ids run without gaps from 151 to 200, one per layout, in the same order as the
          // imports. Inserting a layout means renumbering every case after it, or the ids and tags
          // fall out of step.
          case  151: {
            // The constant is the receiver of equals, so a null tag does not throw
            // NullPointerException. A null or mismatched tag skips the return and reaches the
            // IllegalArgumentException below, with "null" in the message. Every case here follows
            // the same rule.
            if ("layout/gameinfo_item_0".equals(tag)) {
              return new GameinfoItemBindingImpl(component, view);
            }
            // Throwing here, instead of falling through or returning null, means a known layout id
            // paired with a wrong tag always fails loudly. A null result is kept for ids this
            // mapper does not own. A wrong tag usually means the view was inflated from a
            // different layout than the id claims, and building the binding anyway would bind to
            // the wrong view hierarchy.
            throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
          }
          case  152: {
            // The trailing "_0" is part of the literal tag and is compared exactly. A tag such as
            // "layout/gameinfo_item_score" without the suffix does not match. It is rejected with
            // the exception below.
            if ("layout/gameinfo_item_score_0".equals(tag)) {
              return new GameinfoItemScoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_item_score is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/gameinfo_item_score_game_label_0".equals(tag)) {
              return new GameinfoItemScoreGameLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_item_score_game_label is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/gameinfo_item_transfer_0".equals(tag)) {
              return new GameinfoItemTransferBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/gameinfo_sublayout_0".equals(tag)) {
              return new GameinfoSublayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
          }
          case  156: {
            // The "_v2" layouts are separate entries with their own ids and binding classes. A
            // view tagged for gameinfo_sublayout is rejected under id 156 even though the names
            // share a prefix, because equals compares the whole string.
            if ("layout/gameinfo_sublayout_v2_0".equals(tag)) {
              return new GameinfoSublayoutV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/gameinfo_top_bar_v2_0".equals(tag)) {
              return new GameinfoTopBarV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/gamers_circle_title_layout_0".equals(tag)) {
              // Unlike every other case, this binding is built from a View array rather than a
              // single view. It wraps the one view in a one-element array because this binding's
              // constructor takes the multi-root form. Passing the bare view would not compile
              // against that constructor, so keep the array if this case is regenerated or edited.
              return new GamersCircleTitleLayoutBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/image_forum_admin_0".equals(tag)) {
              return new ImageForumAdminBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for image_forum_admin is invalid. Received: " + tag);
          }
          case  160: {
            // Only the tag is checked here, not the view's type or contents. Any view carrying
            // this exact tag string is handed to the binding constructor. Constructor failures on
            // an unexpected hierarchy surface from there rather than from this method.
            if ("layout/include_nim_login_0".equals(tag)) {
              return new IncludeNimLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_nim_login is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/include_red_envelope_coin_0".equals(tag)) {
              return new IncludeRedEnvelopeCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_red_envelope_coin is invalid. Received: " + tag);
          }
          case  162: {
            // The three include_red_envelope_* layouts have near-identical tags that differ only
            // in the last word. Each id accepts exactly one of them, so swapping two of these tag
            // strings makes both ids throw.
            if ("layout/include_red_envelope_score_0".equals(tag)) {
              return new IncludeRedEnvelopeScoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/include_red_envelope_voucher_0".equals(tag)) {
              return new IncludeRedEnvelopeVoucherBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/item_account_select_0".equals(tag)) {
              return new ItemAccountSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/item_advert_0".equals(tag)) {
              return new ItemAdvertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/item_article_img_0".equals(tag)) {
              return new ItemArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/item_balance_voucher_detail_0".equals(tag)) {
              return new ItemBalanceVoucherDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_balance_voucher_detail is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/item_chart_bubble_dress_0".equals(tag)) {
              return new ItemChartBubbleDressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/item_chat_activity_0".equals(tag)) {
              return new ItemChatActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity is invalid. Received: " + tag);
          }
          case  170: {
            // item_chat_activity_red_packet has its own id, separate from item_chat_activity.
            // Equals matches only the full string, so the shorter tag under id 169 never accepts
            // this layout's views, and the reverse also holds.
            if ("layout/item_chat_activity_red_packet_0".equals(tag)) {
              return new ItemChatActivityRedPacketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity_red_packet is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/item_chat_community_top_0".equals(tag)) {
              return new ItemChatCommunityTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_community_top is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/item_class_layout_0".equals(tag)) {
              return new ItemClassLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/item_class_layout_top_0".equals(tag)) {
              return new ItemClassLayoutTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/item_class_selected_layout_0".equals(tag)) {
              return new ItemClassSelectedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
          }
          case  175: {
            // The content layout and the card layout under id 176 share a long prefix. Keep their
            // tag strings distinct and exact, because a copied literal would send both ids to the
            // same check.
            if ("layout/item_classify_nav_card_content_layout_0".equals(tag)) {
              return new ItemClassifyNavCardContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_content_layout is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/item_classify_nav_card_layout_0".equals(tag)) {
              return new ItemClassifyNavCardLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_layout is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/item_classify_tag_0".equals(tag)) {
              return new ItemClassifyTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/item_classify_tag_title_0".equals(tag)) {
              return new ItemClassifyTagTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_title is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/item_cloud_devices_indicator_0".equals(tag)) {
              return new ItemCloudDevicesIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_devices_indicator is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/item_cloud_game_0".equals(tag)) {
              return new ItemCloudGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_game is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/item_cloud_on_hook_0".equals(tag)) {
              return new ItemCloudOnHookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_on_hook is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/item_cloud_search_game_0".equals(tag)) {
              return new ItemCloudSearchGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_search_game is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/item_comment_add_img_0".equals(tag)) {
              return new ItemCommentAddImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/item_common_share_0".equals(tag)) {
              return new ItemCommonShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/item_community_article_0".equals(tag)) {
              return new ItemCommunityArticleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/item_community_article_img_0".equals(tag)) {
              return new ItemCommunityArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_img is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/item_community_article_vote_0".equals(tag)) {
              return new ItemCommunityArticleVoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_vote is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/item_community_banner_0".equals(tag)) {
              return new ItemCommunityBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/item_community_banner_indicator_0".equals(tag)) {
              return new ItemCommunityBannerIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner_indicator is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/item_community_circle_0".equals(tag)) {
              return new ItemCommunityCircleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_circle is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/item_community_detail_content_pic_0".equals(tag)) {
              return new ItemCommunityDetailContentPicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_detail_content_pic is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/item_community_nim_0".equals(tag)) {
              return new ItemCommunityNimBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
          }
          case  193: {
            if ("layout/item_community_notice_0".equals(tag)) {
              return new ItemCommunityNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_notice is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/item_custom_nim_common_0".equals(tag)) {
              return new ItemCustomNimCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/item_custom_nim_link_msg_0".equals(tag)) {
              return new ItemCustomNimLinkMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/item_custom_rich_text_msg_0".equals(tag)) {
              return new ItemCustomRichTextMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/item_custom_wiki_individual_0".equals(tag)) {
              return new ItemCustomWikiIndividualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_wiki_individual is invalid. Received: " + tag);
          }
          case  198: {
            // The tag literal is compared exactly as written and no name is derived from it. The
            // class, the tag and the message must all use the same layout name.
            if ("layout/item_dzhf_0".equals(tag)) {
              return new ItemDzhfBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/item_edit_daily_img_add_0".equals(tag)) {
              return new ItemEditDailyImgAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_add is invalid. Received: " + tag);
          }
          case  200: {
            // This is the last id this mapper handles. Adding a layout after it means extending
            // the range named in the method comment, so the "151..200" note stays true.
            if ("layout/item_edit_daily_img_img_0".equals(tag)) {
              return new ItemEditDailyImgImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
          }
    // Any layout id outside 151..200 lands here and gets null rather than an exception. Callers
    // must treat null as "not handled by this mapper" and either try another mapper or fail
    // themselves. Turning this into a throw would break that pass-through contract.
    default:
        return null;
    }
  }
}
