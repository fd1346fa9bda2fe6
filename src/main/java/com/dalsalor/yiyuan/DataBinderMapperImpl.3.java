package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendHalfActiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRelateGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleNameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShowpBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicHistoryBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVipPriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherApplyGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherV2BindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemXyflBindingImpl;

/**
 * This mapper maps layout ids to binding classes through one switch. Adding a layout means adding
 * a case with its tag literal and its binding constructor together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for internal layout ids 301..350 after checking the root view's tag.
    public final ViewDataBinding resolveLayoutBinding(DataBindingComponent component, View view, int layoutId,
        Object tag) {
        // Each case checks the tag before constructing anything, so a mismatch never leaves a
        // partly built binding. The id, the tag literal and the binding class in a case must all
        // name the same layout. Changing one without the others either throws on every inflation
        // or binds the wrong class.
        switch (layoutId) {
            case 301:
                // The literal comes first in equals, so a null tag fails the check and throws
                // instead of causing a NullPointerException. The "_0" suffix is part of the
                // expected tag, and the match is exact and case-sensitive.
                if (!"layout/item_recom_game_list_bottom_item_0".equals(tag)) {
                    // A wrong tag means the view was inflated from a different layout than the id
                    // claims. Throwing here stops a binding from being built over views it does
                    // not describe. The message includes the received value, which may be "null".
                    throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: "
                            + tag);
                }
                return new ItemRecomGameListBottomItemBindingImpl(component, view);
            case 302:
                if (!"layout/item_recommend_active_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_active_card is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendActiveCardBindingImpl(component, view);
            case 303:
                if (!"layout/item_recommend_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_banner is invalid. Received: " + tag);
                }
                return new ItemRecommendBannerBindingImpl(component, view);
            case 304:
                if (!"layout/item_recommend_circle_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_circle is invalid. Received: " + tag);
                }
                return new ItemRecommendCircleBindingImpl(component, view);
            case 305:
                if (!"layout/item_recommend_game_list_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_content is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendGameListContentBindingImpl(component, view);
            case 306:
                if (!"layout/item_recommend_game_list_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: "
                            + tag);
                }
                // Unlike its neighbours, this binding's constructor takes an array of root views,
                // so the single root is wrapped in a one-element array. Passing the bare view
                // would select a different constructor, or none at all.
                return new ItemRecommendGameListGameBindingImpl(component, new View[]{view});
            case 307:
                if (!"layout/item_recommend_game_list_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_title is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendGameListTitleBindingImpl(component, view);
            case 308:
                if (!"layout/item_recommend_half_active_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendHalfActiveBindingImpl(component, view);
            case 309:
                if (!"layout/item_recommend_image_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendImageBannerBindingImpl(component, view);
            case 310:
                if (!"layout/item_recommend_image_new_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendImageNewBannerBindingImpl(component, view);
            case 311:
                if (!"layout/item_recommend_single_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendSingleGameBindingImpl(component, view);
            case 312:
                if (!"layout/item_recommend_single_game_video_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendSingleGameVideoBindingImpl(component, view);
            case 313:
                if (!"layout/item_recommend_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_tip is invalid. Received: " + tag);
                }
                return new ItemRecommendTipBindingImpl(component, view);
            case 314:
                if (!"layout/item_recommend_video_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendVideoBannerBindingImpl(component, view);
            case 315:
                if (!"layout/item_recommend_video_new_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendVideoNewBannerBindingImpl(component, view);
            case 316:
                if (!"layout/item_red_envelope_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: "
                            + tag);
                }
                return new ItemRedEnvelopeDetailsBindingImpl(component, view);
            case 317:
                if (!"layout/item_relate_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
                }
                return new ItemRelateGameBindingImpl(component, view);
            case 318:
                if (!"layout/item_reserve_games_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
                }
                return new ItemReserveGamesBindingImpl(component, view);
            case 319:
                if (!"layout/item_role_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
                }
                return new ItemRoleNameBindingImpl(component, view);
            case 320:
                if (!"layout/item_role_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
                }
                return new ItemRoleSelectBindingImpl(component, view);
            case 321:
                if (!"layout/item_share_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
                }
                return new ItemShareGroupBindingImpl(component, view);
            case 322:
                if (!"layout/item_share_nim_game_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
                }
                return new ItemShareNimGameInfoBindingImpl(component, view);
            case 323:
                if (!"layout/item_showp_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
                }
                return new ItemShowpBindingImpl(component, view);
            case 324:
                if (!"layout/item_slide_card_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
                }
                return new ItemSlideCardContentBindingImpl(component, view);
            case 325:
                if (!"layout/item_sort_hot_recomm_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_sort_hot_recomm is invalid. Received: " + tag);
                }
                return new ItemSortHotRecommBindingImpl(component, view);
            case 326:
                if (!"layout/item_sort_normal_class_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_sort_normal_class_layout is invalid. Received: "
                            + tag);
                }
                return new ItemSortNormalClassLayoutBindingImpl(component, view);
            case 327:
                if (!"layout/item_sub_comment_add_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
                }
                return new ItemSubCommentAddImgBindingImpl(component, view);
            case 328:
                if (!"layout/item_swim_more_game_open_time_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: "
                            + tag);
                }
                return new ItemSwimMoreGameOpenTimeBindingImpl(component, view);
            case 329:
                if (!"layout/item_title_dialog_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
                }
                return new ItemTitleDialogBottomBindingImpl(component, view);
            case 330:
                if (!"layout/item_title_level_entrance_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: "
                            + tag);
                }
                return new ItemTitleLevelEntranceBindingImpl(component, view);
            case 331:
                if (!"layout/item_topic_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_topic_history is invalid. Received: " + tag);
                }
                return new ItemTopicHistoryBindingImpl(component, view);
            case 332:
                if (!"layout/item_topic_message_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
                }
                return new ItemTopicMessageBindingImpl(component, view);
            case 333:
                if (!"layout/item_topic_search_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_topic_search_view is invalid. Received: " + tag);
                }
                return new ItemTopicSearchViewBindingImpl(component, view);
            case 334:
                if (!"layout/item_video_topic_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
                }
                return new ItemVideoTopicBindingImpl(component, view);
            case 335:
                if (!"layout/item_vip_price_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
                }
                return new ItemVipPriceBindingImpl(component, view);
            case 336:
                if (!"layout/item_vote_add_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_vote_add_option is invalid. Received: " + tag);
                }
                return new ItemVoteAddOptionBindingImpl(component, view);
            case 337:
                if (!"layout/item_vote_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
                }
                return new ItemVoteOptionBindingImpl(component, view);
            case 338:
                if (!"layout/item_voucher_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
                }
                return new ItemVoucherBindingImpl(component, view);
            case 339:
                if (!"layout/item_voucher_apply_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_voucher_apply_game is invalid. Received: " + tag);
                }
                return new ItemVoucherApplyGameBindingImpl(component, view);
            case 340:
                if (!"layout/item_voucher_v2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_voucher_v2 is invalid. Received: " + tag);
                }
                return new ItemVoucherV2BindingImpl(component, view);
            case 341:
                if (!"layout/item_voucherdetail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
                }
                return new ItemVoucherdetailBindingImpl(component, view);
            case 342:
                if (!"layout/item_welfare_add_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
                }
                return new ItemWelfareAddImgBindingImpl(component, view);
            case 343:
                if (!"layout/item_welfare_apply_role_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_apply_role_select is invalid. Received: "
                            + tag);
                }
                return new ItemWelfareApplyRoleSelectBindingImpl(component, view);
            case 344:
                if (!"layout/item_welfare_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_content is invalid. Received: " + tag);
                }
                return new ItemWelfareContentBindingImpl(component, view);
            case 345:
                if (!"layout/item_welfare_detail_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
                }
                return new ItemWelfareDetailImgBindingImpl(component, view);
            case 346:
                if (!"layout/item_welfare_prize_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: "
                            + tag);
                }
                return new ItemWelfarePrizeContentBindingImpl(component, view);
            case 347:
                if (!"layout/item_welfare_prize_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
                }
                return new ItemWelfarePrizeTitleBindingImpl(component, view);
            case 348:
                if (!"layout/item_welfare_topic_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
                }
                return new ItemWelfareTopicBindingImpl(component, view);
            case 349:
                if (!"layout/item_wiki_individual_link_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_wiki_individual_link is invalid. Received: "
                            + tag);
                }
                return new ItemWikiIndividualLinkBindingImpl(component, view);
            // Ids run in the same order as the layout names. Cases 301..350 form one continuous
            // range with no gaps, so each id in it has exactly one case.
            case 350:
                if (!"layout/item_xyfl_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
                }
                return new ItemXyflBindingImpl(component, view);
            // Ids outside 301..350 fall through to null rather than throwing. The caller has to
            // treat null as "not handled here", so this method never signals an unknown id by
            // exception.
            default:
                return null;
        }
    }

}
