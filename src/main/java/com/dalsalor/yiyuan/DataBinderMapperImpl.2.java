package com.dalsalor.yiyuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleSpotBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleTipsBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityDetailUserInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDownTipsLooperMainBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutFindGameTipBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutFixationLooperTipsItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameGiftItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIndeicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameShareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameinfoBannerIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutHotCommentIndividualHornBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutManagerDifferenceCircleDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

// Maps layout ids to their generated binding implementations and resolves layout tags to ids.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids for this block run consecutively from 351 to 400; each must stay inside that
   * range because getDataBinder picks createBinding351To400 purely from the value, and an id
   * outside it would reach a different helper.
   */
  private static final int LAYOUT_LAYOUTBANNERCARDVIDEOVIEW = 351;

  private static final int LAYOUT_LAYOUTBEHAVIORMANAGER = 352;

  private static final int LAYOUT_LAYOUTBOTTOMEMOJIREPLY = 353;

  private static final int LAYOUT_LAYOUTCANCELOK = 354;

  private static final int LAYOUT_LAYOUTCARDRECOMMENDGAMEINFO = 355;

  private static final int LAYOUT_LAYOUTCHATACTIVITYBAR = 356;

  private static final int LAYOUT_LAYOUTCIRCLENAMEITEM = 357;

  private static final int LAYOUT_LAYOUTCIRCLESPOT = 358;

  private static final int LAYOUT_LAYOUTCIRCLETIPS = 359;

  private static final int LAYOUT_LAYOUTCLASSIFYTAG = 360;

  private static final int LAYOUT_LAYOUTCOMMUNITYCONTENT = 361;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILUSERINFO = 362;

  private static final int LAYOUT_LAYOUTCOMMUNITYFUNCTIONALMODULE = 363;

  private static final int LAYOUT_LAYOUTCUSTOMTAB = 364;

  private static final int LAYOUT_LAYOUTDISCOVERBODYGAME = 365;

  private static final int LAYOUT_LAYOUTDISCOVERBODYITEM = 366;

  private static final int LAYOUT_LAYOUTDISCOVERBOTTOMGAME = 367;

  private static final int LAYOUT_LAYOUTDISCOVERBOTTOMITEM = 368;

  private static final int LAYOUT_LAYOUTDISCOVERGAMEITEM = 369;

  private static final int LAYOUT_LAYOUTDISCOVERHEADGAME = 370;

  private static final int LAYOUT_LAYOUTDISCOVERHEADITEM = 371;

  private static final int LAYOUT_LAYOUTDIVE0E0E0 = 372;

  private static final int LAYOUT_LAYOUTDIVF4F4F5 = 373;

  private static final int LAYOUT_LAYOUTDOWNTIPSLOOPERMAIN = 374;

  private static final int LAYOUT_LAYOUTFINDGAMETIP = 375;

  private static final int LAYOUT_LAYOUTFIXATIONLOOPERTIPSITEM = 376;

  private static final int LAYOUT_LAYOUTGAMEGIFTITEM = 377;

  private static final int LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM = 378;

  private static final int LAYOUT_LAYOUTGAMEINFOCOMMENTIMGITEM = 379;

  private static final int LAYOUT_LAYOUTGAMEINFOEXCLUSIVEWELFARE = 380;

  private static final int LAYOUT_LAYOUTGAMEINFOFORUM = 381;

  private static final int LAYOUT_LAYOUTGAMEINFOINCLUDE = 382;

  private static final int LAYOUT_LAYOUTGAMEINFOINDEICATOR = 383;

  private static final int LAYOUT_LAYOUTGAMEINFOLANDBANNERIMG = 384;

  private static final int LAYOUT_LAYOUTGAMEINFONEWONLINEWELFAREITEM = 385;

  private static final int LAYOUT_LAYOUTGAMEINFONORMALTAG = 386;

  private static final int LAYOUT_LAYOUTGAMEINFOONLINEWELFARE = 387;

  private static final int LAYOUT_LAYOUTGAMEINFOPLAYEVALUATE = 388;

  private static final int LAYOUT_LAYOUTGAMEINFOPORTRAITBANNER = 389;

  private static final int LAYOUT_LAYOUTGAMEINFORANKTAG = 390;

  private static final int LAYOUT_LAYOUTGAMERECOMMENDMSG = 391;

  private static final int LAYOUT_LAYOUTGAMESERVERLISTITEM = 392;

  private static final int LAYOUT_LAYOUTGAMESHARE = 393;

  private static final int LAYOUT_LAYOUTGAMEINFOBANNERINDICATOR = 394;

  private static final int LAYOUT_LAYOUTGLOBALREWARD = 395;

  private static final int LAYOUT_LAYOUTH5GAME = 396;

  private static final int LAYOUT_LAYOUTHOTCOMMENTINDIVIDUALHORN = 397;

  private static final int LAYOUT_LAYOUTITEMUSERTITLE = 398;

  private static final int LAYOUT_LAYOUTLEVELSYSTEM = 399;

  private static final int LAYOUT_LAYOUTMANAGERDIFFERENCECIRCLEDIALOG = 400;

  /**
   * Maps a layout resource id to this module's internal id in 1..497; ids absent from the table
   * read as 0. The initial capacity matches the number of layouts so filling it does not force a
   * resize.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(497);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four dependency mappers added below; the data-binding runtime
    // consults these for layouts and BR ids that this module does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.game.sdk.DataBinderMapperImpl());
    result.add(new com.norteria.webgame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Looks up the BR id in BrIdStrings.sKeys; an id with no entry there yields null.
    return DataBinderMapperImpl.BrIdStrings.sKeys.get(id);
  }

  /**
   * Builds the binding for internal ids 351..400, checking the view's tag against the expected
   * layout tag before constructing anything.
   */
  public final ViewDataBinding createBinding351To400(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case only accepts the exact tag of the "_0" variant of its layout; a view carrying any
    // other tag for the same id throws IllegalArgumentException rather than returning null, so a
    // wrong layout is reported instead of silently skipped.
    switch(internalId) {
      case  LAYOUT_LAYOUTBANNERCARDVIDEOVIEW: {
        if ("layout/layout_banner_card_video_view_0".equals(tag)) {
          return new LayoutBannerCardVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEHAVIORMANAGER: {
        if ("layout/layout_behavior_manager_0".equals(tag)) {
          return new LayoutBehaviorManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMEMOJIREPLY: {
        if ("layout/layout_bottom_emoji_reply_0".equals(tag)) {
          return new LayoutBottomEmojiReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_emoji_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANCELOK: {
        if ("layout/layout_cancel_ok_0".equals(tag)) {
          // This layout's binding is built from a View array rather than a single root view,
          // unlike most cases here; its constructor takes the roots as an array, so the single
          // view is wrapped in one.
          return new LayoutCancelOkBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDRECOMMENDGAMEINFO: {
        if ("layout/layout_card_recommend_game_info_0".equals(tag)) {
          return new LayoutCardRecommendGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATACTIVITYBAR: {
        if ("layout/layout_chat_activity_bar_0".equals(tag)) {
          return new LayoutChatActivityBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_activity_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLENAMEITEM: {
        if ("layout/layout_circle_name_item_0".equals(tag)) {
          return new LayoutCircleNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESPOT: {
        if ("layout/layout_circle_spot_0".equals(tag)) {
          return new LayoutCircleSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_spot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLETIPS: {
        if ("layout/layout_circle_tips_0".equals(tag)) {
          return new LayoutCircleTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLASSIFYTAG: {
        if ("layout/layout_classify_tag_0".equals(tag)) {
          return new LayoutClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_classify_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYCONTENT: {
        if ("layout/layout_community_content_0".equals(tag)) {
          return new LayoutCommunityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILUSERINFO: {
        if ("layout/layout_community_detail_user_info_0".equals(tag)) {
          return new LayoutCommunityDetailUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYFUNCTIONALMODULE: {
        if ("layout/layout_community_functional_module_0".equals(tag)) {
          return new LayoutCommunityFunctionalModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_functional_module is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMTAB: {
        if ("layout/layout_custom_tab_0".equals(tag)) {
          return new LayoutCustomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERBODYGAME: {
        if ("layout/layout_discover_body_game_0".equals(tag)) {
          return new LayoutDiscoverBodyGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_body_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERBODYITEM: {
        if ("layout/layout_discover_body_item_0".equals(tag)) {
          return new LayoutDiscoverBodyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_body_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERBOTTOMGAME: {
        if ("layout/layout_discover_bottom_game_0".equals(tag)) {
          return new LayoutDiscoverBottomGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_bottom_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERBOTTOMITEM: {
        if ("layout/layout_discover_bottom_item_0".equals(tag)) {
          return new LayoutDiscoverBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERGAMEITEM: {
        if ("layout/layout_discover_game_item_0".equals(tag)) {
          return new LayoutDiscoverGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERHEADGAME: {
        if ("layout/layout_discover_head_game_0".equals(tag)) {
          return new LayoutDiscoverHeadGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_head_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERHEADITEM: {
        if ("layout/layout_discover_head_item_0".equals(tag)) {
          return new LayoutDiscoverHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIVE0E0E0: {
        if ("layout/layout_div_e0e0e0_0".equals(tag)) {
          return new LayoutDivE0e0e0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_e0e0e0 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIVF4F4F5: {
        if ("layout/layout_div_f4f4f5_0".equals(tag)) {
          return new LayoutDivF4f4f5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_f4f4f5 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNTIPSLOOPERMAIN: {
        if ("layout/layout_down_tips_looper_main_0".equals(tag)) {
          return new LayoutDownTipsLooperMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_down_tips_looper_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFINDGAMETIP: {
        if ("layout/layout_find_game_tip_0".equals(tag)) {
          return new LayoutFindGameTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_find_game_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIXATIONLOOPERTIPSITEM: {
        if ("layout/layout_fixation_looper_tips_item_0".equals(tag)) {
          return new LayoutFixationLooperTipsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixation_looper_tips_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEGIFTITEM: {
        if ("layout/layout_game_gift_item_0".equals(tag)) {
          return new LayoutGameGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM: {
        if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
          // Built from a View array like the other array-based cases; keep the wrapping if the
          // layout is regenerated, since its binding constructor expects an array of roots.
          return new LayoutGameInfoBottomRecommBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOCOMMENTIMGITEM: {
        if ("layout/layout_game_info_comment_img_item_0".equals(tag)) {
          return new LayoutGameInfoCommentImgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_comment_img_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOEXCLUSIVEWELFARE: {
        if ("layout/layout_game_info_exclusive_welfare_0".equals(tag)) {
          return new LayoutGameInfoExclusiveWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_exclusive_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOFORUM: {
        if ("layout/layout_game_info_forum_0".equals(tag)) {
          return new LayoutGameInfoForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOINCLUDE: {
        if ("layout/layout_game_info_include_0".equals(tag)) {
          return new LayoutGameInfoIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_include is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOINDEICATOR: {
        if ("layout/layout_game_info_indeicator_0".equals(tag)) {
          return new LayoutGameInfoIndeicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_indeicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOLANDBANNERIMG: {
        if ("layout/layout_game_info_land_banner_img_0".equals(tag)) {
          return new LayoutGameInfoLandBannerImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_land_banner_img is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFONEWONLINEWELFAREITEM: {
        if ("layout/layout_game_info_new_online_welfare_item_0".equals(tag)) {
          return new LayoutGameInfoNewOnlineWelfareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_new_online_welfare_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFONORMALTAG: {
        if ("layout/layout_game_info_normal_tag_0".equals(tag)) {
          return new LayoutGameInfoNormalTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_normal_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOONLINEWELFARE: {
        if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
          // Same array form as the other multi-root bindings in this block; passing the bare view
          // would not match that constructor.
          return new LayoutGameInfoOnlineWelfareBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOPLAYEVALUATE: {
        if ("layout/layout_game_info_play_evaluate_0".equals(tag)) {
          return new LayoutGameInfoPlayEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_play_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOPORTRAITBANNER: {
        if ("layout/layout_game_info_portrait_banner_0".equals(tag)) {
          return new LayoutGameInfoPortraitBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_portrait_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFORANKTAG: {
        if ("layout/layout_game_info_rank_tag_0".equals(tag)) {
          return new LayoutGameInfoRankTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_rank_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMERECOMMENDMSG: {
        if ("layout/layout_game_recommend_msg_0".equals(tag)) {
          return new LayoutGameRecommendMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_recommend_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMESERVERLISTITEM: {
        // The tag keeps the double underscore of the layout file name, so the string must match
        // that name exactly even though the constant and class names drop it.
        if ("layout/layout_game_server_list__item_0".equals(tag)) {
          return new LayoutGameServerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_server_list__item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMESHARE: {
        if ("layout/layout_game_share_0".equals(tag)) {
          return new LayoutGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOBANNERINDICATOR: {
        if ("layout/layout_gameinfo_banner_indicator_0".equals(tag)) {
          return new LayoutGameinfoBannerIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gameinfo_banner_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGLOBALREWARD: {
        if ("layout/layout_global_reward_0".equals(tag)) {
          return new LayoutGlobalRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_global_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTH5GAME: {
        if ("layout/layout_h5_game_0".equals(tag)) {
          return new LayoutH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTCOMMENTINDIVIDUALHORN: {
        if ("layout/layout_hot_comment_individual_horn_0".equals(tag)) {
          return new LayoutHotCommentIndividualHornBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_comment_individual_horn is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMUSERTITLE: {
        if ("layout/layout_item_user_title_0".equals(tag)) {
          return new LayoutItemUserTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEVELSYSTEM: {
        if ("layout/layout_level_system_0".equals(tag)) {
          return new LayoutLevelSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_system is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGERDIFFERENCECIRCLEDIALOG: {
        if ("layout/layout_manager_difference_circle_dialog_0".equals(tag)) {
          return new LayoutManagerDifferenceCircleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manager_difference_circle_dialog is invalid. Received: " + tag);
      }
    }
    // Only reached when internalId lies outside 351..400, for example when getDataBinder routes an
    // id that has no case here; callers then see null, the same result as an unknown layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing key in SparseIntArray yields 0, so only positive ids belong to this module;
    // anything else falls through to the final return of null, letting another mapper handle it.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch because every helper checks it against the expected layout
      // tag; a view without one cannot be matched to a variant.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view was not inflated as a data-binding layout, so this fails fast
        // instead of handing null to the per-layout checks.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into helper methods of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBinding201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding251To300(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBinding301To350(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBinding351To400(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBinding401To450(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return createBinding451To500(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the internal id maps to a bucket outside 0..9; with at most 497 internal
    // ids the highest bucket is (497 - 1) / 50 = 9.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a key here, so it short-circuits to 0, the same value used for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a tag that is not in the lookup is turned into 0,
    // meaning no layout in this module.
    return tmpVal == null ? 0 : tmpVal;
  }
}
