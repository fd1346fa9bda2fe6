package com.dalsalor.yiyuan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMinePagerMedalDefaultBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMoreTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMyVoucherTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNewClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutRankHeadTipsBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSingleTopicGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTextureExplainDialogBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteWindowBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardCollectListBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.NimArticleLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimAttachSubItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartInputBarBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import java.util.HashMap;

/**
 * Turns a layout plus its inflated root view or views into the matching generated binding. Every
 * branch checks the root tag against the single expected string before constructing anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a resource layout id to this mapper's internal layout number.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(497);

  /**
   * Builds the binding for one root view whose layout number lies in 401 to 450. The number is
   * this mapper's own, not a resource id. A number with no case returns null. A known number whose
   * tag differs from the expected string throws IllegalArgumentException, with the received tag in
   * the message.
   */
  public final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag, "layout/<name>_0". Because the literal's equals is used,
    // a null or non-String tag never throws here. It just fails the match and reaches the
    // IllegalArgumentException that names the layout.
    switch(internalId) {
      case  401: {
        if ("layout/layout_mine_pager_medal_default_0".equals(tag)) {
          return new LayoutMinePagerMedalDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_pager_medal_default is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/layout_more_tag_0".equals(tag)) {
          return new LayoutMoreTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_tag is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/layout_my_voucher_tab_0".equals(tag)) {
          return new LayoutMyVoucherTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_voucher_tab is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/layout_new_classify_tag_0".equals(tag)) {
          return new LayoutNewClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_classify_tag is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/layout_new_custom_tab_0".equals(tag)) {
          return new LayoutNewCustomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_custom_tab is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/layout_new_game_item_0".equals(tag)) {
          return new LayoutNewGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_game_item is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/layout_nine_palace_grid_picture_0".equals(tag)) {
          return new LayoutNinePalaceGridPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nine_palace_grid_picture is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/layout_no_more_search_bottom_0".equals(tag)) {
          return new LayoutNoMoreSearchBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_more_search_bottom is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/layout_personal_base_game_evaluate_0".equals(tag)) {
          return new LayoutPersonalBaseGameEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_base_game_evaluate is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/layout_rank_head_tips_0".equals(tag)) {
          return new LayoutRankHeadTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_head_tips is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/layout_recent_update_0".equals(tag)) {
          return new LayoutRecentUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recent_update is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/layout_reply_common_emoji_item_0".equals(tag)) {
          return new LayoutReplyCommonEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_common_emoji_item is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/layout_reply_emoji_0".equals(tag)) {
          return new LayoutReplyEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_emoji is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/layout_search_hot_same_body_0".equals(tag)) {
          return new LayoutSearchHotSameBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_hot_same_body is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/layout_search_recomm_same_type_game_0".equals(tag)) {
          return new LayoutSearchRecommSameTypeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_recomm_same_type_game is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/layout_share_manager_twice_dialog_0".equals(tag)) {
          return new LayoutShareManagerTwiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_manager_twice_dialog is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/layout_single_topic_game_0".equals(tag)) {
          return new LayoutSingleTopicGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_topic_game is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/layout_swim_more_topic_game_0".equals(tag)) {
          return new LayoutSwimMoreTopicGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swim_more_topic_game is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/layout_texture_explain_dialog_0".equals(tag)) {
          return new LayoutTextureExplainDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_texture_explain_dialog is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/layout_topic_comment_replay_0".equals(tag)) {
          return new LayoutTopicCommentReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_comment_replay is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/layout_trans_recycler_view_item_0".equals(tag)) {
          return new LayoutTransRecyclerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trans_recycler_view_item is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/layout_twice_reason_item_0".equals(tag)) {
          return new LayoutTwiceReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_twice_reason_item is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/layout_version_info_item_0".equals(tag)) {
          return new LayoutVersionInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_version_info_item is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/layout_vote_content_0".equals(tag)) {
          return new LayoutVoteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_content is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/layout_vote_content_nim_0".equals(tag)) {
          return new LayoutVoteContentNimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_content_nim is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/layout_vote_window_0".equals(tag)) {
          return new LayoutVoteWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_window is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/layout_wefare_double_item_0".equals(tag)) {
          return new LayoutWefareDoubleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wefare_double_item is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/layout_wefare_odd_number_item_0".equals(tag)) {
          return new LayoutWefareOddNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wefare_odd_number_item is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/layout_wefare_title_item_0".equals(tag)) {
          return new LayoutWefareTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wefare_title_item is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/money_card_main_activity_0".equals(tag)) {
          return new MoneyCardMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_main_activity is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/money_card_purchase_fragment_0".equals(tag)) {
          return new MoneyCardPurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_purchase_fragment is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/money_card_sign_in_fragment_0".equals(tag)) {
          return new MoneyCardSignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_sign_in_fragment is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/my_game_top_merge_0".equals(tag)) {
          return new MyGameTopMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_game_top_merge is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/my_playing_game_item_0".equals(tag)) {
          return new MyPlayingGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_item is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/my_playing_game_time_merge_0".equals(tag)) {
          return new MyPlayingGameTimeMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_time_merge is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/network_emoji_item_0".equals(tag)) {
          return new NetworkEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_emoji_item is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/new_card_collect_list_0".equals(tag)) {
          return new NewCardCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_collect_list is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/new_card_swipe_shell_0".equals(tag)) {
          return new NewCardSwipeShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_swipe_shell is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/new_label_layout_0".equals(tag)) {
          return new NewLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_label_layout is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/new_layout_merge_share_0".equals(tag)) {
          return new NewLayoutMergeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_merge_share is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/nim_activity_group_memberlist_0".equals(tag)) {
          return new NimActivityGroupMemberlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_memberlist is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/nim_activity_group_notice_list_0".equals(tag)) {
          return new NimActivityGroupNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_notice_list is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/nim_activity_group_setting_0".equals(tag)) {
          return new NimActivityGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_setting is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/nim_article_link_item_0".equals(tag)) {
          // This layout's binding is built from a View array, so the single view is wrapped in a
          // one-element array. getDataBinder builds the same class straight from the caller's
          // array.
          return new NimArticleLinkItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/nim_attach_sub_item_0".equals(tag)) {
          // Wrapped in a one-element array for the same reason as case 444. The View[] path in
          // getDataBinder uses this class too.
          return new NimAttachSubItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/nim_chart_bottom_0".equals(tag)) {
          return new NimChartBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_bottom is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/nim_chart_emoji_0".equals(tag)) {
          return new NimChartEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_emoji is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/nim_chart_input_bar_0".equals(tag)) {
          return new NimChartInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_input_bar is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/nim_chart_kit_0".equals(tag)) {
          return new NimChartKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_kit is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/nim_chart_title_0".equals(tag)) {
          return new NimChartTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
      }
    }
    // Unknown layout numbers end here with null, not an exception. Only a known number with a
    // wrong tag throws.
    return null;
  }

  /**
   * Multi-view entry point. It maps the resource layout id to an internal number first, then
   * checks the first view's tag against the single tag that number accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null rather than an exception, so callers must handle a null
    // binding. views[0] is read below only after this guard.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // The lookup answers 0 for any layout id it does not hold, so only ids registered in it get
    // past this check. Any other id falls through to return null instead of throwing.
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides which binding is built. Any later views in the array are
      // not checked here and go to the constructor as they are.
      final Object tag = views[0].getTag();
      // A null tag throws a plain RuntimeException before the switch. Unlike the cases below, this
      // is not an IllegalArgumentException that names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // These cases build bindings from the whole View array, for layouts that may inflate to more
      // than one root view. Numbers 444 and 445 also appear in the single-view switch of
      // internalGetViewDataBinding. Both places must stay in step if either layout's numbering
      // changes.
      switch(localizedLayoutId) {
        case  158: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            return new GamersCircleTitleLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/item_recommend_game_list_game_0".equals(tag)) {
            return new ItemRecommendGameListGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
        }
        case  354: {
          if ("layout/layout_cancel_ok_0".equals(tag)) {
            return new LayoutCancelOkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
        }
        case  378: {
          if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
            return new LayoutGameInfoBottomRecommBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
        }
        case  387: {
          if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
            return new LayoutGameInfoOnlineWelfareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
        }
        case  452: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            return new NimEmojiImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  456: {
          if ("layout/nim_img_item_0".equals(tag)) {
            return new NimImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  471: {
          if ("layout/nim_link_item_0".equals(tag)) {
            return new NimLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
        // Same layout number and tag as case 444 in internalGetViewDataBinding. Here the caller's
        // array is passed on as it is, with no single-view wrapping.
        case  444: {
          if ("layout/nim_article_link_item_0".equals(tag)) {
            return new NimArticleLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
        }
        case  445: {
          if ("layout/nim_attach_sub_item_0".equals(tag)) {
            return new NimAttachSubItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for ids missing from the lookup and for lookup values with no case in this
    // switch, such as 401 to 450 apart from 444 and 445. The caller cannot tell these two apart.
    return null;
  }

  /**
   * Keeps the name-to-id map in its own nested class, so it is created only when this holder is
   * first used, not when the outer mapper loads.
   */
  public static class LayoutIdsHolder {
    /**
     * Sized for 497 entries, the same figure as layoutIdLookup. If layouts are added beyond that,
     * both maps grow on their own, but the two sizes no longer match.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(497);
  }
}
