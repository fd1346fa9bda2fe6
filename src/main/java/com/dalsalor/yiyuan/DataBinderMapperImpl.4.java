package com.dalsalor.yiyuan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.NimChartTopBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGoneItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimNotificationItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimPopMoreOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBindingImpl;
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBindingImpl;
import com.dalsalor.yiyuan.databinding.PopDownTipBindingImpl;
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBindingImpl;
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.PopVoucherDescBindingImpl;
import com.dalsalor.yiyuan.databinding.PopVoucherRangeBindingImpl;
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBindingImpl;
import com.dalsalor.yiyuan.databinding.SearchLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TagHotCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.TbbItemBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicNoCommentLoadMoreBindingImpl;
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewChatQuestionGuideBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCloudHookLoadingBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBindingImpl;

/**
 * Part of the data binding mapper: turns a local layout id plus the root view's tag into the
 * matching generated binding class. Each layout here owns one id in 451..497, and each id maps to
 * exactly one binding class and one expected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for local layout ids 451..497 after checking the view's tag;
  // returns null for any other id.
  public final ViewDataBinding createBindingForLayouts451To497(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Ids outside 451..497 fall to the default branch and yield null rather than an exception, so
    // a caller can try another id range or mapper. Inside the range, a tag mismatch always throws,
    // so a null return never means a wrong tag.
    switch(layoutId) {
      case 451: {
        // The tag is compared with the literal on the left, so a null tag fails the check and
        // reaches the throw instead of raising a NullPointerException. The "_0" suffix must match
        // the tag on the layout's root view exactly; a layout whose root tag has a different
        // suffix or prefix is rejected here.
        if ("layout/nim_chart_top_0".equals(tag)) {
          return new NimChartTopBindingImpl(component, view);
        }
        // The message carries the received tag, including "null", so a view inflated from the
        // wrong layout, or one without a binding tag, can be told apart in the stack trace.
        throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
      }
      case 452: {
        // This binding is built from a one-element View array rather than a single view. It takes
        // the multi-root constructor, so the view is wrapped to fit that signature. Changing the
        // constructor form without changing the binding class will not compile.
        if ("layout/nim_emoji_img_item_0".equals(tag)) {
          return new NimEmojiImgItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/nim_fetch_more_item_0".equals(tag)) {
          return new NimFetchMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/nim_gone_item_0".equals(tag)) {
          return new NimGoneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/nim_group_item_0".equals(tag)) {
          return new NimGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/nim_img_item_0".equals(tag)) {
          // Like nim_emoji_img_item, this layout's binding takes a View array. The single inflated
          // view is its only root.
          return new NimImgItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/nim_item_emoji_0".equals(tag)) {
          return new NimItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/nim_item_group_0".equals(tag)) {
          return new NimItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/nim_item_group_member_0".equals(tag)) {
          return new NimItemGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/nim_item_group_notice_0".equals(tag)) {
          return new NimItemGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/nim_item_kit_0".equals(tag)) {
          return new NimItemKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/nim_item_operator_0".equals(tag)) {
          return new NimItemOperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/nim_item_reply_add_emoji_0".equals(tag)) {
          return new NimItemReplyAddEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/nim_item_reply_emoji_0".equals(tag)) {
          return new NimItemReplyEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_emoji is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/nim_item_reply_load_emoji_0".equals(tag)) {
          return new NimItemReplyLoadEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_load_emoji is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/nim_item_report_type_0".equals(tag)) {
          return new NimItemReportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_report_type is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/nim_item_topic_reply_message_0".equals(tag)) {
          return new NimItemTopicReplyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_topic_reply_message is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/nim_item_userinfo_left_0".equals(tag)) {
          return new NimItemUserinfoLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_left is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/nim_item_userinfo_right_0".equals(tag)) {
          return new NimItemUserinfoRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_right is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/nim_item_vote_option_0".equals(tag)) {
          return new NimItemVoteOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_vote_option is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/nim_link_item_0".equals(tag)) {
          // nim_link_item is the third layout in this range whose binding is built from a View
          // array; all others take the view directly.
          return new NimLinkItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/nim_notification_item_0".equals(tag)) {
          return new NimNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_notification_item is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/nim_pop_more_operator_0".equals(tag)) {
          return new NimPopMoreOperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_pop_more_operator is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/nim_setting_member_item_0".equals(tag)) {
          return new NimSettingMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_setting_member_item is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/personal_center_top_bar_0".equals(tag)) {
          return new PersonalCenterTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_top_bar is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/pop_article_type_list_0".equals(tag)) {
          return new PopArticleTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_article_type_list is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/pop_down_tip_0".equals(tag)) {
          return new PopDownTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_down_tip is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/pop_sign_in_payment_0".equals(tag)) {
          return new PopSignInPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_in_payment is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/pop_status_select_option_0".equals(tag)) {
          return new PopStatusSelectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_status_select_option is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/pop_voucher_desc_0".equals(tag)) {
          return new PopVoucherDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_voucher_desc is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/pop_voucher_range_0".equals(tag)) {
          return new PopVoucherRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_voucher_range is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/quality_game_albel_layout_0".equals(tag)) {
          return new QualityGameAlbelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quality_game_albel_layout is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/red_envelope_msg_item_0".equals(tag)) {
          return new RedEnvelopeMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_msg_item is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/red_envelope_top_notification_0".equals(tag)) {
          return new RedEnvelopeTopNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_top_notification is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/sort_item_common_layout_0".equals(tag)) {
          return new SortItemCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_item_common_layout is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/tab_subject_label_layout_0".equals(tag)) {
          return new TabSubjectLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_subject_label_layout is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/tag_hot_community_0".equals(tag)) {
          return new TagHotCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_hot_community is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/tbb_item_0".equals(tag)) {
          return new TbbItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tbb_item is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/topic_full_message_header_0".equals(tag)) {
          return new TopicFullMessageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_full_message_header is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/topic_message_header_0".equals(tag)) {
          return new TopicMessageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_message_header is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/topic_no_comment_load_more_0".equals(tag)) {
          return new TopicNoCommentLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_no_comment_load_more is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/video_prepare_card_bg_0".equals(tag)) {
          return new VideoPrepareCardBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_prepare_card_bg is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/view_chat_question_guide_0".equals(tag)) {
          return new ViewChatQuestionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_question_guide is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/view_cloud_hook_loading_0".equals(tag)) {
          return new ViewCloudHookLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cloud_hook_loading is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/view_community_detail_refresh_header_0".equals(tag)) {
          return new ViewCommunityDetailRefreshHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_community_detail_refresh_header is invalid. Received: " + tag);
      }
      // 497 is the last id this method handles. A new layout placed after it must get its own
      // case, here or in the next range's method, or lookups for it return null from the default
      // branch.
      case 497: {
        if ("layout/view_nim_question_0".equals(tag)) {
          return new ViewNimQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
      }
      // Returning null here is the signal that this range does not own the id. Throwing instead
      // would stop callers from falling through to other ranges.
      default:
        return null;
    }
  }

}
