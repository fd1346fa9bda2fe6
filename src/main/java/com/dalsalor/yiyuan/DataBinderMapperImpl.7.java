package com.dalsalor.yiyuan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemMyFollowingMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyvoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewSelectClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimTabTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalMedalLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalVoteLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPopCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPostCategoryHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecTopIconListBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRechargeGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBindingImpl;

/**
 * Maps a layout's internal id, paired with the view's root tag, to the binding class built for
 * that layout. This class handles only ids 251 through 300; createLayoutBinding3 is one slice of
 * that dispatch, and the ids are handled in ascending order that follows the layout names
 * alphabetically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for the view when internalId is in 251..300 and the tag matches that
   * layout. Any other id falls through and returns null rather than throwing, so callers can treat
   * null as "not handled here" and try another slice. A known id with a wrong tag throws instead
   * of returning null.
   */
  public final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case checks that the tag names the same layout as the id before constructing anything.
    // A view inflated from a different layout, or one that lost its tag, is rejected here instead
    // of being bound to fields that do not match its view tree.
    switch (internalId) { 
      case  251: {
        // The tag is compared with equals on the string literal, so a null tag is not a
        // NullPointerException here; it fails the check and reaches the throw below with "null" in
        // the message. The tag must match exactly, including the "layout/" prefix and the "_0"
        // suffix, and no other variant of this layout is accepted for id 251.
        if ("layout/item_my_following_member_0".equals(tag)) {
          return new ItemMyFollowingMemberBindingImpl(component, view);
        }
        // A known id with an unexpected tag is treated as an error, not a miss. The message
        // carries the received tag so the mismatched layout can be found.
        throw new IllegalArgumentException("The tag for item_my_following_member is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return new ItemMyGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_my_game_top_merge_0".equals(tag)) {
          return new ItemMyGameTopMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_top_merge is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_my_gift_0".equals(tag)) {
          return new ItemMyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_my_module_0".equals(tag)) {
          return new ItemMyModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_module is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_my_option_0".equals(tag)) {
          return new ItemMyOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_option is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_myvoucher_0".equals(tag)) {
          return new ItemMyvoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
      // Layouts whose names differ only by a suffix, such as item_new_game_card,
      // item_new_game_sub_card and item_new_game_video_sub_card at 259 to 261, get separate ids
      // and separate binding classes. Keep the id and the tag string in each case paired with the
      // same name when adding or renaming layouts.
      case  258: {
        if ("layout/item_new_fan_0".equals(tag)) {
          return new ItemNewFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fan is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_new_game_card_0".equals(tag)) {
          return new ItemNewGameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_card is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_new_game_sub_card_0".equals(tag)) {
          return new ItemNewGameSubCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_sub_card is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_new_game_video_sub_card_0".equals(tag)) {
          return new ItemNewGameVideoSubCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_video_sub_card is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_new_select_class_layout_0".equals(tag)) {
          return new ItemNewSelectClassLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_select_class_layout is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/item_new_user_gift_0".equals(tag)) {
          return new ItemNewUserGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_gift is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_nim_active_member_0".equals(tag)) {
          return new ItemNimActiveMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_active_member is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_nim_question_0".equals(tag)) {
          return new ItemNimQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_question is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_nim_tab_tip_0".equals(tag)) {
          return new ItemNimTabTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_tab_tip is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_official_0".equals(tag)) {
          return new ItemOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/item_official_choice_card_0".equals(tag)) {
          return new ItemOfficialChoiceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_choice_card is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/item_one_game_all_image_0".equals(tag)) {
          return new ItemOneGameAllImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_image is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/item_one_game_all_video_0".equals(tag)) {
          return new ItemOneGameAllVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_video is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/item_open_service_0".equals(tag)) {
          return new ItemOpenServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/item_open_service_game_0".equals(tag)) {
          return new ItemOpenServiceGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service_game is invalid. Received: " + tag);
      }
      // Ids 271 to 273 belong to three distinct layouts that all start with item_open_service. A
      // tag meant for one is rejected by the others, since equals does not match on prefixes.
      case  273: {
        if ("layout/item_open_service_layout_0".equals(tag)) {
          return new ItemOpenServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service_layout is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/item_opentest_layout_0".equals(tag)) {
          return new ItemOpentestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/item_paging_footer_0".equals(tag)) {
          return new ItemPagingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/item_personal_article_0".equals(tag)) {
          return new ItemPersonalArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_article is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/item_personal_comment_0".equals(tag)) {
          return new ItemPersonalCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
      }
      // The id, the tag literal, the binding class and the layout name in the error message must
      // all refer to the same layout. Changing only one of them either throws for valid views or
      // builds the wrong binding class.
      case  278: {
        if ("layout/item_personal_community_base_layout_0".equals(tag)) {
          return new ItemPersonalCommunityBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_community_base_layout is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/item_personal_community_collect_layout_0".equals(tag)) {
          return new ItemPersonalCommunityCollectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_community_collect_layout is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/item_personal_files_group_0".equals(tag)) {
          return new ItemPersonalFilesGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_group is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/item_personal_files_play_0".equals(tag)) {
          return new ItemPersonalFilesPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_play is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/item_personal_game_collect_layout_0".equals(tag)) {
          return new ItemPersonalGameCollectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_game_collect_layout is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/item_personal_label_layout_0".equals(tag)) {
          return new ItemPersonalLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_label_layout is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/item_personal_medal_layout_0".equals(tag)) {
          return new ItemPersonalMedalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_medal_layout is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/item_personal_replay_layout_0".equals(tag)) {
          return new ItemPersonalReplayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_replay_layout is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/item_personal_tag_0".equals(tag)) {
          return new ItemPersonalTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_tag is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/item_personal_vote_layout_0".equals(tag)) {
          return new ItemPersonalVoteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_vote_layout is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/item_personal_wiki_collect_layout_0".equals(tag)) {
          return new ItemPersonalWikiCollectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_wiki_collect_layout is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/item_personal_wiki_tag_0".equals(tag)) {
          return new ItemPersonalWikiTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_wiki_tag is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/item_playing_h5_game_0".equals(tag)) {
          return new ItemPlayingH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_h5_game is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/item_playing_icon_0".equals(tag)) {
          return new ItemPlayingIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_icon is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/item_pop_comment_0".equals(tag)) {
          return new ItemPopCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_comment is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/item_post_category_0".equals(tag)) {
          return new ItemPostCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/item_post_category_header_0".equals(tag)) {
          return new ItemPostCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_header is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/item_rank_card_0".equals(tag)) {
          return new ItemRankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_card is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/item_rank_game_0".equals(tag)) {
          return new ItemRankGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/item_rank_group_0".equals(tag)) {
          return new ItemRankGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_group is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/item_rec_top_icon_list_0".equals(tag)) {
          return new ItemRecTopIconListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rec_top_icon_list is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/item_recharge_game_0".equals(tag)) {
          return new ItemRechargeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_game is invalid. Received: " + tag);
      }
      // Id 300 is the last one handled in this slice. Ids above it, like ids below 251, reach the
      // null return after the switch.
      case  300: {
        if ("layout/item_recom_game_list_0".equals(tag)) {
          return new ItemRecomGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251..300, because every case either returns or throws. A null
    // here means "no binding from this range", not a tag mismatch.
    return null;
  }

}
