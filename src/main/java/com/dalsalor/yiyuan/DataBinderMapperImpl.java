/*
 * Turns inflated layout roots into data-binding objects for the layouts this mapper registers, and
 * answers the reverse lookups on tags and variable ids. A resource id goes through layoutIdLookup
 * to a local ordinal. getDataBinder then picks one of ten helpers by (ordinal - 1) / 50, and that
 * helper compares the root's tag with "layout/<name>_0" before it constructs the binding or
 * throws. A second getDataBinder overload builds ten layouts from an array of roots. getLayoutId,
 * convertBrIdToString and collectDependencies read LayoutIds.KEYS, InnerBrLookup.sKeys and a list
 * of four other modules' mappers. All three tables are filled once, at class initialisation, and
 * must agree with the switch cases.
 */
package com.dalsalor.yiyuan;

import android.util.SparseArray;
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
import com.dalsalor.yiyuan.databinding.LayoutSearchResultSectionBindingImpl;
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
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout resource id to a small ordinal, from 1 to 497. Each ordinal is
 * unique, with no gaps. The ids come from the R class of com.norteria.kapaiougdt00, not from this
 * class's own package. A layout must be looked up with the id from that R class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinal 1, the first label in createBinding1To50. The static block puts the literal 1 for
   * R.layout.a_sdk_at_tips_pull, not this constant, so the table and the case label are tied only
   * by equal values. Changing this number alone would leave the layout matched by no label.
   * getDataBinder would then pass the lookup's > 0 test, read the tag and still return null for
   * it.
   */
  private static final int LAYOUT_A_SDK_AT_TIPS_PULL = 1;

  private static final int LAYOUT_ACT_BALANCE_VOUCHER_DETAIL = 2;

  private static final int LAYOUT_ACT_CLOUD_ON_HOOK = 3;

  private static final int LAYOUT_ACT_COUPON_LIST = 4;

  /**
   * Value 5 links three things: the put for R.layout.act_edit_post, this case label, and the tag
   * "layout/act_edit_post_0" checked under it. The constant joins words that the layout name
   * separates with underscores. That has no effect, because only the number takes part in
   * dispatch, and only the tag string has to match the resource name exactly.
   */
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

  /**
   * act_nim_chart_room_v2 takes 17, directly after act_nim_chart_room at 16. These constants are
   * case labels of one switch, so Java refuses to compile two of them with the same value, which
   * catches a duplicated ordinal inside this block. It does not catch a clash with the literal
   * labels in other helpers, because those are separate switches.
   */
  private static final int LAYOUT_ACT_NIMCHARTROOMV2 = 17;

  private static final int LAYOUT_ACT_TOPICHISTORY = 18;

  /**
   * act_topic_parent takes 19 and act_topic_parent2 takes 20, in the order of the static block,
   * not the order of the imports, where the Parent2 class comes first. The numbers in the puts and
   * the labels, not import order, decide which case serves which layout.
   */
  private static final int LAYOUT_ACT_TOPICPARENT = 19;

  private static final int LAYOUT_ACT_TOPICPARENT2 = 20;

  private static final int LAYOUT_ACT_VOTE = 21;

  /**
   * Ordinals 22 through 47 belong to activity_ layouts. The prefix in the constant names has no
   * effect on routing: every ordinal from 1 to 50, whatever its name, gives (n - 1) / 50 = 0 and
   * is handled by createBinding1To50.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 22;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 23;

  private static final int LAYOUT_ACTIVITYCOMMUNITYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYCOMMUNITYTOPICSEARCH = 25;

  private static final int LAYOUT_ACTIVITYDISCOVERPAGER = 26;

  private static final int LAYOUT_ACTIVITYDZHF = 27;

  private static final int LAYOUT_ACTIVITYGAMERSCIRCLE = 28;

  private static final int LAYOUT_ACTIVITYJOINREBATEINFO = 29;

  /**
   * activity_main has ordinal 30. Worked route: getDataBinder receives R.layout.activity_main,
   * layoutIdLookup returns 30, and (30 - 1) / 50 = 0 in integer division selects
   * createBinding1To50. That method matches this label and, for a root tagged
   * "layout/activity_main_0", returns a new ActivityMainBindingImpl; any other tag throws
   * IllegalArgumentException.
   */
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

  /**
   * 47, for activity_wechat_web_pay, is the last activity_ ordinal. The three that follow, 48 to
   * 50, have other prefixes and still fall into the first block because of their numbers.
   */
  private static final int LAYOUT_ACTIVITYWECHATWEBPAY = 47;

  private static final int LAYOUT_CARDNEWGAME = 48;

  private static final int LAYOUT_COMMONREDENVELOPELAYOUT = 49;

  /**
   * 50 closes the first block: (50 - 1) / 50 = 0 still selects createBinding1To50, while 51 gives
   * 50 / 50 = 1 and goes to createBinding51To100. A constant above 50 used as a label in
   * createBinding1To50 would compile but never be reached, because the dispatcher sends that
   * ordinal to another helper first.
   */
  private static final int LAYOUT_COMMUNITYREPLYBOTTOMBUTTONLAYOUT = 50;

  /**
   * Named constants resume at 351; ordinals 51 through 350 appear only as number literals in their
   * helpers' case labels. 351 gives (351 - 1) / 50 = 7, which selects createBinding351To400, the
   * helper whose labels are the constants from here to 400.
   */
  private static final int LAYOUT_LAYOUTBANNERCARDVIDEOVIEW = 351;

  private static final int LAYOUT_LAYOUTBEHAVIORMANAGER = 352;

  private static final int LAYOUT_LAYOUTBOTTOMEMOJIREPLY = 353;

  /**
   * 354 is used twice. It is this constant in createBinding351To400, where the single root is
   * wrapped in a one-element array, and the literal 354 in the View[] overload of getDataBinder.
   * Both must equal the value put for R.layout.layout_cancel_ok, or one of the two paths stops
   * finding the layout.
   */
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

  /**
   * 366, layout_discover_body_item, sits among seven layout_discover_ ordinals, 365 to 371. They
   * differ only by name, and each case must keep the tag that spells its own layout, since tags
   * are compared as whole strings.
   */
  private static final int LAYOUT_LAYOUTDISCOVERBODYITEM = 366;

  private static final int LAYOUT_LAYOUTDISCOVERBOTTOMGAME = 367;

  private static final int LAYOUT_LAYOUTDISCOVERBOTTOMITEM = 368;

  private static final int LAYOUT_LAYOUTDISCOVERGAMEITEM = 369;

  private static final int LAYOUT_LAYOUTDISCOVERHEADGAME = 370;

  private static final int LAYOUT_LAYOUTDISCOVERHEADITEM = 371;

  /**
   * 372 and 373 belong to layout_div_e0e0e0 and layout_div_f4f4f5. The letters after "div_" are
   * part of the resource names and of the tags compared in createBinding351To400. The class names
   * keep them too, as LayoutDivE0e0e0BindingImpl and LayoutDivF4f4f5BindingImpl.
   */
  private static final int LAYOUT_LAYOUTDIVE0E0E0 = 372;

  private static final int LAYOUT_LAYOUTDIVF4F4F5 = 373;

  private static final int LAYOUT_LAYOUTDOWNTIPSLOOPERMAIN = 374;

  private static final int LAYOUT_LAYOUTFINDGAMETIP = 375;

  private static final int LAYOUT_LAYOUTFIXATIONLOOPERTIPSITEM = 376;

  private static final int LAYOUT_LAYOUTGAMEGIFTITEM = 377;

  /**
   * 378, layout_game_info_bottom_recomm, is reached by both getDataBinder overloads: here through
   * a one-element array, and in the View[] overload through the literal 378 with the caller's
   * whole array. Both must stay equal to the value put in layoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM = 378;

  private static final int LAYOUT_LAYOUTGAMEINFOCOMMENTIMGITEM = 379;

  private static final int LAYOUT_LAYOUTGAMEINFOEXCLUSIVEWELFARE = 380;

  private static final int LAYOUT_LAYOUTGAMEINFOFORUM = 381;

  private static final int LAYOUT_LAYOUTGAMEINFOINCLUDE = 382;

  private static final int LAYOUT_LAYOUTGAMEINFOINDEICATOR = 383;

  private static final int LAYOUT_LAYOUTGAMEINFOLANDBANNERIMG = 384;

  private static final int LAYOUT_LAYOUTGAMEINFONEWONLINEWELFAREITEM = 385;

  private static final int LAYOUT_LAYOUTGAMEINFONORMALTAG = 386;

  /**
   * 387, layout_game_info_online_welfare, is another layout with an array constructor. The View[]
   * overload repeats 387 as a literal, and both paths build
   * LayoutGameInfoOnlineWelfareBindingImpl.
   */
  private static final int LAYOUT_LAYOUTGAMEINFOONLINEWELFARE = 387;

  private static final int LAYOUT_LAYOUTGAMEINFOPLAYEVALUATE = 388;

  private static final int LAYOUT_LAYOUTGAMEINFOPORTRAITBANNER = 389;

  private static final int LAYOUT_LAYOUTGAMEINFORANKTAG = 390;

  private static final int LAYOUT_LAYOUTGAMERECOMMENDMSG = 391;

  /**
   * 392 is for layout_game_server_list__item, whose resource name has a double underscore. The
   * constant and the class LayoutGameServerListItemBindingImpl drop it. The tag compared in the
   * switch and the key in LayoutIds.KEYS keep both underscores, so a tag written with one
   * underscore would be rejected.
   */
  private static final int LAYOUT_LAYOUTGAMESERVERLISTITEM = 392;

  private static final int LAYOUT_LAYOUTGAMESHARE = 393;

  /**
   * 394 maps R.layout.layout_gameinfo_banner_indicator. The tag compared under this label is
   * "layout/layout_gameinfo_banner_indicator_0", with no underscore between game and info, unlike
   * the layout_game_info_ tags of the surrounding ordinals.
   */
  private static final int LAYOUT_LAYOUTGAMEINFOBANNERINDICATOR = 394;

  private static final int LAYOUT_LAYOUTGLOBALREWARD = 395;

  /**
   * 396, layout_h5_game. The tag checked under this label is "layout/layout_h5_game_0" and the
   * class is LayoutH5GameBindingImpl; the digit stays in the name, the tag and the class.
   */
  private static final int LAYOUT_LAYOUTH5GAME = 396;

  private static final int LAYOUT_LAYOUTHOTCOMMENTINDIVIDUALHORN = 397;

  private static final int LAYOUT_LAYOUTITEMUSERTITLE = 398;

  private static final int LAYOUT_LAYOUTLEVELSYSTEM = 399;

  /**
   * 400 closes the named block: (400 - 1) / 50 = 7 keeps it in createBinding351To400. 401 gives
   * 400 / 50 = 8 and goes to createBinding401To450, where the labels are literals again.
   */
  private static final int LAYOUT_LAYOUTMANAGERDIFFERENCECIRCLEDIALOG = 400;

  /**
   * Keys are R.layout resource ids; values are the ordinals the helper switches use.
   * SparseIntArray keeps keys sorted, finds them by binary search, and returns 0 from get for a
   * key it does not hold. No ordinal here is 0, so getDataBinder reads 0 as a layout this mapper
   * does not bind. The 497 passed in is only the starting capacity: 498 pairs are put below, and
   * the array grows for the last one.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(497);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // reads it. Worked route for this entry: R.layout.a_sdk_at_tips_pull gives 1, (1 - 1) / 50 = 0
    // selects createBinding1To50, and the label LAYOUT_A_SDK_AT_TIPS_PULL, also 1, handles it.
    layoutIdLookup.put(R.layout.a_sdk_at_tips_pull, 1);
    layoutIdLookup.put(R.layout.act_balance_voucher_detail, 2);
    layoutIdLookup.put(R.layout.act_cloud_on_hook, 3);
    layoutIdLookup.put(R.layout.act_coupon_list, 4);
    layoutIdLookup.put(R.layout.act_edit_post, 5);
    layoutIdLookup.put(R.layout.act_emoji_collect_manager, 6);
    layoutIdLookup.put(R.layout.act_emoji_detail, 7);
    layoutIdLookup.put(R.layout.act_full_advertising, 8);
    layoutIdLookup.put(R.layout.act_game_info_tag, 9);
    layoutIdLookup.put(R.layout.act_game_rank_info_tag, 10);
    layoutIdLookup.put(R.layout.act_group_games, 11);
    layoutIdLookup.put(R.layout.act_group_nick_setting, 12);
    layoutIdLookup.put(R.layout.act_message_replay, 13);
    layoutIdLookup.put(R.layout.act_my_group, 14);
    layoutIdLookup.put(R.layout.act_nim_chart_community, 15);
    layoutIdLookup.put(R.layout.act_nim_chart_room, 16);
    layoutIdLookup.put(R.layout.act_nim_chart_room_v2, 17);
    layoutIdLookup.put(R.layout.act_topic_history, 18);
    layoutIdLookup.put(R.layout.act_topic_parent, 19);
    layoutIdLookup.put(R.layout.act_topic_parent2, 20);
    layoutIdLookup.put(R.layout.act_vote, 21);
    layoutIdLookup.put(R.layout.activity_account_safe, 22);
    layoutIdLookup.put(R.layout.activity_classify, 23);
    layoutIdLookup.put(R.layout.activity_community_detail, 24);
    layoutIdLookup.put(R.layout.activity_community_topic_search, 25);
    layoutIdLookup.put(R.layout.activity_discover_pager, 26);
    layoutIdLookup.put(R.layout.activity_dzhf, 27);
    layoutIdLookup.put(R.layout.activity_gamers_circle, 28);
    layoutIdLookup.put(R.layout.activity_join_rebate_info, 29);
    // Each put pairs one resource id with one ordinal. If two R.layout fields held the same id,
    // the later put would replace the earlier ordinal. The helper's tag check would then reject
    // roots of the first layout with IllegalArgumentException instead of binding them.
    layoutIdLookup.put(R.layout.activity_main, 30);
    layoutIdLookup.put(R.layout.activity_message, 31);
    layoutIdLookup.put(R.layout.activity_message_assistant, 32);
    layoutIdLookup.put(R.layout.activity_message_center, 33);
    layoutIdLookup.put(R.layout.activity_message_detail, 34);
    layoutIdLookup.put(R.layout.activity_message_interactive, 35);
    layoutIdLookup.put(R.layout.activity_message_official, 36);
    layoutIdLookup.put(R.layout.activity_message_setting, 37);
    layoutIdLookup.put(R.layout.activity_new_game_topic, 38);
    layoutIdLookup.put(R.layout.activity_new_open_ser, 39);
    layoutIdLookup.put(R.layout.activity_personal_center, 40);
    layoutIdLookup.put(R.layout.activity_red_envelope_details, 41);
    layoutIdLookup.put(R.layout.activity_search, 42);
    layoutIdLookup.put(R.layout.activity_setting, 43);
    layoutIdLookup.put(R.layout.activity_setting_server_notfy, 44);
    layoutIdLookup.put(R.layout.activity_splash, 45);
    layoutIdLookup.put(R.layout.activity_userinfo, 46);
    layoutIdLookup.put(R.layout.activity_wechat_web_pay, 47);
    layoutIdLookup.put(R.layout.card_new_game, 48);
    layoutIdLookup.put(R.layout.common_red_envelope_layout, 49);
    // community_reply_bottom_button_layout, 50, is the last ordinal createBinding1To50 serves,
    // since (50 - 1) / 50 = 0.
    layoutIdLookup.put(R.layout.community_reply_bottom_button_layout, 50);
    // 51 opens the second block: (51 - 1) / 50 = 1 selects createBinding51To100, where the label
    // is the literal 51 and the expected tag is "layout/dialog_account_switch_0". From here to 350
    // no named constant stands beside the literal, so this number and that label must be edited
    // together.
    layoutIdLookup.put(R.layout.dialog_account_switch, 51);
    layoutIdLookup.put(R.layout.dialog_act_launch_game, 52);
    layoutIdLookup.put(R.layout.dialog_bottomhead, 53);
    layoutIdLookup.put(R.layout.dialog_chat_activity, 54);
    layoutIdLookup.put(R.layout.dialog_chat_slide_gude_layout, 55);
    layoutIdLookup.put(R.layout.dialog_choice_mode_picker, 56);
    layoutIdLookup.put(R.layout.dialog_classify_pager_all_tag, 57);
    layoutIdLookup.put(R.layout.dialog_cloud_on_hook_game_list, 58);
    layoutIdLookup.put(R.layout.dialog_cloud_welfare_time, 59);
    layoutIdLookup.put(R.layout.dialog_comment, 60);
    layoutIdLookup.put(R.layout.dialog_comment_has_gfit, 61);
    layoutIdLookup.put(R.layout.dialog_common, 62);
    layoutIdLookup.put(R.layout.dialog_common_alert, 63);
    layoutIdLookup.put(R.layout.dialog_common_share, 64);
    layoutIdLookup.put(R.layout.dialog_common_tip_know, 65);
    layoutIdLookup.put(R.layout.dialog_community_notice, 66);
    layoutIdLookup.put(R.layout.dialog_complete_new_user_task, 67);
    layoutIdLookup.put(R.layout.dialog_fullscreen_video, 68);
    layoutIdLookup.put(R.layout.dialog_game_info_old_online_welfare, 69);
    layoutIdLookup.put(R.layout.dialog_game_info_open_service, 70);
    layoutIdLookup.put(R.layout.dialog_game_introduct, 71);
    layoutIdLookup.put(R.layout.dialog_get_new_user_gift, 72);
    layoutIdLookup.put(R.layout.dialog_launch_game, 73);
    layoutIdLookup.put(R.layout.dialog_logout_confirm, 74);
    layoutIdLookup.put(R.layout.dialog_member_title_card, 75);
    layoutIdLookup.put(R.layout.dialog_not_join_game, 76);
    layoutIdLookup.put(R.layout.dialog_open_red_packet, 77);
    layoutIdLookup.put(R.layout.dialog_permission_audio_setting, 78);
    layoutIdLookup.put(R.layout.dialog_permission_auth, 79);
    layoutIdLookup.put(R.layout.dialog_playing_h5_game, 80);
    layoutIdLookup.put(R.layout.dialog_protocol_update, 81);
    layoutIdLookup.put(R.layout.dialog_question, 82);
    layoutIdLookup.put(R.layout.dialog_recharge_gift, 83);
    layoutIdLookup.put(R.layout.dialog_reserve_bind_tip, 84);
    layoutIdLookup.put(R.layout.dialog_reserve_game_tip, 85);
    // dialog_result_648_gift gets 86: (86 - 1) / 50 = 1, so createBinding51To100 handles it and
    // builds DialogResult648GiftBindingImpl when the tag is "layout/dialog_result_648_gift_0". The
    // digits belong to the resource name and the tag; nothing here reads them as a number.
    layoutIdLookup.put(R.layout.dialog_result_648_gift, 86);
    layoutIdLookup.put(R.layout.dialog_result_red_packet, 87);
    layoutIdLookup.put(R.layout.dialog_sdk_back, 88);
    layoutIdLookup.put(R.layout.dialog_select_account, 89);
    layoutIdLookup.put(R.layout.dialog_select_role, 90);
    layoutIdLookup.put(R.layout.dialog_set_bubble, 91);
    layoutIdLookup.put(R.layout.dialog_set_signature, 92);
    layoutIdLookup.put(R.layout.dialog_shape_to_group, 93);
    layoutIdLookup.put(R.layout.dialog_share_app, 94);
    layoutIdLookup.put(R.layout.dialog_share_group, 95);
    layoutIdLookup.put(R.layout.dialog_share_group_status, 96);
    layoutIdLookup.put(R.layout.dialog_single_title, 97);
    layoutIdLookup.put(R.layout.dialog_small_game_gift_code, 98);
    layoutIdLookup.put(R.layout.dialog_splash, 99);
    // dialog_tip_enter_small_game, 100, is the last ordinal of the second block: (100 - 1) / 50 =
    // 1.
    layoutIdLookup.put(R.layout.dialog_tip_enter_small_game, 100);
    // 101 gives (101 - 1) / 50 = 2 and moves to createBinding101To150, although this is still a
    // dialog_ layout; the helper is chosen by number alone.
    layoutIdLookup.put(R.layout.dialog_tip_permission_setting, 101);
    layoutIdLookup.put(R.layout.dialog_un_support_game, 102);
    layoutIdLookup.put(R.layout.dialog_version_welfare, 103);
    layoutIdLookup.put(R.layout.dialog_vote_date_picker, 104);
    layoutIdLookup.put(R.layout.dialog_welfare_apply_account_select, 105);
    layoutIdLookup.put(R.layout.dialog_welfare_apply_role_select, 106);
    // The dialog_ run ends at 106 and counting continues without gaps. Giving two resource ids the
    // same ordinal would send both to one case, and roots of the second layout would then fail
    // that case's tag check with IllegalArgumentException.
    layoutIdLookup.put(R.layout.emoji_sys_model_item, 107);
    layoutIdLookup.put(R.layout.f_showpre, 108);
    layoutIdLookup.put(R.layout.float_down_view, 109);
    layoutIdLookup.put(R.layout.float_small_game, 110);
    layoutIdLookup.put(R.layout.float_view_game_downloading, 111);
    layoutIdLookup.put(R.layout.float_view_game_install_tip, 112);
    layoutIdLookup.put(R.layout.float_view_online_game, 113);
    layoutIdLookup.put(R.layout.float_web_game_entrance, 114);
    layoutIdLookup.put(R.layout.fragment_choice_game, 115);
    layoutIdLookup.put(R.layout.fragment_choiceness_item, 116);
    layoutIdLookup.put(R.layout.fragment_classify_tag, 117);
    layoutIdLookup.put(R.layout.fragment_community_article, 118);
    layoutIdLookup.put(R.layout.fragment_community_circle, 119);
    layoutIdLookup.put(R.layout.fragment_community_detail, 120);
    layoutIdLookup.put(R.layout.fragment_community_detail_content, 121);
    layoutIdLookup.put(R.layout.fragment_community_forum, 122);
    layoutIdLookup.put(R.layout.fragment_community_main, 123);
    layoutIdLookup.put(R.layout.fragment_daily_post, 124);
    layoutIdLookup.put(R.layout.fragment_discover_layout, 125);
    layoutIdLookup.put(R.layout.fragment_game_info, 126);
    layoutIdLookup.put(R.layout.fragment_game_reserve, 127);
    layoutIdLookup.put(R.layout.fragment_gift_detail, 128);
    layoutIdLookup.put(R.layout.fragment_gift_list, 129);
    // fragment_home_4 gets 130, and (130 - 1) / 50 = 2 selects createBinding101To150. Its tag is
    // "layout/fragment_home_4_0": the "_4" belongs to the name, and only the trailing "_0" is the
    // suffix shared by every tag this class accepts.
    layoutIdLookup.put(R.layout.fragment_home_4, 130);
    layoutIdLookup.put(R.layout.fragment_logout_apply, 131);
    layoutIdLookup.put(R.layout.fragment_logout_confirm, 132);
    layoutIdLookup.put(R.layout.fragment_logout_result, 133);
    layoutIdLookup.put(R.layout.fragment_money_card, 134);
    layoutIdLookup.put(R.layout.fragment_my_2, 135);
    layoutIdLookup.put(R.layout.fragment_new_fan, 136);
    layoutIdLookup.put(R.layout.fragment_new_topic_full, 137);
    layoutIdLookup.put(R.layout.fragment_personal_files, 138);
    layoutIdLookup.put(R.layout.fragment_recommend_main, 139);
    layoutIdLookup.put(R.layout.fragment_start_vip, 140);
    layoutIdLookup.put(R.layout.fragment_strategy_post, 141);
    layoutIdLookup.put(R.layout.fragment_topic, 142);
    layoutIdLookup.put(R.layout.fragment_topic_full, 143);
    layoutIdLookup.put(R.layout.fragment_topic_full_root, 144);
    layoutIdLookup.put(R.layout.game_info_comment_img, 145);
    layoutIdLookup.put(R.layout.game_info_rank_tag_game_item, 146);
    layoutIdLookup.put(R.layout.game_info_tag_game_item, 147);
    layoutIdLookup.put(R.layout.gameinfo_advertisement, 148);
    layoutIdLookup.put(R.layout.gameinfo_comment, 149);
    // gameinfo_info_v2, 150, is the last ordinal createBinding101To150 serves: (150 - 1) / 50 = 2.
    layoutIdLookup.put(R.layout.gameinfo_info_v2, 150);
    // 151 gives 150 / 50 = 3 and goes to createBinding151To200. That helper ends its switch with a
    // default branch rather than a trailing return, and both forms return null for an unmatched
    // ordinal.
    layoutIdLookup.put(R.layout.gameinfo_item, 151);
    layoutIdLookup.put(R.layout.gameinfo_item_score, 152);
    layoutIdLookup.put(R.layout.gameinfo_item_score_game_label, 153);
    layoutIdLookup.put(R.layout.gameinfo_item_transfer, 154);
    layoutIdLookup.put(R.layout.gameinfo_sublayout, 155);
    layoutIdLookup.put(R.layout.gameinfo_sublayout_v2, 156);
    layoutIdLookup.put(R.layout.gameinfo_top_bar_v2, 157);
    // gamers_circle_title_layout gets 158, one of ten ordinals the View[] overload of
    // getDataBinder also handles. For a single root, createBinding151To200 wraps the view in a
    // one-element array and calls the same array constructor of
    // GamersCircleTitleLayoutBindingImpl.
    layoutIdLookup.put(R.layout.gamers_circle_title_layout, 158);
    layoutIdLookup.put(R.layout.image_forum_admin, 159);
    layoutIdLookup.put(R.layout.include_nim_login, 160);
    layoutIdLookup.put(R.layout.include_red_envelope_coin, 161);
    layoutIdLookup.put(R.layout.include_red_envelope_score, 162);
    layoutIdLookup.put(R.layout.include_red_envelope_voucher, 163);
    layoutIdLookup.put(R.layout.item_account_select, 164);
    layoutIdLookup.put(R.layout.item_advert, 165);
    layoutIdLookup.put(R.layout.item_article_img, 166);
    layoutIdLookup.put(R.layout.item_balance_voucher_detail, 167);
    layoutIdLookup.put(R.layout.item_chart_bubble_dress, 168);
    layoutIdLookup.put(R.layout.item_chat_activity, 169);
    layoutIdLookup.put(R.layout.item_chat_activity_red_packet, 170);
    layoutIdLookup.put(R.layout.item_chat_community_top, 171);
    layoutIdLookup.put(R.layout.item_class_layout, 172);
    layoutIdLookup.put(R.layout.item_class_layout_top, 173);
    layoutIdLookup.put(R.layout.item_class_selected_layout, 174);
    layoutIdLookup.put(R.layout.item_classify_nav_card_content_layout, 175);
    layoutIdLookup.put(R.layout.item_classify_nav_card_layout, 176);
    layoutIdLookup.put(R.layout.item_classify_tag, 177);
    layoutIdLookup.put(R.layout.item_classify_tag_title, 178);
    layoutIdLookup.put(R.layout.item_cloud_devices_indicator, 179);
    layoutIdLookup.put(R.layout.item_cloud_game, 180);
    layoutIdLookup.put(R.layout.item_cloud_on_hook, 181);
    layoutIdLookup.put(R.layout.item_cloud_search_game, 182);
    layoutIdLookup.put(R.layout.item_comment_add_img, 183);
    layoutIdLookup.put(R.layout.item_common_share, 184);
    layoutIdLookup.put(R.layout.item_community_article, 185);
    layoutIdLookup.put(R.layout.item_community_article_img, 186);
    layoutIdLookup.put(R.layout.item_community_article_vote, 187);
    layoutIdLookup.put(R.layout.item_community_banner, 188);
    layoutIdLookup.put(R.layout.item_community_banner_indicator, 189);
    layoutIdLookup.put(R.layout.item_community_circle, 190);
    layoutIdLookup.put(R.layout.item_community_detail_content_pic, 191);
    layoutIdLookup.put(R.layout.item_community_nim, 192);
    layoutIdLookup.put(R.layout.item_community_notice, 193);
    layoutIdLookup.put(R.layout.item_custom_nim_common, 194);
    layoutIdLookup.put(R.layout.item_custom_nim_link_msg, 195);
    layoutIdLookup.put(R.layout.item_custom_rich_text_msg, 196);
    layoutIdLookup.put(R.layout.item_custom_wiki_individual, 197);
    layoutIdLookup.put(R.layout.item_dzhf, 198);
    layoutIdLookup.put(R.layout.item_edit_daily_img_add, 199);
    // item_edit_daily_img_img, 200, ends the fourth block: (200 - 1) / 50 = 3.
    layoutIdLookup.put(R.layout.item_edit_daily_img_img, 200);
    // 201 gives 200 / 50 = 4 and is served by createBinding201To250.
    layoutIdLookup.put(R.layout.item_edit_recommend_community, 201);
    layoutIdLookup.put(R.layout.item_edit_top_community, 202);
    layoutIdLookup.put(R.layout.item_edit_top_placeholder, 203);
    layoutIdLookup.put(R.layout.item_emoji_common, 204);
    layoutIdLookup.put(R.layout.item_emoji_list_manger, 205);
    layoutIdLookup.put(R.layout.item_enter_group_tip, 206);
    layoutIdLookup.put(R.layout.item_expend_more, 207);
    layoutIdLookup.put(R.layout.item_focus_game, 208);
    layoutIdLookup.put(R.layout.item_forum_community_top, 209);
    layoutIdLookup.put(R.layout.item_game_accont, 210);
    layoutIdLookup.put(R.layout.item_game_comment_img, 211);
    layoutIdLookup.put(R.layout.item_game_community_content, 212);
    layoutIdLookup.put(R.layout.item_game_info_new_banner_video, 213);
    layoutIdLookup.put(R.layout.item_game_questions, 214);
    layoutIdLookup.put(R.layout.item_game_recommend_tag, 215);
    layoutIdLookup.put(R.layout.item_game_reserve, 216);
    layoutIdLookup.put(R.layout.item_game_reserve_title, 217);
    layoutIdLookup.put(R.layout.item_game_server, 218);
    layoutIdLookup.put(R.layout.item_game_server_content, 219);
    layoutIdLookup.put(R.layout.item_game_tag, 220);
    layoutIdLookup.put(R.layout.item_game_topic, 221);
    layoutIdLookup.put(R.layout.item_game_topic_header, 222);
    layoutIdLookup.put(R.layout.item_game_topic_top, 223);
    layoutIdLookup.put(R.layout.item_game_welfare_content, 224);
    layoutIdLookup.put(R.layout.item_game_welfare_title, 225);
    layoutIdLookup.put(R.layout.item_gameinfo_comment, 226);
    layoutIdLookup.put(R.layout.item_gameinfo_replay, 227);
    // item_gift takes 228 and item_gift1 takes 229 here, though the import list names
    // ItemGift1BindingImpl first. Case 228 in createBinding201To250 checks "layout/item_gift_0"
    // and case 229 checks "layout/item_gift1_0". The numbers in this block, not import order,
    // decide which case serves which layout.
    layoutIdLookup.put(R.layout.item_gift, 228);
    // item_gift1's tag is "layout/item_gift1_0", with no underscore before the 1. Because the
    // comparison covers the whole string, it cannot be confused with item_gift's tag in either
    // direction.
    layoutIdLookup.put(R.layout.item_gift1, 229);
    layoutIdLookup.put(R.layout.item_gift_detail_code, 230);
    layoutIdLookup.put(R.layout.item_head_frame_dress, 231);
    layoutIdLookup.put(R.layout.item_home_express, 232);
    layoutIdLookup.put(R.layout.item_hot_search, 233);
    layoutIdLookup.put(R.layout.item_img, 234);
    layoutIdLookup.put(R.layout.item_import_game_welfare_content, 235);
    layoutIdLookup.put(R.layout.item_interactive, 236);
    layoutIdLookup.put(R.layout.item_interactive_new, 237);
    layoutIdLookup.put(R.layout.item_label_normal, 238);
    layoutIdLookup.put(R.layout.item_medal, 239);
    layoutIdLookup.put(R.layout.item_member_title, 240);
    layoutIdLookup.put(R.layout.item_message, 241);
    layoutIdLookup.put(R.layout.item_message_assistant, 242);
    layoutIdLookup.put(R.layout.item_message_center, 243);
    layoutIdLookup.put(R.layout.item_message_replay, 244);
    layoutIdLookup.put(R.layout.item_message_setting, 245);
    layoutIdLookup.put(R.layout.item_money_card_purchase_price, 246);
    layoutIdLookup.put(R.layout.item_money_card_sign_in, 247);
    layoutIdLookup.put(R.layout.item_mute_time, 248);
    layoutIdLookup.put(R.layout.item_my_circle, 249);
    // item_my_follow_games, 250, closes the fifth block: (250 - 1) / 50 = 4.
    layoutIdLookup.put(R.layout.item_my_follow_games, 250);
    // 251 gives 250 / 50 = 5 and goes to createBinding251To300, which names its parameter
    // internalId instead of layoutId; the value passed is the same ordinal.
    layoutIdLookup.put(R.layout.item_my_following_member, 251);
    layoutIdLookup.put(R.layout.item_my_game_info, 252);
    // item_my_game_top_merge (253) and my_game_top_merge (433) are separate layouts with separate
    // resource ids, tags and classes, ItemMyGameTopMergeBindingImpl and MyGameTopMergeBindingImpl.
    // They land in different helpers, createBinding251To300 and createBinding401To450.
    layoutIdLookup.put(R.layout.item_my_game_top_merge, 253);
    layoutIdLookup.put(R.layout.item_my_gift, 254);
    layoutIdLookup.put(R.layout.item_my_module, 255);
    layoutIdLookup.put(R.layout.item_my_option, 256);
    layoutIdLookup.put(R.layout.item_myvoucher, 257);
    layoutIdLookup.put(R.layout.item_new_fan, 258);
    layoutIdLookup.put(R.layout.item_new_game_card, 259);
    layoutIdLookup.put(R.layout.item_new_game_sub_card, 260);
    layoutIdLookup.put(R.layout.item_new_game_video_sub_card, 261);
    layoutIdLookup.put(R.layout.item_new_select_class_layout, 262);
    layoutIdLookup.put(R.layout.item_new_user_gift, 263);
    layoutIdLookup.put(R.layout.item_nim_active_member, 264);
    layoutIdLookup.put(R.layout.item_nim_question, 265);
    layoutIdLookup.put(R.layout.item_nim_tab_tip, 266);
    layoutIdLookup.put(R.layout.item_official, 267);
    layoutIdLookup.put(R.layout.item_official_choice_card, 268);
    layoutIdLookup.put(R.layout.item_one_game_all_image, 269);
    layoutIdLookup.put(R.layout.item_one_game_all_video, 270);
    layoutIdLookup.put(R.layout.item_open_service, 271);
    layoutIdLookup.put(R.layout.item_open_service_game, 272);
    layoutIdLookup.put(R.layout.item_open_service_layout, 273);
    layoutIdLookup.put(R.layout.item_opentest_layout, 274);
    layoutIdLookup.put(R.layout.item_paging_footer, 275);
    layoutIdLookup.put(R.layout.item_personal_article, 276);
    layoutIdLookup.put(R.layout.item_personal_comment, 277);
    layoutIdLookup.put(R.layout.item_personal_community_base_layout, 278);
    layoutIdLookup.put(R.layout.item_personal_community_collect_layout, 279);
    layoutIdLookup.put(R.layout.item_personal_files_group, 280);
    layoutIdLookup.put(R.layout.item_personal_files_play, 281);
    layoutIdLookup.put(R.layout.item_personal_game_collect_layout, 282);
    layoutIdLookup.put(R.layout.item_personal_label_layout, 283);
    layoutIdLookup.put(R.layout.item_personal_medal_layout, 284);
    layoutIdLookup.put(R.layout.item_personal_replay_layout, 285);
    layoutIdLookup.put(R.layout.item_personal_tag, 286);
    layoutIdLookup.put(R.layout.item_personal_vote_layout, 287);
    layoutIdLookup.put(R.layout.item_personal_wiki_collect_layout, 288);
    layoutIdLookup.put(R.layout.item_personal_wiki_tag, 289);
    layoutIdLookup.put(R.layout.item_playing_h5_game, 290);
    layoutIdLookup.put(R.layout.item_playing_icon, 291);
    layoutIdLookup.put(R.layout.item_pop_comment, 292);
    layoutIdLookup.put(R.layout.item_post_category, 293);
    layoutIdLookup.put(R.layout.item_post_category_header, 294);
    layoutIdLookup.put(R.layout.item_rank_card, 295);
    layoutIdLookup.put(R.layout.item_rank_game, 296);
    layoutIdLookup.put(R.layout.item_rank_group, 297);
    layoutIdLookup.put(R.layout.item_rec_top_icon_list, 298);
    layoutIdLookup.put(R.layout.item_recharge_game, 299);
    // item_recom_game_list, 300: (300 - 1) / 50 = 5, the last ordinal of createBinding251To300.
    layoutIdLookup.put(R.layout.item_recom_game_list, 300);
    // 301 gives 300 / 50 = 6 and goes to createBinding301To350, whose cases test for a wrong tag
    // first and build the binding after the test.
    layoutIdLookup.put(R.layout.item_recom_game_list_bottom_item, 301);
    layoutIdLookup.put(R.layout.item_recommend_active_card, 302);
    layoutIdLookup.put(R.layout.item_recommend_banner, 303);
    layoutIdLookup.put(R.layout.item_recommend_circle, 304);
    layoutIdLookup.put(R.layout.item_recommend_game_list_content, 305);
    // item_recommend_game_list_game, 306, is handled by both overloads. createBinding301To350
    // wraps a single root in a one-element array, and the View[] overload matches the literal 306
    // with the caller's array.
    layoutIdLookup.put(R.layout.item_recommend_game_list_game, 306);
    layoutIdLookup.put(R.layout.item_recommend_game_list_title, 307);
    layoutIdLookup.put(R.layout.item_recommend_half_active, 308);
    layoutIdLookup.put(R.layout.item_recommend_image_banner, 309);
    layoutIdLookup.put(R.layout.item_recommend_image_new_banner, 310);
    layoutIdLookup.put(R.layout.item_recommend_single_game, 311);
    layoutIdLookup.put(R.layout.item_recommend_single_game_video, 312);
    layoutIdLookup.put(R.layout.item_recommend_tip, 313);
    layoutIdLookup.put(R.layout.item_recommend_video_banner, 314);
    layoutIdLookup.put(R.layout.item_recommend_video_new_banner, 315);
    layoutIdLookup.put(R.layout.item_red_envelope_details, 316);
    layoutIdLookup.put(R.layout.item_relate_game, 317);
    layoutIdLookup.put(R.layout.item_reserve_games, 318);
    layoutIdLookup.put(R.layout.item_role_name, 319);
    layoutIdLookup.put(R.layout.item_role_select, 320);
    layoutIdLookup.put(R.layout.item_share_group, 321);
    layoutIdLookup.put(R.layout.item_share_nim_game_info, 322);
    layoutIdLookup.put(R.layout.item_showp, 323);
    layoutIdLookup.put(R.layout.item_slide_card_content, 324);
    layoutIdLookup.put(R.layout.item_sort_hot_recomm, 325);
    layoutIdLookup.put(R.layout.item_sort_normal_class_layout, 326);
    layoutIdLookup.put(R.layout.item_sub_comment_add_img, 327);
    layoutIdLookup.put(R.layout.item_swim_more_game_open_time, 328);
    layoutIdLookup.put(R.layout.item_title_dialog_bottom, 329);
    layoutIdLookup.put(R.layout.item_title_level_entrance, 330);
    layoutIdLookup.put(R.layout.item_topic_history, 331);
    layoutIdLookup.put(R.layout.item_topic_message, 332);
    layoutIdLookup.put(R.layout.item_topic_search_view, 333);
    layoutIdLookup.put(R.layout.item_video_topic, 334);
    layoutIdLookup.put(R.layout.item_vip_price, 335);
    layoutIdLookup.put(R.layout.item_vote_add_option, 336);
    layoutIdLookup.put(R.layout.item_vote_option, 337);
    layoutIdLookup.put(R.layout.item_voucher, 338);
    layoutIdLookup.put(R.layout.item_voucher_apply_game, 339);
    layoutIdLookup.put(R.layout.item_voucher_v2, 340);
    layoutIdLookup.put(R.layout.item_voucherdetail, 341);
    layoutIdLookup.put(R.layout.item_welfare_add_img, 342);
    layoutIdLookup.put(R.layout.item_welfare_apply_role_select, 343);
    layoutIdLookup.put(R.layout.item_welfare_content, 344);
    layoutIdLookup.put(R.layout.item_welfare_detail_img, 345);
    layoutIdLookup.put(R.layout.item_welfare_prize_content, 346);
    layoutIdLookup.put(R.layout.item_welfare_prize_title, 347);
    layoutIdLookup.put(R.layout.item_welfare_topic, 348);
    layoutIdLookup.put(R.layout.item_wiki_individual_link, 349);
    // item_xyfl, 350: (350 - 1) / 50 = 6, the last ordinal of createBinding301To350.
    layoutIdLookup.put(R.layout.item_xyfl, 350);
    // 351 gives (351 - 1) / 50 = 7, createBinding351To400. This put uses the literal 351, and the
    // label there is LAYOUT_LAYOUTBANNERCARDVIDEOVIEW, declared as 351; the two agree only because
    // their values are equal.
    layoutIdLookup.put(R.layout.layout_banner_card_video_view, 351);
    layoutIdLookup.put(R.layout.layout_behavior_manager, 352);
    layoutIdLookup.put(R.layout.layout_bottom_emoji_reply, 353);
    // layout_cancel_ok gets 354. This is the value of LAYOUT_LAYOUTCANCELOK and of the literal
    // case 354 in the View[] overload of getDataBinder, and all three must match.
    layoutIdLookup.put(R.layout.layout_cancel_ok, 354);
    layoutIdLookup.put(R.layout.layout_card_recommend_game_info, 355);
    layoutIdLookup.put(R.layout.layout_chat_activity_bar, 356);
    layoutIdLookup.put(R.layout.layout_circle_name_item, 357);
    layoutIdLookup.put(R.layout.layout_circle_spot, 358);
    layoutIdLookup.put(R.layout.layout_circle_tips, 359);
    layoutIdLookup.put(R.layout.layout_classify_tag, 360);
    layoutIdLookup.put(R.layout.layout_community_content, 361);
    layoutIdLookup.put(R.layout.layout_community_detail_user_info, 362);
    layoutIdLookup.put(R.layout.layout_community_functional_module, 363);
    layoutIdLookup.put(R.layout.layout_custom_tab, 364);
    layoutIdLookup.put(R.layout.layout_discover_body_game, 365);
    layoutIdLookup.put(R.layout.layout_discover_body_item, 366);
    layoutIdLookup.put(R.layout.layout_discover_bottom_game, 367);
    layoutIdLookup.put(R.layout.layout_discover_bottom_item, 368);
    layoutIdLookup.put(R.layout.layout_discover_game_item, 369);
    layoutIdLookup.put(R.layout.layout_discover_head_game, 370);
    layoutIdLookup.put(R.layout.layout_discover_head_item, 371);
    layoutIdLookup.put(R.layout.layout_div_e0e0e0, 372);
    layoutIdLookup.put(R.layout.layout_div_f4f4f5, 373);
    layoutIdLookup.put(R.layout.layout_down_tips_looper_main, 374);
    layoutIdLookup.put(R.layout.layout_find_game_tip, 375);
    layoutIdLookup.put(R.layout.layout_fixation_looper_tips_item, 376);
    layoutIdLookup.put(R.layout.layout_game_gift_item, 377);
    layoutIdLookup.put(R.layout.layout_game_info_bottom_recomm, 378);
    layoutIdLookup.put(R.layout.layout_game_info_comment_img_item, 379);
    layoutIdLookup.put(R.layout.layout_game_info_exclusive_welfare, 380);
    layoutIdLookup.put(R.layout.layout_game_info_forum, 381);
    layoutIdLookup.put(R.layout.layout_game_info_include, 382);
    layoutIdLookup.put(R.layout.layout_game_info_indeicator, 383);
    layoutIdLookup.put(R.layout.layout_game_info_land_banner_img, 384);
    layoutIdLookup.put(R.layout.layout_game_info_new_online_welfare_item, 385);
    layoutIdLookup.put(R.layout.layout_game_info_normal_tag, 386);
    layoutIdLookup.put(R.layout.layout_game_info_online_welfare, 387);
    layoutIdLookup.put(R.layout.layout_game_info_play_evaluate, 388);
    layoutIdLookup.put(R.layout.layout_game_info_portrait_banner, 389);
    layoutIdLookup.put(R.layout.layout_game_info_rank_tag, 390);
    layoutIdLookup.put(R.layout.layout_game_recommend_msg, 391);
    // The put refers to R.layout.layout_game_server_list__item with its double underscore; 392
    // equals LAYOUT_LAYOUTGAMESERVERLISTITEM, the label that checks the tag of the same spelling.
    layoutIdLookup.put(R.layout.layout_game_server_list__item, 392);
    layoutIdLookup.put(R.layout.layout_game_share, 393);
    layoutIdLookup.put(R.layout.layout_gameinfo_banner_indicator, 394);
    layoutIdLookup.put(R.layout.layout_global_reward, 395);
    layoutIdLookup.put(R.layout.layout_h5_game, 396);
    layoutIdLookup.put(R.layout.layout_hot_comment_individual_horn, 397);
    layoutIdLookup.put(R.layout.layout_item_user_title, 398);
    layoutIdLookup.put(R.layout.layout_level_system, 399);
    // layout_manager_difference_circle_dialog, 400, is the last named constant and the last
    // ordinal of createBinding351To400.
    layoutIdLookup.put(R.layout.layout_manager_difference_circle_dialog, 400);
    // 401 gives (401 - 1) / 50 = 8, createBinding401To450; its labels are literals, not constants.
    layoutIdLookup.put(R.layout.layout_mine_pager_medal_default, 401);
    layoutIdLookup.put(R.layout.layout_more_tag, 402);
    layoutIdLookup.put(R.layout.layout_my_voucher_tab, 403);
    layoutIdLookup.put(R.layout.layout_new_classify_tag, 404);
    layoutIdLookup.put(R.layout.layout_new_custom_tab, 405);
    layoutIdLookup.put(R.layout.layout_new_game_item, 406);
    layoutIdLookup.put(R.layout.layout_nine_palace_grid_picture, 407);
    layoutIdLookup.put(R.layout.layout_no_more_search_bottom, 408);
    layoutIdLookup.put(R.layout.layout_personal_base_game_evaluate, 409);
    layoutIdLookup.put(R.layout.layout_rank_head_tips, 410);
    layoutIdLookup.put(R.layout.layout_recent_update, 411);
    layoutIdLookup.put(R.layout.layout_reply_common_emoji_item, 412);
    layoutIdLookup.put(R.layout.layout_reply_emoji, 413);
    layoutIdLookup.put(R.layout.layout_search_hot_same_body, 414);
    layoutIdLookup.put(R.layout.layout_search_recomm_same_type_game, 415);
    layoutIdLookup.put(R.layout.layout_share_manager_twice_dialog, 416);
    layoutIdLookup.put(R.layout.layout_single_topic_game, 417);
    layoutIdLookup.put(R.layout.layout_swim_more_topic_game, 418);
    layoutIdLookup.put(R.layout.layout_texture_explain_dialog, 419);
    layoutIdLookup.put(R.layout.layout_topic_comment_replay, 420);
    layoutIdLookup.put(R.layout.layout_trans_recycler_view_item, 421);
    layoutIdLookup.put(R.layout.layout_twice_reason_item, 422);
    layoutIdLookup.put(R.layout.layout_version_info_item, 423);
    layoutIdLookup.put(R.layout.layout_vote_content, 424);
    layoutIdLookup.put(R.layout.layout_vote_content_nim, 425);
    layoutIdLookup.put(R.layout.layout_vote_window, 426);
    layoutIdLookup.put(R.layout.layout_wefare_double_item, 427);
    layoutIdLookup.put(R.layout.layout_wefare_odd_number_item, 428);
    layoutIdLookup.put(R.layout.layout_wefare_title_item, 429);
    layoutIdLookup.put(R.layout.money_card_main_activity, 430);
    layoutIdLookup.put(R.layout.money_card_purchase_fragment, 431);
    layoutIdLookup.put(R.layout.money_card_sign_in_fragment, 432);
    // my_game_top_merge gets 433, which (433 - 1) / 50 = 8 routes to createBinding401To450.
    // item_my_game_top_merge at 253 is a different layout with its own tag.
    layoutIdLookup.put(R.layout.my_game_top_merge, 433);
    layoutIdLookup.put(R.layout.my_playing_game_item, 434);
    layoutIdLookup.put(R.layout.my_playing_game_time_merge, 435);
    layoutIdLookup.put(R.layout.network_emoji_item, 436);
    layoutIdLookup.put(R.layout.new_card_collect_list, 437);
    layoutIdLookup.put(R.layout.new_card_swipe_shell, 438);
    layoutIdLookup.put(R.layout.new_label_layout, 439);
    layoutIdLookup.put(R.layout.new_layout_merge_share, 440);
    layoutIdLookup.put(R.layout.nim_activity_group_memberlist, 441);
    layoutIdLookup.put(R.layout.nim_activity_group_notice_list, 442);
    layoutIdLookup.put(R.layout.nim_activity_group_setting, 443);
    // nim_article_link_item (444) and nim_attach_sub_item (445) are built with array constructors
    // in both overloads. createBinding401To450 wraps one root, and the View[] overload passes the
    // caller's array.
    layoutIdLookup.put(R.layout.nim_article_link_item, 444);
    layoutIdLookup.put(R.layout.nim_attach_sub_item, 445);
    layoutIdLookup.put(R.layout.nim_chart_bottom, 446);
    layoutIdLookup.put(R.layout.nim_chart_emoji, 447);
    layoutIdLookup.put(R.layout.nim_chart_input_bar, 448);
    layoutIdLookup.put(R.layout.nim_chart_kit, 449);
    // nim_chart_title, 450: (450 - 1) / 50 = 8, the last ordinal of createBinding401To450.
    layoutIdLookup.put(R.layout.nim_chart_title, 450);
    // 451 gives 450 / 50 = 9 and opens the last block, served by createBinding451To500.
    layoutIdLookup.put(R.layout.nim_chart_top, 451);
    // nim_emoji_img_item, 452, is another layout reached by both overloads through an array
    // constructor.
    layoutIdLookup.put(R.layout.nim_emoji_img_item, 452);
    layoutIdLookup.put(R.layout.nim_fetch_more_item, 453);
    layoutIdLookup.put(R.layout.nim_gone_item, 454);
    layoutIdLookup.put(R.layout.nim_group_item, 455);
    // nim_img_item, 456, likewise appears in createBinding451To500 wrapped in an array and as the
    // literal 456 in the View[] overload.
    layoutIdLookup.put(R.layout.nim_img_item, 456);
    layoutIdLookup.put(R.layout.nim_item_emoji, 457);
    layoutIdLookup.put(R.layout.nim_item_group, 458);
    layoutIdLookup.put(R.layout.nim_item_group_member, 459);
    layoutIdLookup.put(R.layout.nim_item_group_notice, 460);
    layoutIdLookup.put(R.layout.nim_item_kit, 461);
    layoutIdLookup.put(R.layout.nim_item_operator, 462);
    layoutIdLookup.put(R.layout.nim_item_reply_add_emoji, 463);
    layoutIdLookup.put(R.layout.nim_item_reply_emoji, 464);
    layoutIdLookup.put(R.layout.nim_item_reply_load_emoji, 465);
    layoutIdLookup.put(R.layout.nim_item_report_type, 466);
    layoutIdLookup.put(R.layout.nim_item_topic_reply_message, 467);
    layoutIdLookup.put(R.layout.nim_item_userinfo_left, 468);
    layoutIdLookup.put(R.layout.nim_item_userinfo_right, 469);
    layoutIdLookup.put(R.layout.nim_item_vote_option, 470);
    // nim_link_item, 471, is the highest of the ten ordinals the View[] overload handles.
    layoutIdLookup.put(R.layout.nim_link_item, 471);
    layoutIdLookup.put(R.layout.nim_notification_item, 472);
    layoutIdLookup.put(R.layout.nim_pop_more_operator, 473);
    layoutIdLookup.put(R.layout.nim_setting_member_item, 474);
    layoutIdLookup.put(R.layout.personal_center_top_bar, 475);
    layoutIdLookup.put(R.layout.pop_article_type_list, 476);
    layoutIdLookup.put(R.layout.pop_down_tip, 477);
    layoutIdLookup.put(R.layout.pop_sign_in_payment, 478);
    layoutIdLookup.put(R.layout.pop_status_select_option, 479);
    layoutIdLookup.put(R.layout.pop_voucher_desc, 480);
    layoutIdLookup.put(R.layout.pop_voucher_range, 481);
    layoutIdLookup.put(R.layout.quality_game_albel_layout, 482);
    layoutIdLookup.put(R.layout.red_envelope_msg_item, 483);
    layoutIdLookup.put(R.layout.red_envelope_top_notification, 484);
    layoutIdLookup.put(R.layout.search_layout, 485);
    layoutIdLookup.put(R.layout.sort_item_common_layout, 486);
    layoutIdLookup.put(R.layout.tab_subject_label_layout, 487);
    layoutIdLookup.put(R.layout.tag_hot_community, 488);
    layoutIdLookup.put(R.layout.tbb_item, 489);
    layoutIdLookup.put(R.layout.topic_full_message_header, 490);
    layoutIdLookup.put(R.layout.topic_message_header, 491);
    layoutIdLookup.put(R.layout.topic_no_comment_load_more, 492);
    layoutIdLookup.put(R.layout.video_prepare_card_bg, 493);
    layoutIdLookup.put(R.layout.view_chat_question_guide, 494);
    layoutIdLookup.put(R.layout.view_cloud_hook_loading, 495);
    layoutIdLookup.put(R.layout.view_community_detail_refresh_header, 496);
    // view_nim_question takes 497; (497 - 1) / 50 = 9, createBinding451To500.
    layoutIdLookup.put(R.layout.view_nim_question, 497);
    // layout_search_result_section takes 498, the highest ordinal. (498 - 1) / 50 = 497 / 50 = 9
    // in integer division, so it is still served by createBinding451To500, which holds case 498.
    // Its place at the end of the block has no effect; only the number does. The first ordinal
    // needing an eleventh helper would be 501, which gives 10, a value the dispatcher has no case
    // for.
    layoutIdLookup.put(R.layout.layout_search_result_section, 498);
  }

  /**
   * Returns the mappers of four other modules. Each has the simple name DataBinderMapperImpl, the
   * same as this class, so they are written fully qualified: importing any of them would clash
   * with this class's own name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized for exactly the four adds below, and each call also
    // creates four new mapper objects; nothing is kept in a field between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.game.sdk.DataBinderMapperImpl());
    result.add(new com.norteria.webgame.DataBinderMapperImpl());
    return result;
  }

  /**
   * The result is the exact spelling stored in sKeys, case included: id 210 yields "userInfo" and
   * id 213 yields "userinfo". SparseArray.get finds the id by binary search over the sorted ids 0
   * to 219.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Looks up the BR id in InnerBrLookup.sKeys; an id with no entry there yields null.
    return DataBinderMapperImpl.InnerBrLookup.sKeys.get(id);
  }

  /**
   * Creates the binding for the given internal layout id after checking the root view's tag.
   * Returns null for ids outside this range.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent component, View root,
      int layoutId, Object tag) {
    // Labels are the LAYOUT_* constants 1 to 50, so each must equal the ordinal put for its layout
    // in layoutIdLookup. Every case either returns a new binding or throws; none falls through to
    // the next label.
    switch(layoutId) {
      // Each case compares the tag with one string literal. Calling equals on the literal means a
      // tag that is not a String, or a String with any other content, fails the test. The
      // comparison covers the whole string and is case-sensitive, so "layout/a_sdk_at_tips_pull_1"
      // is rejected too.
      case  LAYOUT_A_SDK_AT_TIPS_PULL: {
        if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
          return new ASdkAtTipsPullBindingImpl(component, root);
        }
        // Reached when the ordinal says a_sdk_at_tips_pull but the root carries another tag, for
        // example a view from a different layout passed with this layout's id. The message appends
        // the tag through string concatenation, which calls its toString.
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
      // act_edit_post, ordinal 5. The label is LAYOUT_ACT_EDITPOST while the tag and class spell
      // act_edit_post and ActEditPostBindingImpl; only the tag string must match the resource name
      // exactly.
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
      // act_game_info_tag, 9, and act_game_rank_info_tag, 10, have tags that differ by the word
      // "rank_". The whole-string comparison keeps a root of one from being bound as the other
      // even if it reaches the wrong label.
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
      // act_nim_chart_room_v2 (17) and act_nim_chart_room (16) have tags that differ only by
      // "_v2", and the whole-string equals keeps a room root from passing as a v2 root or the
      // reverse.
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
      // act_topic_parent2's tag is "layout/act_topic_parent2_0", with the digit joined to the
      // name; case 19 above checks "layout/act_topic_parent_0".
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
      // activity_account_safe, 22, is the first activity_ case. Worked route:
      // R.layout.activity_account_safe gives 22, (22 - 1) / 50 = 0, this method and this label.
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
      // A root of activity_main whose tag differs from "layout/activity_main_0" lands in the throw
      // below even though the resource id was right. The tag is the last check before
      // construction.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_message (31) is a prefix of activity_message_assistant (32) and of the four
      // activity_message_ layouts after it. Each tag is compared whole, so only the exact
      // "layout/activity_message_0" builds ActivityMessageBindingImpl.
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
      // activity_setting_server_notfy is spelled here exactly as in the resource name, in
      // LayoutIds.KEYS and in ActivitySettingServerNotfyBindingImpl. Renaming it in one of these
      // places alone would break the match.
      case  LAYOUT_ACTIVITYSETTINGSERVERNOTFY: {
        if ("layout/activity_setting_server_notfy_0".equals(tag)) {
          return new ActivitySettingServerNotfyBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
      }
      // activity_splash, 45, is a different layout from dialog_splash at 99, which
      // createBinding51To100 handles; their tags differ in the prefix.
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
      // card_new_game, 48, falls in the first block by number even though it is neither an act_
      // nor an activity_ layout.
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
      // community_reply_bottom_button_layout, 50, is the last label. Ordinals above 50 never reach
      // this method through getDataBinder.
      case  LAYOUT_COMMUNITYREPLYBOTTOMBUTTONLAYOUT: {
        if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
          return new CommunityReplyBottomButtonLayoutBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an ordinal with no label here. getDataBinder never passes one, since only 1
    // to 50 give bucket 0, but this method is public and a direct caller with another number gets
    // null.
    return null;
  }

  /**
   * Maps the dialog layout ids 51 through 100 to their view data binding implementations.
   * Throws when the view's tag does not match the expected layout tag; returns null for other ids.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int layoutId,
      Object tag) {
      // Labels here are literals, not named constants, so the number itself is the only link to
      // layoutIdLookup. Moving a layout's ordinal in the static block means moving its case label
      // by hand. All fifty labels, 51 to 100, are dialog_ layouts.
      switch (layoutId) {
        // Worked route: R.layout.dialog_account_switch gives 51, (51 - 1) / 50 = 1 selects this
        // method, and this label checks for "layout/dialog_account_switch_0".
        case 51: {
          if ("layout/dialog_account_switch_0".equals(tag)) {
              return new DialogAccountSwitchBindingImpl(component, view);
          }
          // This helper names the root parameter view rather than root. It is the same root
          // getDataBinder received, whose tag was already found to be non-null there.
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
        // dialog_chat_activity, 54, builds DialogChatActivityBindingImpl. item_chat_activity at
        // 169 is a separate layout with its own tag and is served by createBinding151To200.
        case 54: {
          if ("layout/dialog_chat_activity_0".equals(tag)) {
              return new DialogChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_activity is invalid. Received: " + tag);
        }
        case 55: {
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
          if ("layout/dialog_comment_has_gfit_0".equals(tag)) {
              return new DialogCommentHasGfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_has_gfit is invalid. Received: " + tag);
        }
        // dialog_common (62) and dialog_common_alert (63) share a prefix, but equals compares the
        // whole string. "layout/dialog_common_alert_0" does not pass here, so a common_alert root
        // sent with ordinal 62 throws.
        case 62: {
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
        // dialog_fullscreen_video, 68. Worked route: (68 - 1) / 50 = 67 / 50 = 1, so getDataBinder
        // lands here.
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
        // dialog_launch_game (73) and dialog_act_launch_game (52) are different layouts. Their
        // tags differ by "act_" in the middle, which the whole-string comparison tells apart.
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
        // dialog_result_648_gift, ordinal 86. The digits sit inside the name, and the class keeps
        // them as DialogResult648GiftBindingImpl.
        case 86: {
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
        // dialog_share_group (95) is a prefix of dialog_share_group_status (96); each label
        // accepts only its own complete tag.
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
        // dialog_splash, 99, is separate from activity_splash at 45. Its tag starts with
        // "layout/dialog_", so a root of the activity layout cannot pass here.
        case 99: {
          if ("layout/dialog_splash_0".equals(tag)) {
              return new DialogSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
        // dialog_tip_enter_small_game, 100, is the last label here, since (100 - 1) / 50 = 1.
        // Ordinal 101, dialog_tip_permission_setting, is handled by the next helper.
        case 100: {
          if ("layout/dialog_tip_enter_small_game_0".equals(tag)) {
              return new DialogTipEnterSmallGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_enter_small_game is invalid. Received: " + tag);
        }
      }
    // Like the first helper, this null only answers direct callers with an ordinal outside 51 to
    // 100.
    return null;
  }

  /**
   * Maps layout ids 101 to 150 to their generated binding classes, validating each layout tag on the way.
   */
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Serves ordinals 101 to 150, which getDataBinder selects when (n - 1) / 50 = 2; for example
    // 101 gives 2 and 150 gives 149 / 50 = 2. Labels are literals.
    switch(layoutId) {
      // dialog_tip_permission_setting is a dialog_ layout in the third block; the helper is chosen
      // by ordinal, not by prefix.
      case 101: {
        if ("layout/dialog_tip_permission_setting_0".equals(tag)) {
          return new DialogTipPermissionSettingBindingImpl(component, view);
        }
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
      // emoji_sys_model_item, 107. Worked route: (107 - 1) / 50 = 2, this method, and the tag must
      // be "layout/emoji_sys_model_item_0".
      case 107: {
        if ("layout/emoji_sys_model_item_0".equals(tag)) {
          return new EmojiSysModelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
      }
      // f_showpre, ordinal 108: the tag is "layout/f_showpre_0" and the class is
      // FShowpreBindingImpl. The short name is used as it stands in all three places.
      case 108: {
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
        if ("layout/float_small_game_0".equals(tag)) {
          return new FloatSmallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/float_view_game_downloading_0".equals(tag)) {
          return new FloatViewGameDownloadingBindingImpl(component, view);
        }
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
          return new FloatWebGameEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
      }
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
      // fragment_community_detail (120) and fragment_community_detail_content (121) share a
      // prefix; the whole-string comparison tells their tags apart.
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
      // fragment_home_4, ordinal 130. The class drops the underscore before the digit
      // (FragmentHome4BindingImpl), but the tag keeps it, "layout/fragment_home_4_0", because tags
      // follow the resource name.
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
      // fragment_my_2, ordinal 135, follows the same pattern as fragment_home_4: the underscore is
      // kept in the tag and dropped in FragmentMy2BindingImpl.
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
      // fragment_topic_full (143), fragment_topic_full_root (144) and fragment_new_topic_full
      // (137) are three layouts; each tag is matched whole, so none can pass for another.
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
      // gameinfo_info_v2, 150, ends this helper; 151 moves to createBinding151To200.
      case 150: {
        if ("layout/gameinfo_info_v2_0".equals(tag)) {
          return new GameinfoInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
      }
    }
    // Null for any ordinal outside 101 to 150, which only a direct caller can pass.
    return null;
  }

  // Maps layout ids 151..200 and their view tag to the matching generated binding.
  public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Serves ordinals 151 to 200, where (n - 1) / 50 = 3. The switch ends in a default branch
    // instead of a return after it; because every case returns or throws, both forms give null
    // only for an unlisted ordinal.
    switch(layoutId) {
      
          // gameinfo_item, 151. Worked route: R.layout.gameinfo_item gives 151, 150 / 50 = 3
          // selects this method, and this label handles it.
          case  151: {
            if ("layout/gameinfo_item_0".equals(tag)) {
              return new GameinfoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
          }
          case  152: {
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
          // gamers_circle_title_layout, 158, is the one layout in this range built through an
          // array constructor. The single root is wrapped in new View[]{view} for the same class
          // that the View[] overload of getDataBinder builds from the caller's whole array.
          case  158: {
            if ("layout/gamers_circle_title_layout_0".equals(tag)) {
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
          // include_nim_login, 160, is the first of four include_ layouts, 160 to 163; like all
          // the others here they are bound only after their own "_0" tag matches.
          case  160: {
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
          // item_community_article (185), item_community_article_img (186) and
          // item_community_article_vote (187) share a prefix; each case builds its class only when
          // the full tag matches.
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
          // item_custom_nim_common, 194. Worked route: (194 - 1) / 50 = 193 / 50 = 3, so it is
          // served here rather than in the next helper.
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
          // item_dzhf, ordinal 198. The name, the tag and the class ItemDzhfBindingImpl are used
          // as they stand; activity_dzhf at 27 is a separate layout in the first helper.
          case  198: {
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
          // item_edit_daily_img_img, 200, is the last label here; (200 - 1) / 50 = 3.
          case  200: {
            if ("layout/item_edit_daily_img_img_0".equals(tag)) {
              return new ItemEditDailyImgImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
          }
    // Any ordinal not listed returns null. Through getDataBinder that cannot happen, because 151
    // to 200 are all labelled.
    default:
        return null;
    }
  }

  // Creates the binding for layout ids 201..250 once the view's tag matches the expected layout tag.
  public final ViewDataBinding createBinding201To250(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Serves ordinals 201 to 250, where (n - 1) / 50 = 4, with literal labels and a trailing
    // return of null.
    switch (layoutId) {
      // item_edit_recommend_community, 201: 200 / 50 = 4 selects this helper.
      case 201: {
        if ("layout/item_edit_recommend_community_0".equals(tag)) {
          return new ItemEditRecommendCommunityBindingImpl(component, view);
        }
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
      // item_game_accont, 210. The tag and ItemGameAccontBindingImpl follow the resource name's
      // spelling, and LayoutIds.KEYS holds the same key, "layout/item_game_accont_0".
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
      // item_game_tag, 220, differs from item_game_topic at 221 and its header and top variants at
      // 222 and 223; only the exact tag builds ItemGameTagBindingImpl.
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
      // item_gameinfo_comment, 226, is separate from gameinfo_comment at 149 in
      // createBinding101To150. The "item_" prefix is part of the tag, so the two cannot be
      // swapped.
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
      // item_gift, 228, checks "layout/item_gift_0". The next case, 229, expects
      // "layout/item_gift1_0", and the whole-string equals keeps the two apart.
      case 228: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      // Case 229 builds ItemGift1BindingImpl. In the import list this class precedes
      // ItemGiftBindingImpl, but only these labels and the puts decide which number serves which
      // layout.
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
      // item_interactive (236) and item_interactive_new (237) share a prefix; each case accepts
      // only its own full tag.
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
      // item_my_follow_games, 250, ends this helper; 251 goes to createBinding251To300.
      case 250: {
        if ("layout/item_my_follow_games_0".equals(tag)) {
          return new ItemMyFollowGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_games is invalid. Received: " + tag);
      }
    }
    // Null only for an ordinal outside 201 to 250.
    return null;
  }

  public final ViewDataBinding createBinding251To300(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Serves ordinals 251 to 300, where (n - 1) / 50 = 5. The parameter is named internalId, but
    // getDataBinder passes the same ordinal that it passes as layoutId to the other helpers.
    switch (internalId) { 
      // item_my_following_member, 251: 250 / 50 = 5 selects this helper.
      case  251: {
        if ("layout/item_my_following_member_0".equals(tag)) {
          return new ItemMyFollowingMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_following_member is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return new ItemMyGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      // item_my_game_top_merge, 253. my_game_top_merge at 433 has a different tag and class and is
      // handled in createBinding401To450.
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
      // item_myvoucher, 257, with tag "layout/item_myvoucher_0" and class
      // ItemMyvoucherBindingImpl. item_voucher at 338 is a different layout in
      // createBinding301To350.
      case  257: {
        if ("layout/item_myvoucher_0".equals(tag)) {
          return new ItemMyvoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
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
      // item_new_game_video_sub_card, 261, and item_new_game_sub_card, 260, differ by "video_" in
      // the middle of the tag; equals compares the whole string, so each gets only its own
      // binding.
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
      // item_nim_active_member, 264. Worked route: (264 - 1) / 50 = 263 / 50 = 5, this method.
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
      // item_paging_footer, 275. A tag from any other item layout makes this case throw rather
      // than build ItemPagingFooterBindingImpl on a foreign view.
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
      // item_personal_files_group (280) and item_personal_files_play (281) are neighbours with
      // distinct tags; the fourteen item_personal_ layouts from 276 to 289 all sit in this helper.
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
      // item_recom_game_list, 300, ends this helper: (300 - 1) / 50 = 5.
      case  300: {
        if ("layout/item_recom_game_list_0".equals(tag)) {
          return new ItemRecomGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list is invalid. Received: " + tag);
      }
    }
    // Null only for an ordinal outside 251 to 300.
    return null;
  }

    // Creates the binding for internal layout ids 301..350 after checking the root view's tag.
    public final ViewDataBinding createBinding301To350(DataBindingComponent component, View view, int layoutId,
        Object tag) {
        // Serves ordinals 301 to 350, where (n - 1) / 50 = 6. Each case tests for a mismatching
        // tag first and throws, then returns the binding, with the same result as the other
        // helpers. Cases need no break, because every path returns or throws.
        switch (layoutId) {
            // item_recom_game_list_bottom_item, 301: 300 / 50 = 6 selects this helper.
            case 301:
                if (!"layout/item_recom_game_list_bottom_item_0".equals(tag)) {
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
            // item_recommend_game_list_game, 306. After the tag check, the root is wrapped in a
            // one-element array for the array constructor of ItemRecommendGameListGameBindingImpl,
            // the same constructor the View[] overload of getDataBinder calls with the caller's
            // array.
            case 306:
                if (!"layout/item_recommend_game_list_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: "
                            + tag);
                }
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
            // item_recommend_video_banner (314) and item_recommend_video_new_banner (315) differ
            // by "new_"; so do the image banners at 309 and 310. Each tag is matched whole.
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
            // item_showp, 323. The name, the tag and ItemShowpBindingImpl are used as they stand;
            // f_showpre at 108 is a separate layout.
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
            // item_title_dialog_bottom, 329. Worked route: (329 - 1) / 50 = 328 / 50 = 6, this
            // method.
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
            // item_voucher (338), item_voucher_apply_game (339), item_voucher_v2 (340) and
            // item_voucherdetail (341) sit side by side. Each tag is matched whole, so none of
            // them can pass as another.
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
            // item_xyfl, 350, ends this helper: (350 - 1) / 50 = 6.
            case 350:
                if (!"layout/item_xyfl_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
                }
                return new ItemXyflBindingImpl(component, view);
            // Null for any unlisted ordinal; through getDataBinder only 301 to 350 arrive, and
            // each one is labelled.
            default:
                return null;
        }
    }

  public final ViewDataBinding createBinding351To400(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Serves ordinals 351 to 400, where (n - 1) / 50 = 7. The labels are the LAYOUT_* constants
    // declared from 351 to 400, so changing one of those values moves its case without touching
    // the put in the static block.
    switch(internalId) {
      // layout_banner_card_video_view, 351: 350 / 50 = 7 selects this helper, and
      // LAYOUT_LAYOUTBANNERCARDVIDEOVIEW equals 351.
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
      // layout_cancel_ok, 354. The root is wrapped in new View[]{view} for
      // LayoutCancelOkBindingImpl's array constructor; the View[] overload of getDataBinder calls
      // the same constructor with the caller's array.
      case  LAYOUT_LAYOUTCANCELOK: {
        if ("layout/layout_cancel_ok_0".equals(tag)) {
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
      // layout_discover_body_game, 365, starts the seven layout_discover_ cases. Body, bottom and
      // head variants differ only inside the tag, and each case accepts only its own tag.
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
      // layout_div_e0e0e0 (372) and layout_div_f4f4f5 (373) keep those letters in both tag and
      // class; the whole-string equals tells the two tags apart.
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
      // layout_game_info_bottom_recomm, 378, also goes through an array constructor, with the root
      // wrapped in a one-element array.
      case  LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM: {
        if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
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
      // layout_game_info_online_welfare, 387, is the third layout in this helper built from an
      // array, after 354 and 378.
      case  LAYOUT_LAYOUTGAMEINFOONLINEWELFARE: {
        if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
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
      // layout_game_server_list__item, 392. The tag keeps the double underscore of the resource
      // name, and a tag spelled with one underscore throws here.
      case  LAYOUT_LAYOUTGAMESERVERLISTITEM: {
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
      // layout_gameinfo_banner_indicator, 394. The tag has no underscore between game and info,
      // unlike the layout_game_info_ tags of the neighbouring cases.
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
      // layout_h5_game, 396. Worked route: (396 - 1) / 50 = 395 / 50 = 7, this method; tag
      // "layout/layout_h5_game_0".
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
      // layout_manager_difference_circle_dialog, 400, is the last constant label; 401 goes to
      // createBinding401To450.
      case  LAYOUT_LAYOUTMANAGERDIFFERENCECIRCLEDIALOG: {
        if ("layout/layout_manager_difference_circle_dialog_0".equals(tag)) {
          return new LayoutManagerDifferenceCircleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manager_difference_circle_dialog is invalid. Received: " + tag);
      }
    }
    // Null only for an ordinal outside 351 to 400.
    return null;
  }

  public final ViewDataBinding createBinding401To450(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Serves ordinals 401 to 450, where (n - 1) / 50 = 8, with literal labels.
    switch(internalId) {
      // layout_mine_pager_medal_default, 401: 400 / 50 = 8 selects this helper.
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
      // layout_search_hot_same_body, 414. layout_search_result_section, though alphabetically
      // close, has ordinal 498 and is handled in createBinding451To500.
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
      // money_card_main_activity, 430. Worked route: (430 - 1) / 50 = 429 / 50 = 8, this method;
      // the three money_card_ layouts take 430 to 432.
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
      // my_game_top_merge, 433, builds MyGameTopMergeBindingImpl; item_my_game_top_merge at 253 is
      // a different layout with a different tag.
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
      // nim_activity_group_memberlist, 441, starts the nim_ run that continues through 474 across
      // this helper and the next one.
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
      // nim_article_link_item, 444, is wrapped in a one-element array here; the View[] overload
      // matches the same ordinal and passes the caller's array unchanged.
      case  444: {
        if ("layout/nim_article_link_item_0".equals(tag)) {
          return new NimArticleLinkItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
      }
      // nim_attach_sub_item, 445, follows the same pattern as 444: an array constructor fed one
      // root.
      case  445: {
        if ("layout/nim_attach_sub_item_0".equals(tag)) {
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
      // nim_chart_title, 450, ends this helper: (450 - 1) / 50 = 8.
      case  450: {
        if ("layout/nim_chart_title_0".equals(tag)) {
          return new NimChartTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
      }
    }
    // Null only for an ordinal outside 401 to 450.
    return null;
  }

  // Creates the binding for local layout ids 451..497 after checking the view's tag;
  // returns null for any other id.
  public final ViewDataBinding createBinding451To500(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Serves every ordinal from 451 up to the highest, 498, because (n - 1) / 50 = 9 for all of
    // them; 498 has a label here as well as 451 to 497.
    switch(layoutId) {
      // nim_chart_top, 451: 450 / 50 = 9 selects this helper.
      case 451: {
        if ("layout/nim_chart_top_0".equals(tag)) {
          return new NimChartTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
      }
      // nim_emoji_img_item, 452, is built through its array constructor with the root wrapped in a
      // one-element array; the View[] overload handles the same ordinal with a full array.
      case 452: {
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
      // nim_img_item, 456, follows the same array pattern as 452.
      case 456: {
        if ("layout/nim_img_item_0".equals(tag)) {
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
      // nim_item_operator, 462. Worked route: (462 - 1) / 50 = 461 / 50 = 9, this method.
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
      // nim_link_item, 471, is the highest ordinal in this helper built from an array.
      case 471: {
        if ("layout/nim_link_item_0".equals(tag)) {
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
      // search_layout, 485, is separate from activity_search at 42; the tags differ in prefix, and
      // each is checked whole.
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
      // view_nim_question, 497: (497 - 1) / 50 = 9.
      case 497: {
        if ("layout/view_nim_question_0".equals(tag)) {
          return new ViewNimQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
      }
      // layout_search_result_section, 498: (498 - 1) / 50 = 497 / 50 = 9 in integer division, so
      // this helper still serves it. The next ordinal that would need a new helper is 501, which
      // gives 10.
      case 498: {
        if ("layout/layout_search_result_section_0".equals(tag)) {
          return new LayoutSearchResultSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_result_section is invalid. Received: " + tag);
      }
      // Null for any ordinal without a label above, including any above 498.
      default:
        return null;
    }
  }

  /**
   * Entry point for a single root view. Worked route: for R.layout.item_vote_option the lookup
   * gives 337, (337 - 1) / 50 = 6 selects createBinding301To350, and that method checks the tag
   * "layout/item_vote_option_0" before building ItemVoteOptionBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into this mapper's ordinal; an id with no entry gives
    // SparseIntArray's default, 0.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Ordinals start at 1, so 0 marks a layout this mapper does not handle, and the method returns
    // null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so the tag of a view from a layout not
      // registered here is never touched.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops here with RuntimeException before any helper runs, so when reached
        // through this method the helpers only ever compare and print a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into helper methods of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        // Boundaries: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, while 51 gives 50 / 50 = 1.
        // Subtracting 1 first keeps 50, 100, 150 and so on in the lower helper whose name ends
        // with that number.
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        // Ordinals 51 to 100; for example 75 gives 74 / 50 = 1.
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        // Ordinals 101 to 150; for example 130 (fragment_home_4) gives 129 / 50 = 2.
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        // Ordinals 151 to 200; for example 158 gives 157 / 50 = 3, and that layout's array
        // constructor is fed one wrapped root.
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        // Ordinals 201 to 250; for example 228 (item_gift) gives 227 / 50 = 4.
        case 4: {
          return createBinding201To250(component, view, localizedLayoutId, tag);
        }
        // Ordinals 251 to 300; for example 300 gives 299 / 50 = 5, not 6.
        case 5: {
          return createBinding251To300(component, view, localizedLayoutId, tag);
        }
        // Ordinals 301 to 350; for example 306 gives 305 / 50 = 6.
        case 6: {
          return createBinding301To350(component, view, localizedLayoutId, tag);
        }
        // Ordinals 351 to 400; for example 400 gives 399 / 50 = 7.
        case 7: {
          return createBinding351To400(component, view, localizedLayoutId, tag);
        }
        // Ordinals 401 to 450; for example 444 gives 443 / 50 = 8.
        case 8: {
          return createBinding401To450(component, view, localizedLayoutId, tag);
        }
        // Ordinals 451 and up; for example 498 gives 497 / 50 = 9. An ordinal of 501 or more would
        // give 10, match no case here, and fall through to return null after the tag had already
        // been checked for null.
        case 9: {
          return createBinding451To500(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an id not in layoutIdLookup, or for a bucket with no case above.
    return null;
  }

  /**
   * Entry point for layouts inflated into several root views. Only ten ordinals are handled, and
   * each builds its binding from the whole array, while the single-view paths of the same layouts
   * wrap one root in an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also ensures views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not registered here.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and compared; tags on later roots are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a null tag on the first root is an error, not a null
        // result.
        throw new RuntimeException("view must have a tag");
      }
      // These cases build bindings from the whole View array, for layouts that may inflate to more
      // than one root view. Numbers 444 and 445 also appear in the single-view switch of
      // createBinding401To450. Both places must stay in step if either layout's numbering
      // changes.
      switch(localizedLayoutId) {
        // gamers_circle_title_layout, ordinal 158; the same class is built in
        // createBinding151To200 from a one-element array.
        case  158: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            return new GamersCircleTitleLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        // item_recommend_game_list_game, 306, also built in createBinding301To350 from a
        // one-element array.
        case  306: {
          if ("layout/item_recommend_game_list_game_0".equals(tag)) {
            return new ItemRecommendGameListGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
        }
        // layout_cancel_ok, 354, written here as a literal although LAYOUT_LAYOUTCANCELOK holds
        // the same value; changing the constant alone would leave this case on the old number.
        case  354: {
          if ("layout/layout_cancel_ok_0".equals(tag)) {
            return new LayoutCancelOkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
        }
        // layout_game_info_bottom_recomm, 378, a literal that must stay equal to
        // LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM.
        case  378: {
          if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
            return new LayoutGameInfoBottomRecommBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
        }
        // layout_game_info_online_welfare, 387, a literal that must stay equal to
        // LAYOUT_LAYOUTGAMEINFOONLINEWELFARE.
        case  387: {
          if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
            return new LayoutGameInfoOnlineWelfareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
        }
        // nim_emoji_img_item, 452; the single-view path is case 452 of createBinding451To500.
        case  452: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            return new NimEmojiImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        // nim_img_item, 456, also case 456 in createBinding451To500.
        case  456: {
          if ("layout/nim_img_item_0".equals(tag)) {
            return new NimImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        // nim_link_item, 471, also case 471 in createBinding451To500.
        case  471: {
          if ("layout/nim_link_item_0".equals(tag)) {
            return new NimLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
        // Same layout number and tag as case 444 in createBinding401To450. Here the caller's
        // array is passed on as it is, with no single-view wrapping.
        case  444: {
          if ("layout/nim_article_link_item_0".equals(tag)) {
            return new NimArticleLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
        }
        // nim_attach_sub_item, 445. The order of cases in a switch has no effect; labels are
        // matched by value, so listing 444 and 445 after 471 changes nothing.
        case  445: {
          if ("layout/nim_attach_sub_item_0".equals(tag)) {
            return new NimAttachSubItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: " + tag);
        }
      }
    }
    // Null for an id not registered here, and for every registered layout outside the ten cases,
    // even one whose tag is valid; such layouts are bound only through the single-view overload.
    return null;
  }

  /**
   * Reverse of the tag check: given a tag such as "layout/activity_main_0", it returns
   * R.layout.activity_main. The value is a resource id, not an ordinal; passing it through
   * layoutIdLookup gives the ordinal, 30 in this example.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same as an unknown tag, and never reaches the map.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup by string equality, so a tag with another suffix such as "_1", or different
    // letter case, gives null.
    Integer tmpVal = LayoutIds.KEYS.get(tag);
    // A hit is unboxed to its int id; a miss becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
  public static class LayoutIds {
    /**
     * Keys are the exact tag strings the helpers compare against; values are R.layout ids. HashMap
     * rounds 497 up to a table of 512 with a resize threshold of 384 at the default load factor
     * 0.75, so the 385th put doubles the table to 1024 while the block below fills its 498
     * entries.
     */
    public static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(497);

    static {
      // Filled once, when LayoutIds is first initialised; getLayoutId's read of KEYS is what
      // triggers that, not the loading of the outer class.
      KEYS.put("layout/a_sdk_at_tips_pull_0", R.layout.a_sdk_at_tips_pull);
      KEYS.put("layout/act_balance_voucher_detail_0", R.layout.act_balance_voucher_detail);
      KEYS.put("layout/act_cloud_on_hook_0", R.layout.act_cloud_on_hook);
      KEYS.put("layout/act_coupon_list_0", R.layout.act_coupon_list);
      KEYS.put("layout/act_edit_post_0", R.layout.act_edit_post);
      KEYS.put("layout/act_emoji_collect_manager_0", R.layout.act_emoji_collect_manager);
      KEYS.put("layout/act_emoji_detail_0", R.layout.act_emoji_detail);
      KEYS.put("layout/act_full_advertising_0", R.layout.act_full_advertising);
      KEYS.put("layout/act_game_info_tag_0", R.layout.act_game_info_tag);
      KEYS.put("layout/act_game_rank_info_tag_0", R.layout.act_game_rank_info_tag);
      KEYS.put("layout/act_group_games_0", R.layout.act_group_games);
      KEYS.put("layout/act_group_nick_setting_0", R.layout.act_group_nick_setting);
      KEYS.put("layout/act_message_replay_0", R.layout.act_message_replay);
      KEYS.put("layout/act_my_group_0", R.layout.act_my_group);
      KEYS.put("layout/act_nim_chart_community_0", R.layout.act_nim_chart_community);
      KEYS.put("layout/act_nim_chart_room_0", R.layout.act_nim_chart_room);
      KEYS.put("layout/act_nim_chart_room_v2_0", R.layout.act_nim_chart_room_v2);
      KEYS.put("layout/act_topic_history_0", R.layout.act_topic_history);
      KEYS.put("layout/act_topic_parent_0", R.layout.act_topic_parent);
      KEYS.put("layout/act_topic_parent2_0", R.layout.act_topic_parent2);
      KEYS.put("layout/act_vote_0", R.layout.act_vote);
      KEYS.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      KEYS.put("layout/activity_classify_0", R.layout.activity_classify);
      KEYS.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
      KEYS.put("layout/activity_community_topic_search_0", R.layout.activity_community_topic_search);
      KEYS.put("layout/activity_discover_pager_0", R.layout.activity_discover_pager);
      KEYS.put("layout/activity_dzhf_0", R.layout.activity_dzhf);
      KEYS.put("layout/activity_gamers_circle_0", R.layout.activity_gamers_circle);
      KEYS.put("layout/activity_join_rebate_info_0", R.layout.activity_join_rebate_info);
      KEYS.put("layout/activity_main_0", R.layout.activity_main);
      KEYS.put("layout/activity_message_0", R.layout.activity_message);
      KEYS.put("layout/activity_message_assistant_0", R.layout.activity_message_assistant);
      KEYS.put("layout/activity_message_center_0", R.layout.activity_message_center);
      KEYS.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      KEYS.put("layout/activity_message_interactive_0", R.layout.activity_message_interactive);
      KEYS.put("layout/activity_message_official_0", R.layout.activity_message_official);
      KEYS.put("layout/activity_message_setting_0", R.layout.activity_message_setting);
      KEYS.put("layout/activity_new_game_topic_0", R.layout.activity_new_game_topic);
      KEYS.put("layout/activity_new_open_ser_0", R.layout.activity_new_open_ser);
      KEYS.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      KEYS.put("layout/activity_red_envelope_details_0", R.layout.activity_red_envelope_details);
      KEYS.put("layout/activity_search_0", R.layout.activity_search);
      KEYS.put("layout/activity_setting_0", R.layout.activity_setting);
      KEYS.put("layout/activity_setting_server_notfy_0", R.layout.activity_setting_server_notfy);
      KEYS.put("layout/activity_splash_0", R.layout.activity_splash);
      KEYS.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      KEYS.put("layout/activity_wechat_web_pay_0", R.layout.activity_wechat_web_pay);
      KEYS.put("layout/card_new_game_0", R.layout.card_new_game);
      KEYS.put("layout/common_red_envelope_layout_0", R.layout.common_red_envelope_layout);
      // Every key must equal, character for character, the literal in its layout's case; this one
      // matches case 50 of createBinding1To50.
      KEYS.put("layout/community_reply_bottom_button_layout_0", R.layout.community_reply_bottom_button_layout);
      KEYS.put("layout/dialog_account_switch_0", R.layout.dialog_account_switch);
      KEYS.put("layout/dialog_act_launch_game_0", R.layout.dialog_act_launch_game);
      KEYS.put("layout/dialog_bottomhead_0", R.layout.dialog_bottomhead);
      KEYS.put("layout/dialog_chat_activity_0", R.layout.dialog_chat_activity);
      KEYS.put("layout/dialog_chat_slide_gude_layout_0", R.layout.dialog_chat_slide_gude_layout);
      KEYS.put("layout/dialog_choice_mode_picker_0", R.layout.dialog_choice_mode_picker);
      KEYS.put("layout/dialog_classify_pager_all_tag_0", R.layout.dialog_classify_pager_all_tag);
      KEYS.put("layout/dialog_cloud_on_hook_game_list_0", R.layout.dialog_cloud_on_hook_game_list);
      KEYS.put("layout/dialog_cloud_welfare_time_0", R.layout.dialog_cloud_welfare_time);
      KEYS.put("layout/dialog_comment_0", R.layout.dialog_comment);
      KEYS.put("layout/dialog_comment_has_gfit_0", R.layout.dialog_comment_has_gfit);
      KEYS.put("layout/dialog_common_0", R.layout.dialog_common);
      KEYS.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      KEYS.put("layout/dialog_common_share_0", R.layout.dialog_common_share);
      KEYS.put("layout/dialog_common_tip_know_0", R.layout.dialog_common_tip_know);
      KEYS.put("layout/dialog_community_notice_0", R.layout.dialog_community_notice);
      KEYS.put("layout/dialog_complete_new_user_task_0", R.layout.dialog_complete_new_user_task);
      KEYS.put("layout/dialog_fullscreen_video_0", R.layout.dialog_fullscreen_video);
      KEYS.put("layout/dialog_game_info_old_online_welfare_0", R.layout.dialog_game_info_old_online_welfare);
      KEYS.put("layout/dialog_game_info_open_service_0", R.layout.dialog_game_info_open_service);
      KEYS.put("layout/dialog_game_introduct_0", R.layout.dialog_game_introduct);
      KEYS.put("layout/dialog_get_new_user_gift_0", R.layout.dialog_get_new_user_gift);
      KEYS.put("layout/dialog_launch_game_0", R.layout.dialog_launch_game);
      KEYS.put("layout/dialog_logout_confirm_0", R.layout.dialog_logout_confirm);
      KEYS.put("layout/dialog_member_title_card_0", R.layout.dialog_member_title_card);
      KEYS.put("layout/dialog_not_join_game_0", R.layout.dialog_not_join_game);
      KEYS.put("layout/dialog_open_red_packet_0", R.layout.dialog_open_red_packet);
      KEYS.put("layout/dialog_permission_audio_setting_0", R.layout.dialog_permission_audio_setting);
      KEYS.put("layout/dialog_permission_auth_0", R.layout.dialog_permission_auth);
      KEYS.put("layout/dialog_playing_h5_game_0", R.layout.dialog_playing_h5_game);
      KEYS.put("layout/dialog_protocol_update_0", R.layout.dialog_protocol_update);
      KEYS.put("layout/dialog_question_0", R.layout.dialog_question);
      KEYS.put("layout/dialog_recharge_gift_0", R.layout.dialog_recharge_gift);
      KEYS.put("layout/dialog_reserve_bind_tip_0", R.layout.dialog_reserve_bind_tip);
      KEYS.put("layout/dialog_reserve_game_tip_0", R.layout.dialog_reserve_game_tip);
      KEYS.put("layout/dialog_result_648_gift_0", R.layout.dialog_result_648_gift);
      KEYS.put("layout/dialog_result_red_packet_0", R.layout.dialog_result_red_packet);
      KEYS.put("layout/dialog_sdk_back_0", R.layout.dialog_sdk_back);
      KEYS.put("layout/dialog_select_account_0", R.layout.dialog_select_account);
      KEYS.put("layout/dialog_select_role_0", R.layout.dialog_select_role);
      KEYS.put("layout/dialog_set_bubble_0", R.layout.dialog_set_bubble);
      KEYS.put("layout/dialog_set_signature_0", R.layout.dialog_set_signature);
      KEYS.put("layout/dialog_shape_to_group_0", R.layout.dialog_shape_to_group);
      KEYS.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
      KEYS.put("layout/dialog_share_group_0", R.layout.dialog_share_group);
      KEYS.put("layout/dialog_share_group_status_0", R.layout.dialog_share_group_status);
      KEYS.put("layout/dialog_single_title_0", R.layout.dialog_single_title);
      KEYS.put("layout/dialog_small_game_gift_code_0", R.layout.dialog_small_game_gift_code);
      KEYS.put("layout/dialog_splash_0", R.layout.dialog_splash);
      KEYS.put("layout/dialog_tip_enter_small_game_0", R.layout.dialog_tip_enter_small_game);
      KEYS.put("layout/dialog_tip_permission_setting_0", R.layout.dialog_tip_permission_setting);
      KEYS.put("layout/dialog_un_support_game_0", R.layout.dialog_un_support_game);
      KEYS.put("layout/dialog_version_welfare_0", R.layout.dialog_version_welfare);
      KEYS.put("layout/dialog_vote_date_picker_0", R.layout.dialog_vote_date_picker);
      KEYS.put("layout/dialog_welfare_apply_account_select_0", R.layout.dialog_welfare_apply_account_select);
      KEYS.put("layout/dialog_welfare_apply_role_select_0", R.layout.dialog_welfare_apply_role_select);
      KEYS.put("layout/emoji_sys_model_item_0", R.layout.emoji_sys_model_item);
      KEYS.put("layout/f_showpre_0", R.layout.f_showpre);
      KEYS.put("layout/float_down_view_0", R.layout.float_down_view);
      KEYS.put("layout/float_small_game_0", R.layout.float_small_game);
      KEYS.put("layout/float_view_game_downloading_0", R.layout.float_view_game_downloading);
      KEYS.put("layout/float_view_game_install_tip_0", R.layout.float_view_game_install_tip);
      KEYS.put("layout/float_view_online_game_0", R.layout.float_view_online_game);
      KEYS.put("layout/float_web_game_entrance_0", R.layout.float_web_game_entrance);
      KEYS.put("layout/fragment_choice_game_0", R.layout.fragment_choice_game);
      KEYS.put("layout/fragment_choiceness_item_0", R.layout.fragment_choiceness_item);
      KEYS.put("layout/fragment_classify_tag_0", R.layout.fragment_classify_tag);
      KEYS.put("layout/fragment_community_article_0", R.layout.fragment_community_article);
      KEYS.put("layout/fragment_community_circle_0", R.layout.fragment_community_circle);
      KEYS.put("layout/fragment_community_detail_0", R.layout.fragment_community_detail);
      KEYS.put("layout/fragment_community_detail_content_0", R.layout.fragment_community_detail_content);
      KEYS.put("layout/fragment_community_forum_0", R.layout.fragment_community_forum);
      KEYS.put("layout/fragment_community_main_0", R.layout.fragment_community_main);
      KEYS.put("layout/fragment_daily_post_0", R.layout.fragment_daily_post);
      KEYS.put("layout/fragment_discover_layout_0", R.layout.fragment_discover_layout);
      KEYS.put("layout/fragment_game_info_0", R.layout.fragment_game_info);
      KEYS.put("layout/fragment_game_reserve_0", R.layout.fragment_game_reserve);
      KEYS.put("layout/fragment_gift_detail_0", R.layout.fragment_gift_detail);
      KEYS.put("layout/fragment_gift_list_0", R.layout.fragment_gift_list);
      // The key for fragment_home_4 keeps the name's "_4" and ends in the common "_0".
      KEYS.put("layout/fragment_home_4_0", R.layout.fragment_home_4);
      KEYS.put("layout/fragment_logout_apply_0", R.layout.fragment_logout_apply);
      KEYS.put("layout/fragment_logout_confirm_0", R.layout.fragment_logout_confirm);
      KEYS.put("layout/fragment_logout_result_0", R.layout.fragment_logout_result);
      KEYS.put("layout/fragment_money_card_0", R.layout.fragment_money_card);
      KEYS.put("layout/fragment_my_2_0", R.layout.fragment_my_2);
      KEYS.put("layout/fragment_new_fan_0", R.layout.fragment_new_fan);
      KEYS.put("layout/fragment_new_topic_full_0", R.layout.fragment_new_topic_full);
      KEYS.put("layout/fragment_personal_files_0", R.layout.fragment_personal_files);
      KEYS.put("layout/fragment_recommend_main_0", R.layout.fragment_recommend_main);
      KEYS.put("layout/fragment_start_vip_0", R.layout.fragment_start_vip);
      KEYS.put("layout/fragment_strategy_post_0", R.layout.fragment_strategy_post);
      KEYS.put("layout/fragment_topic_0", R.layout.fragment_topic);
      KEYS.put("layout/fragment_topic_full_0", R.layout.fragment_topic_full);
      KEYS.put("layout/fragment_topic_full_root_0", R.layout.fragment_topic_full_root);
      KEYS.put("layout/game_info_comment_img_0", R.layout.game_info_comment_img);
      KEYS.put("layout/game_info_rank_tag_game_item_0", R.layout.game_info_rank_tag_game_item);
      KEYS.put("layout/game_info_tag_game_item_0", R.layout.game_info_tag_game_item);
      KEYS.put("layout/gameinfo_advertisement_0", R.layout.gameinfo_advertisement);
      KEYS.put("layout/gameinfo_comment_0", R.layout.gameinfo_comment);
      KEYS.put("layout/gameinfo_info_v2_0", R.layout.gameinfo_info_v2);
      KEYS.put("layout/gameinfo_item_0", R.layout.gameinfo_item);
      KEYS.put("layout/gameinfo_item_score_0", R.layout.gameinfo_item_score);
      KEYS.put("layout/gameinfo_item_score_game_label_0", R.layout.gameinfo_item_score_game_label);
      KEYS.put("layout/gameinfo_item_transfer_0", R.layout.gameinfo_item_transfer);
      KEYS.put("layout/gameinfo_sublayout_0", R.layout.gameinfo_sublayout);
      KEYS.put("layout/gameinfo_sublayout_v2_0", R.layout.gameinfo_sublayout_v2);
      KEYS.put("layout/gameinfo_top_bar_v2_0", R.layout.gameinfo_top_bar_v2);
      KEYS.put("layout/gamers_circle_title_layout_0", R.layout.gamers_circle_title_layout);
      KEYS.put("layout/image_forum_admin_0", R.layout.image_forum_admin);
      KEYS.put("layout/include_nim_login_0", R.layout.include_nim_login);
      KEYS.put("layout/include_red_envelope_coin_0", R.layout.include_red_envelope_coin);
      KEYS.put("layout/include_red_envelope_score_0", R.layout.include_red_envelope_score);
      KEYS.put("layout/include_red_envelope_voucher_0", R.layout.include_red_envelope_voucher);
      KEYS.put("layout/item_account_select_0", R.layout.item_account_select);
      KEYS.put("layout/item_advert_0", R.layout.item_advert);
      KEYS.put("layout/item_article_img_0", R.layout.item_article_img);
      KEYS.put("layout/item_balance_voucher_detail_0", R.layout.item_balance_voucher_detail);
      KEYS.put("layout/item_chart_bubble_dress_0", R.layout.item_chart_bubble_dress);
      KEYS.put("layout/item_chat_activity_0", R.layout.item_chat_activity);
      KEYS.put("layout/item_chat_activity_red_packet_0", R.layout.item_chat_activity_red_packet);
      KEYS.put("layout/item_chat_community_top_0", R.layout.item_chat_community_top);
      KEYS.put("layout/item_class_layout_0", R.layout.item_class_layout);
      KEYS.put("layout/item_class_layout_top_0", R.layout.item_class_layout_top);
      KEYS.put("layout/item_class_selected_layout_0", R.layout.item_class_selected_layout);
      KEYS.put("layout/item_classify_nav_card_content_layout_0", R.layout.item_classify_nav_card_content_layout);
      KEYS.put("layout/item_classify_nav_card_layout_0", R.layout.item_classify_nav_card_layout);
      KEYS.put("layout/item_classify_tag_0", R.layout.item_classify_tag);
      KEYS.put("layout/item_classify_tag_title_0", R.layout.item_classify_tag_title);
      KEYS.put("layout/item_cloud_devices_indicator_0", R.layout.item_cloud_devices_indicator);
      KEYS.put("layout/item_cloud_game_0", R.layout.item_cloud_game);
      KEYS.put("layout/item_cloud_on_hook_0", R.layout.item_cloud_on_hook);
      KEYS.put("layout/item_cloud_search_game_0", R.layout.item_cloud_search_game);
      KEYS.put("layout/item_comment_add_img_0", R.layout.item_comment_add_img);
      KEYS.put("layout/item_common_share_0", R.layout.item_common_share);
      KEYS.put("layout/item_community_article_0", R.layout.item_community_article);
      KEYS.put("layout/item_community_article_img_0", R.layout.item_community_article_img);
      KEYS.put("layout/item_community_article_vote_0", R.layout.item_community_article_vote);
      KEYS.put("layout/item_community_banner_0", R.layout.item_community_banner);
      KEYS.put("layout/item_community_banner_indicator_0", R.layout.item_community_banner_indicator);
      KEYS.put("layout/item_community_circle_0", R.layout.item_community_circle);
      KEYS.put("layout/item_community_detail_content_pic_0", R.layout.item_community_detail_content_pic);
      KEYS.put("layout/item_community_nim_0", R.layout.item_community_nim);
      KEYS.put("layout/item_community_notice_0", R.layout.item_community_notice);
      KEYS.put("layout/item_custom_nim_common_0", R.layout.item_custom_nim_common);
      KEYS.put("layout/item_custom_nim_link_msg_0", R.layout.item_custom_nim_link_msg);
      KEYS.put("layout/item_custom_rich_text_msg_0", R.layout.item_custom_rich_text_msg);
      KEYS.put("layout/item_custom_wiki_individual_0", R.layout.item_custom_wiki_individual);
      KEYS.put("layout/item_dzhf_0", R.layout.item_dzhf);
      KEYS.put("layout/item_edit_daily_img_add_0", R.layout.item_edit_daily_img_add);
      KEYS.put("layout/item_edit_daily_img_img_0", R.layout.item_edit_daily_img_img);
      KEYS.put("layout/item_edit_recommend_community_0", R.layout.item_edit_recommend_community);
      KEYS.put("layout/item_edit_top_community_0", R.layout.item_edit_top_community);
      KEYS.put("layout/item_edit_top_placeholder_0", R.layout.item_edit_top_placeholder);
      KEYS.put("layout/item_emoji_common_0", R.layout.item_emoji_common);
      KEYS.put("layout/item_emoji_list_manger_0", R.layout.item_emoji_list_manger);
      KEYS.put("layout/item_enter_group_tip_0", R.layout.item_enter_group_tip);
      KEYS.put("layout/item_expend_more_0", R.layout.item_expend_more);
      KEYS.put("layout/item_focus_game_0", R.layout.item_focus_game);
      KEYS.put("layout/item_forum_community_top_0", R.layout.item_forum_community_top);
      KEYS.put("layout/item_game_accont_0", R.layout.item_game_accont);
      KEYS.put("layout/item_game_comment_img_0", R.layout.item_game_comment_img);
      KEYS.put("layout/item_game_community_content_0", R.layout.item_game_community_content);
      KEYS.put("layout/item_game_info_new_banner_video_0", R.layout.item_game_info_new_banner_video);
      KEYS.put("layout/item_game_questions_0", R.layout.item_game_questions);
      KEYS.put("layout/item_game_recommend_tag_0", R.layout.item_game_recommend_tag);
      KEYS.put("layout/item_game_reserve_0", R.layout.item_game_reserve);
      KEYS.put("layout/item_game_reserve_title_0", R.layout.item_game_reserve_title);
      KEYS.put("layout/item_game_server_0", R.layout.item_game_server);
      KEYS.put("layout/item_game_server_content_0", R.layout.item_game_server_content);
      KEYS.put("layout/item_game_tag_0", R.layout.item_game_tag);
      KEYS.put("layout/item_game_topic_0", R.layout.item_game_topic);
      KEYS.put("layout/item_game_topic_header_0", R.layout.item_game_topic_header);
      KEYS.put("layout/item_game_topic_top_0", R.layout.item_game_topic_top);
      KEYS.put("layout/item_game_welfare_content_0", R.layout.item_game_welfare_content);
      KEYS.put("layout/item_game_welfare_title_0", R.layout.item_game_welfare_title);
      KEYS.put("layout/item_gameinfo_comment_0", R.layout.item_gameinfo_comment);
      KEYS.put("layout/item_gameinfo_replay_0", R.layout.item_gameinfo_replay);
      // item_gift and item_gift1 have distinct keys, so neither put replaces the other; a repeated
      // key would keep only the later value.
      KEYS.put("layout/item_gift_0", R.layout.item_gift);
      KEYS.put("layout/item_gift1_0", R.layout.item_gift1);
      KEYS.put("layout/item_gift_detail_code_0", R.layout.item_gift_detail_code);
      KEYS.put("layout/item_head_frame_dress_0", R.layout.item_head_frame_dress);
      KEYS.put("layout/item_home_express_0", R.layout.item_home_express);
      KEYS.put("layout/item_hot_search_0", R.layout.item_hot_search);
      KEYS.put("layout/item_img_0", R.layout.item_img);
      KEYS.put("layout/item_import_game_welfare_content_0", R.layout.item_import_game_welfare_content);
      KEYS.put("layout/item_interactive_0", R.layout.item_interactive);
      KEYS.put("layout/item_interactive_new_0", R.layout.item_interactive_new);
      KEYS.put("layout/item_label_normal_0", R.layout.item_label_normal);
      KEYS.put("layout/item_medal_0", R.layout.item_medal);
      KEYS.put("layout/item_member_title_0", R.layout.item_member_title);
      KEYS.put("layout/item_message_0", R.layout.item_message);
      KEYS.put("layout/item_message_assistant_0", R.layout.item_message_assistant);
      KEYS.put("layout/item_message_center_0", R.layout.item_message_center);
      KEYS.put("layout/item_message_replay_0", R.layout.item_message_replay);
      KEYS.put("layout/item_message_setting_0", R.layout.item_message_setting);
      KEYS.put("layout/item_money_card_purchase_price_0", R.layout.item_money_card_purchase_price);
      KEYS.put("layout/item_money_card_sign_in_0", R.layout.item_money_card_sign_in);
      KEYS.put("layout/item_mute_time_0", R.layout.item_mute_time);
      KEYS.put("layout/item_my_circle_0", R.layout.item_my_circle);
      KEYS.put("layout/item_my_follow_games_0", R.layout.item_my_follow_games);
      KEYS.put("layout/item_my_following_member_0", R.layout.item_my_following_member);
      KEYS.put("layout/item_my_game_info_0", R.layout.item_my_game_info);
      KEYS.put("layout/item_my_game_top_merge_0", R.layout.item_my_game_top_merge);
      KEYS.put("layout/item_my_gift_0", R.layout.item_my_gift);
      KEYS.put("layout/item_my_module_0", R.layout.item_my_module);
      KEYS.put("layout/item_my_option_0", R.layout.item_my_option);
      KEYS.put("layout/item_myvoucher_0", R.layout.item_myvoucher);
      KEYS.put("layout/item_new_fan_0", R.layout.item_new_fan);
      KEYS.put("layout/item_new_game_card_0", R.layout.item_new_game_card);
      KEYS.put("layout/item_new_game_sub_card_0", R.layout.item_new_game_sub_card);
      KEYS.put("layout/item_new_game_video_sub_card_0", R.layout.item_new_game_video_sub_card);
      KEYS.put("layout/item_new_select_class_layout_0", R.layout.item_new_select_class_layout);
      KEYS.put("layout/item_new_user_gift_0", R.layout.item_new_user_gift);
      KEYS.put("layout/item_nim_active_member_0", R.layout.item_nim_active_member);
      KEYS.put("layout/item_nim_question_0", R.layout.item_nim_question);
      KEYS.put("layout/item_nim_tab_tip_0", R.layout.item_nim_tab_tip);
      KEYS.put("layout/item_official_0", R.layout.item_official);
      KEYS.put("layout/item_official_choice_card_0", R.layout.item_official_choice_card);
      KEYS.put("layout/item_one_game_all_image_0", R.layout.item_one_game_all_image);
      KEYS.put("layout/item_one_game_all_video_0", R.layout.item_one_game_all_video);
      KEYS.put("layout/item_open_service_0", R.layout.item_open_service);
      KEYS.put("layout/item_open_service_game_0", R.layout.item_open_service_game);
      KEYS.put("layout/item_open_service_layout_0", R.layout.item_open_service_layout);
      KEYS.put("layout/item_opentest_layout_0", R.layout.item_opentest_layout);
      KEYS.put("layout/item_paging_footer_0", R.layout.item_paging_footer);
      KEYS.put("layout/item_personal_article_0", R.layout.item_personal_article);
      KEYS.put("layout/item_personal_comment_0", R.layout.item_personal_comment);
      KEYS.put("layout/item_personal_community_base_layout_0", R.layout.item_personal_community_base_layout);
      KEYS.put("layout/item_personal_community_collect_layout_0", R.layout.item_personal_community_collect_layout);
      KEYS.put("layout/item_personal_files_group_0", R.layout.item_personal_files_group);
      KEYS.put("layout/item_personal_files_play_0", R.layout.item_personal_files_play);
      KEYS.put("layout/item_personal_game_collect_layout_0", R.layout.item_personal_game_collect_layout);
      KEYS.put("layout/item_personal_label_layout_0", R.layout.item_personal_label_layout);
      KEYS.put("layout/item_personal_medal_layout_0", R.layout.item_personal_medal_layout);
      KEYS.put("layout/item_personal_replay_layout_0", R.layout.item_personal_replay_layout);
      KEYS.put("layout/item_personal_tag_0", R.layout.item_personal_tag);
      KEYS.put("layout/item_personal_vote_layout_0", R.layout.item_personal_vote_layout);
      KEYS.put("layout/item_personal_wiki_collect_layout_0", R.layout.item_personal_wiki_collect_layout);
      KEYS.put("layout/item_personal_wiki_tag_0", R.layout.item_personal_wiki_tag);
      KEYS.put("layout/item_playing_h5_game_0", R.layout.item_playing_h5_game);
      KEYS.put("layout/item_playing_icon_0", R.layout.item_playing_icon);
      KEYS.put("layout/item_pop_comment_0", R.layout.item_pop_comment);
      KEYS.put("layout/item_post_category_0", R.layout.item_post_category);
      KEYS.put("layout/item_post_category_header_0", R.layout.item_post_category_header);
      KEYS.put("layout/item_rank_card_0", R.layout.item_rank_card);
      KEYS.put("layout/item_rank_game_0", R.layout.item_rank_game);
      KEYS.put("layout/item_rank_group_0", R.layout.item_rank_group);
      KEYS.put("layout/item_rec_top_icon_list_0", R.layout.item_rec_top_icon_list);
      KEYS.put("layout/item_recharge_game_0", R.layout.item_recharge_game);
      KEYS.put("layout/item_recom_game_list_0", R.layout.item_recom_game_list);
      KEYS.put("layout/item_recom_game_list_bottom_item_0", R.layout.item_recom_game_list_bottom_item);
      KEYS.put("layout/item_recommend_active_card_0", R.layout.item_recommend_active_card);
      KEYS.put("layout/item_recommend_banner_0", R.layout.item_recommend_banner);
      KEYS.put("layout/item_recommend_circle_0", R.layout.item_recommend_circle);
      KEYS.put("layout/item_recommend_game_list_content_0", R.layout.item_recommend_game_list_content);
      KEYS.put("layout/item_recommend_game_list_game_0", R.layout.item_recommend_game_list_game);
      KEYS.put("layout/item_recommend_game_list_title_0", R.layout.item_recommend_game_list_title);
      KEYS.put("layout/item_recommend_half_active_0", R.layout.item_recommend_half_active);
      KEYS.put("layout/item_recommend_image_banner_0", R.layout.item_recommend_image_banner);
      KEYS.put("layout/item_recommend_image_new_banner_0", R.layout.item_recommend_image_new_banner);
      KEYS.put("layout/item_recommend_single_game_0", R.layout.item_recommend_single_game);
      KEYS.put("layout/item_recommend_single_game_video_0", R.layout.item_recommend_single_game_video);
      KEYS.put("layout/item_recommend_tip_0", R.layout.item_recommend_tip);
      KEYS.put("layout/item_recommend_video_banner_0", R.layout.item_recommend_video_banner);
      KEYS.put("layout/item_recommend_video_new_banner_0", R.layout.item_recommend_video_new_banner);
      KEYS.put("layout/item_red_envelope_details_0", R.layout.item_red_envelope_details);
      KEYS.put("layout/item_relate_game_0", R.layout.item_relate_game);
      KEYS.put("layout/item_reserve_games_0", R.layout.item_reserve_games);
      KEYS.put("layout/item_role_name_0", R.layout.item_role_name);
      KEYS.put("layout/item_role_select_0", R.layout.item_role_select);
      KEYS.put("layout/item_share_group_0", R.layout.item_share_group);
      KEYS.put("layout/item_share_nim_game_info_0", R.layout.item_share_nim_game_info);
      KEYS.put("layout/item_showp_0", R.layout.item_showp);
      KEYS.put("layout/item_slide_card_content_0", R.layout.item_slide_card_content);
      KEYS.put("layout/item_sort_hot_recomm_0", R.layout.item_sort_hot_recomm);
      KEYS.put("layout/item_sort_normal_class_layout_0", R.layout.item_sort_normal_class_layout);
      KEYS.put("layout/item_sub_comment_add_img_0", R.layout.item_sub_comment_add_img);
      KEYS.put("layout/item_swim_more_game_open_time_0", R.layout.item_swim_more_game_open_time);
      KEYS.put("layout/item_title_dialog_bottom_0", R.layout.item_title_dialog_bottom);
      KEYS.put("layout/item_title_level_entrance_0", R.layout.item_title_level_entrance);
      KEYS.put("layout/item_topic_history_0", R.layout.item_topic_history);
      KEYS.put("layout/item_topic_message_0", R.layout.item_topic_message);
      KEYS.put("layout/item_topic_search_view_0", R.layout.item_topic_search_view);
      KEYS.put("layout/item_video_topic_0", R.layout.item_video_topic);
      KEYS.put("layout/item_vip_price_0", R.layout.item_vip_price);
      KEYS.put("layout/item_vote_add_option_0", R.layout.item_vote_add_option);
      KEYS.put("layout/item_vote_option_0", R.layout.item_vote_option);
      KEYS.put("layout/item_voucher_0", R.layout.item_voucher);
      KEYS.put("layout/item_voucher_apply_game_0", R.layout.item_voucher_apply_game);
      KEYS.put("layout/item_voucher_v2_0", R.layout.item_voucher_v2);
      KEYS.put("layout/item_voucherdetail_0", R.layout.item_voucherdetail);
      KEYS.put("layout/item_welfare_add_img_0", R.layout.item_welfare_add_img);
      KEYS.put("layout/item_welfare_apply_role_select_0", R.layout.item_welfare_apply_role_select);
      KEYS.put("layout/item_welfare_content_0", R.layout.item_welfare_content);
      KEYS.put("layout/item_welfare_detail_img_0", R.layout.item_welfare_detail_img);
      KEYS.put("layout/item_welfare_prize_content_0", R.layout.item_welfare_prize_content);
      KEYS.put("layout/item_welfare_prize_title_0", R.layout.item_welfare_prize_title);
      KEYS.put("layout/item_welfare_topic_0", R.layout.item_welfare_topic);
      KEYS.put("layout/item_wiki_individual_link_0", R.layout.item_wiki_individual_link);
      KEYS.put("layout/item_xyfl_0", R.layout.item_xyfl);
      KEYS.put("layout/layout_banner_card_video_view_0", R.layout.layout_banner_card_video_view);
      KEYS.put("layout/layout_behavior_manager_0", R.layout.layout_behavior_manager);
      KEYS.put("layout/layout_bottom_emoji_reply_0", R.layout.layout_bottom_emoji_reply);
      // layout_cancel_ok is reachable through both getDataBinder overloads; its key here is the
      // same tag both compare against.
      KEYS.put("layout/layout_cancel_ok_0", R.layout.layout_cancel_ok);
      KEYS.put("layout/layout_card_recommend_game_info_0", R.layout.layout_card_recommend_game_info);
      KEYS.put("layout/layout_chat_activity_bar_0", R.layout.layout_chat_activity_bar);
      KEYS.put("layout/layout_circle_name_item_0", R.layout.layout_circle_name_item);
      KEYS.put("layout/layout_circle_spot_0", R.layout.layout_circle_spot);
      KEYS.put("layout/layout_circle_tips_0", R.layout.layout_circle_tips);
      KEYS.put("layout/layout_classify_tag_0", R.layout.layout_classify_tag);
      KEYS.put("layout/layout_community_content_0", R.layout.layout_community_content);
      KEYS.put("layout/layout_community_detail_user_info_0", R.layout.layout_community_detail_user_info);
      KEYS.put("layout/layout_community_functional_module_0", R.layout.layout_community_functional_module);
      KEYS.put("layout/layout_custom_tab_0", R.layout.layout_custom_tab);
      KEYS.put("layout/layout_discover_body_game_0", R.layout.layout_discover_body_game);
      KEYS.put("layout/layout_discover_body_item_0", R.layout.layout_discover_body_item);
      KEYS.put("layout/layout_discover_bottom_game_0", R.layout.layout_discover_bottom_game);
      KEYS.put("layout/layout_discover_bottom_item_0", R.layout.layout_discover_bottom_item);
      KEYS.put("layout/layout_discover_game_item_0", R.layout.layout_discover_game_item);
      KEYS.put("layout/layout_discover_head_game_0", R.layout.layout_discover_head_game);
      KEYS.put("layout/layout_discover_head_item_0", R.layout.layout_discover_head_item);
      KEYS.put("layout/layout_div_e0e0e0_0", R.layout.layout_div_e0e0e0);
      KEYS.put("layout/layout_div_f4f4f5_0", R.layout.layout_div_f4f4f5);
      KEYS.put("layout/layout_down_tips_looper_main_0", R.layout.layout_down_tips_looper_main);
      KEYS.put("layout/layout_find_game_tip_0", R.layout.layout_find_game_tip);
      KEYS.put("layout/layout_fixation_looper_tips_item_0", R.layout.layout_fixation_looper_tips_item);
      KEYS.put("layout/layout_game_gift_item_0", R.layout.layout_game_gift_item);
      KEYS.put("layout/layout_game_info_bottom_recomm_0", R.layout.layout_game_info_bottom_recomm);
      KEYS.put("layout/layout_game_info_comment_img_item_0", R.layout.layout_game_info_comment_img_item);
      KEYS.put("layout/layout_game_info_exclusive_welfare_0", R.layout.layout_game_info_exclusive_welfare);
      KEYS.put("layout/layout_game_info_forum_0", R.layout.layout_game_info_forum);
      KEYS.put("layout/layout_game_info_include_0", R.layout.layout_game_info_include);
      KEYS.put("layout/layout_game_info_indeicator_0", R.layout.layout_game_info_indeicator);
      KEYS.put("layout/layout_game_info_land_banner_img_0", R.layout.layout_game_info_land_banner_img);
      KEYS.put("layout/layout_game_info_new_online_welfare_item_0", R.layout.layout_game_info_new_online_welfare_item);
      KEYS.put("layout/layout_game_info_normal_tag_0", R.layout.layout_game_info_normal_tag);
      KEYS.put("layout/layout_game_info_online_welfare_0", R.layout.layout_game_info_online_welfare);
      KEYS.put("layout/layout_game_info_play_evaluate_0", R.layout.layout_game_info_play_evaluate);
      KEYS.put("layout/layout_game_info_portrait_banner_0", R.layout.layout_game_info_portrait_banner);
      KEYS.put("layout/layout_game_info_rank_tag_0", R.layout.layout_game_info_rank_tag);
      KEYS.put("layout/layout_game_recommend_msg_0", R.layout.layout_game_recommend_msg);
      // The key keeps the double underscore of layout_game_server_list__item, matching the literal
      // in createBinding351To400.
      KEYS.put("layout/layout_game_server_list__item_0", R.layout.layout_game_server_list__item);
      KEYS.put("layout/layout_game_share_0", R.layout.layout_game_share);
      KEYS.put("layout/layout_gameinfo_banner_indicator_0", R.layout.layout_gameinfo_banner_indicator);
      KEYS.put("layout/layout_global_reward_0", R.layout.layout_global_reward);
      KEYS.put("layout/layout_h5_game_0", R.layout.layout_h5_game);
      KEYS.put("layout/layout_hot_comment_individual_horn_0", R.layout.layout_hot_comment_individual_horn);
      KEYS.put("layout/layout_item_user_title_0", R.layout.layout_item_user_title);
      KEYS.put("layout/layout_level_system_0", R.layout.layout_level_system);
      KEYS.put("layout/layout_manager_difference_circle_dialog_0", R.layout.layout_manager_difference_circle_dialog);
      KEYS.put("layout/layout_mine_pager_medal_default_0", R.layout.layout_mine_pager_medal_default);
      KEYS.put("layout/layout_more_tag_0", R.layout.layout_more_tag);
      KEYS.put("layout/layout_my_voucher_tab_0", R.layout.layout_my_voucher_tab);
      KEYS.put("layout/layout_new_classify_tag_0", R.layout.layout_new_classify_tag);
      KEYS.put("layout/layout_new_custom_tab_0", R.layout.layout_new_custom_tab);
      KEYS.put("layout/layout_new_game_item_0", R.layout.layout_new_game_item);
      KEYS.put("layout/layout_nine_palace_grid_picture_0", R.layout.layout_nine_palace_grid_picture);
      KEYS.put("layout/layout_no_more_search_bottom_0", R.layout.layout_no_more_search_bottom);
      KEYS.put("layout/layout_personal_base_game_evaluate_0", R.layout.layout_personal_base_game_evaluate);
      KEYS.put("layout/layout_rank_head_tips_0", R.layout.layout_rank_head_tips);
      KEYS.put("layout/layout_recent_update_0", R.layout.layout_recent_update);
      KEYS.put("layout/layout_reply_common_emoji_item_0", R.layout.layout_reply_common_emoji_item);
      KEYS.put("layout/layout_reply_emoji_0", R.layout.layout_reply_emoji);
      KEYS.put("layout/layout_search_hot_same_body_0", R.layout.layout_search_hot_same_body);
      KEYS.put("layout/layout_search_recomm_same_type_game_0", R.layout.layout_search_recomm_same_type_game);
      KEYS.put("layout/layout_share_manager_twice_dialog_0", R.layout.layout_share_manager_twice_dialog);
      KEYS.put("layout/layout_single_topic_game_0", R.layout.layout_single_topic_game);
      KEYS.put("layout/layout_swim_more_topic_game_0", R.layout.layout_swim_more_topic_game);
      KEYS.put("layout/layout_texture_explain_dialog_0", R.layout.layout_texture_explain_dialog);
      KEYS.put("layout/layout_topic_comment_replay_0", R.layout.layout_topic_comment_replay);
      KEYS.put("layout/layout_trans_recycler_view_item_0", R.layout.layout_trans_recycler_view_item);
      KEYS.put("layout/layout_twice_reason_item_0", R.layout.layout_twice_reason_item);
      KEYS.put("layout/layout_version_info_item_0", R.layout.layout_version_info_item);
      KEYS.put("layout/layout_vote_content_0", R.layout.layout_vote_content);
      KEYS.put("layout/layout_vote_content_nim_0", R.layout.layout_vote_content_nim);
      KEYS.put("layout/layout_vote_window_0", R.layout.layout_vote_window);
      KEYS.put("layout/layout_wefare_double_item_0", R.layout.layout_wefare_double_item);
      KEYS.put("layout/layout_wefare_odd_number_item_0", R.layout.layout_wefare_odd_number_item);
      KEYS.put("layout/layout_wefare_title_item_0", R.layout.layout_wefare_title_item);
      KEYS.put("layout/money_card_main_activity_0", R.layout.money_card_main_activity);
      KEYS.put("layout/money_card_purchase_fragment_0", R.layout.money_card_purchase_fragment);
      KEYS.put("layout/money_card_sign_in_fragment_0", R.layout.money_card_sign_in_fragment);
      KEYS.put("layout/my_game_top_merge_0", R.layout.my_game_top_merge);
      KEYS.put("layout/my_playing_game_item_0", R.layout.my_playing_game_item);
      KEYS.put("layout/my_playing_game_time_merge_0", R.layout.my_playing_game_time_merge);
      KEYS.put("layout/network_emoji_item_0", R.layout.network_emoji_item);
      KEYS.put("layout/new_card_collect_list_0", R.layout.new_card_collect_list);
      KEYS.put("layout/new_card_swipe_shell_0", R.layout.new_card_swipe_shell);
      KEYS.put("layout/new_label_layout_0", R.layout.new_label_layout);
      KEYS.put("layout/new_layout_merge_share_0", R.layout.new_layout_merge_share);
      KEYS.put("layout/nim_activity_group_memberlist_0", R.layout.nim_activity_group_memberlist);
      KEYS.put("layout/nim_activity_group_notice_list_0", R.layout.nim_activity_group_notice_list);
      KEYS.put("layout/nim_activity_group_setting_0", R.layout.nim_activity_group_setting);
      KEYS.put("layout/nim_article_link_item_0", R.layout.nim_article_link_item);
      KEYS.put("layout/nim_attach_sub_item_0", R.layout.nim_attach_sub_item);
      KEYS.put("layout/nim_chart_bottom_0", R.layout.nim_chart_bottom);
      KEYS.put("layout/nim_chart_emoji_0", R.layout.nim_chart_emoji);
      KEYS.put("layout/nim_chart_input_bar_0", R.layout.nim_chart_input_bar);
      KEYS.put("layout/nim_chart_kit_0", R.layout.nim_chart_kit);
      KEYS.put("layout/nim_chart_title_0", R.layout.nim_chart_title);
      KEYS.put("layout/nim_chart_top_0", R.layout.nim_chart_top);
      KEYS.put("layout/nim_emoji_img_item_0", R.layout.nim_emoji_img_item);
      KEYS.put("layout/nim_fetch_more_item_0", R.layout.nim_fetch_more_item);
      KEYS.put("layout/nim_gone_item_0", R.layout.nim_gone_item);
      KEYS.put("layout/nim_group_item_0", R.layout.nim_group_item);
      KEYS.put("layout/nim_img_item_0", R.layout.nim_img_item);
      KEYS.put("layout/nim_item_emoji_0", R.layout.nim_item_emoji);
      KEYS.put("layout/nim_item_group_0", R.layout.nim_item_group);
      KEYS.put("layout/nim_item_group_member_0", R.layout.nim_item_group_member);
      KEYS.put("layout/nim_item_group_notice_0", R.layout.nim_item_group_notice);
      KEYS.put("layout/nim_item_kit_0", R.layout.nim_item_kit);
      KEYS.put("layout/nim_item_operator_0", R.layout.nim_item_operator);
      KEYS.put("layout/nim_item_reply_add_emoji_0", R.layout.nim_item_reply_add_emoji);
      KEYS.put("layout/nim_item_reply_emoji_0", R.layout.nim_item_reply_emoji);
      KEYS.put("layout/nim_item_reply_load_emoji_0", R.layout.nim_item_reply_load_emoji);
      KEYS.put("layout/nim_item_report_type_0", R.layout.nim_item_report_type);
      KEYS.put("layout/nim_item_topic_reply_message_0", R.layout.nim_item_topic_reply_message);
      KEYS.put("layout/nim_item_userinfo_left_0", R.layout.nim_item_userinfo_left);
      KEYS.put("layout/nim_item_userinfo_right_0", R.layout.nim_item_userinfo_right);
      KEYS.put("layout/nim_item_vote_option_0", R.layout.nim_item_vote_option);
      KEYS.put("layout/nim_link_item_0", R.layout.nim_link_item);
      KEYS.put("layout/nim_notification_item_0", R.layout.nim_notification_item);
      KEYS.put("layout/nim_pop_more_operator_0", R.layout.nim_pop_more_operator);
      KEYS.put("layout/nim_setting_member_item_0", R.layout.nim_setting_member_item);
      KEYS.put("layout/personal_center_top_bar_0", R.layout.personal_center_top_bar);
      KEYS.put("layout/pop_article_type_list_0", R.layout.pop_article_type_list);
      KEYS.put("layout/pop_down_tip_0", R.layout.pop_down_tip);
      KEYS.put("layout/pop_sign_in_payment_0", R.layout.pop_sign_in_payment);
      KEYS.put("layout/pop_status_select_option_0", R.layout.pop_status_select_option);
      KEYS.put("layout/pop_voucher_desc_0", R.layout.pop_voucher_desc);
      KEYS.put("layout/pop_voucher_range_0", R.layout.pop_voucher_range);
      KEYS.put("layout/quality_game_albel_layout_0", R.layout.quality_game_albel_layout);
      KEYS.put("layout/red_envelope_msg_item_0", R.layout.red_envelope_msg_item);
      KEYS.put("layout/red_envelope_top_notification_0", R.layout.red_envelope_top_notification);
      KEYS.put("layout/search_layout_0", R.layout.search_layout);
      KEYS.put("layout/sort_item_common_layout_0", R.layout.sort_item_common_layout);
      KEYS.put("layout/tab_subject_label_layout_0", R.layout.tab_subject_label_layout);
      KEYS.put("layout/tag_hot_community_0", R.layout.tag_hot_community);
      KEYS.put("layout/tbb_item_0", R.layout.tbb_item);
      KEYS.put("layout/topic_full_message_header_0", R.layout.topic_full_message_header);
      KEYS.put("layout/topic_message_header_0", R.layout.topic_message_header);
      KEYS.put("layout/topic_no_comment_load_more_0", R.layout.topic_no_comment_load_more);
      KEYS.put("layout/video_prepare_card_bg_0", R.layout.video_prepare_card_bg);
      KEYS.put("layout/view_chat_question_guide_0", R.layout.view_chat_question_guide);
      KEYS.put("layout/view_cloud_hook_loading_0", R.layout.view_cloud_hook_loading);
      KEYS.put("layout/view_community_detail_refresh_header_0", R.layout.view_community_detail_refresh_header);
      KEYS.put("layout/view_nim_question_0", R.layout.view_nim_question);
      // layout_search_result_section, ordinal 498 in layoutIdLookup. Its position in the block has
      // no effect on HashMap lookup, and with this put the map holds 498 keys.
      KEYS.put("layout/layout_search_result_section_0", R.layout.layout_search_result_section);
    }
  }

  /* Binding variable ids mapped to their names. */
  public static class InnerBrLookup {
    /**
     * Names for binding-variable ids 0 to 219, read by convertBrIdToString. The 220 passed in
     * equals the number of puts, so the array does not grow while the block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(220);

    static {
      // Id 0 is "_all", the name the data binding library uses for id 0. Together with the names
      // that follow, which run from 1 to 219 without gaps, the list is sorted by character code,
      // with uppercase before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "actMsg");
      sKeys.put(2, "alpha1");
      sKeys.put(3, "alpha2");
      sKeys.put(4, "alpha3");
      sKeys.put(5, "authority");
      sKeys.put(6, "barClick");
      // bean, id 7, is a separate variable from gameBean, dataBean, topicBean and the other
      // ...Bean names; each id returns only its own string.
      sKeys.put(7, "bean");
      sKeys.put(8, "bindPhone");
      sKeys.put(9, "bindWeChat");
      sKeys.put(10, "bottomDirection");
      sKeys.put(11, "btnDesc");
      sKeys.put(12, "canSelectImg");
      sKeys.put(13, "canSet");
      sKeys.put(14, "canShowMore");
      sKeys.put(15, "canShowTableIcon");
      sKeys.put(16, "canUseRole");
      sKeys.put(17, "click");
      sKeys.put(18, "clickListener");
      sKeys.put(19, "commentCount");
      sKeys.put(20, "communityMessage");
      sKeys.put(21, "content");
      sKeys.put(22, "controlBehaviorBean");
      sKeys.put(23, "data");
      // data (23) and dataBean (24) are separate ids; a prefix match never counts, because
      // SparseArray looks up by the integer id, not by name.
      sKeys.put(24, "dataBean");
      sKeys.put(25, "date");
      sKeys.put(26, "defaultSuffixBg");
      sKeys.put(27, "des");
      sKeys.put(28, "desc");
      sKeys.put(29, "detailBean");
      sKeys.put(30, "deviceInfo");
      sKeys.put(31, "discountBean");
      sKeys.put(32, "emojiUtil");
      sKeys.put(33, "empty");
      sKeys.put(34, "emptyUrl");
      sKeys.put(35, "endPosition");
      sKeys.put(36, "entrance");
      sKeys.put(37, "footerString");
      sKeys.put(38, "footerVisibility");
      sKeys.put(39, "fullClick");
      sKeys.put(40, "game");
      sKeys.put(41, "gameBean");
      sKeys.put(42, "gameIcon");
      sKeys.put(43, "gameInfo");
      sKeys.put(44, "gameRoleInfo");
      sKeys.put(45, "gameTimeStatus");
      sKeys.put(46, "gapVisible");
      sKeys.put(47, "gift");
      sKeys.put(48, "giftString");
      // group_prefix and group_suffix (49, 50) are snake_case while most names are camelCase;
      // convertBrIdToString returns them exactly as written.
      sKeys.put(49, "group_prefix");
      sKeys.put(50, "group_suffix");
      sKeys.put(51, "hasFree");
      sKeys.put(52, "hasImg");
      sKeys.put(53, "hasLinkJump");
      sKeys.put(54, "hasMoreAccount");
      sKeys.put(55, "haveImg");
      sKeys.put(56, "headImg1");
      sKeys.put(57, "headImg2");
      sKeys.put(58, "headImg3");
      sKeys.put(59, "headerString");
      sKeys.put(60, "hiddenHotRecomm");
      sKeys.put(61, "img");
      sKeys.put(62, "imgCount");
      sKeys.put(63, "imgTip");
      sKeys.put(64, "imgUrl");
      sKeys.put(65, "imgVisible");
      sKeys.put(66, "info");
      sKeys.put(67, "isAudio");
      sKeys.put(68, "isEmpty");
      sKeys.put(69, "isExpand");
      sKeys.put(70, "isFloatLeft");
      sKeys.put(71, "isFollowed");
      sKeys.put(72, "isGameDetail");
      sKeys.put(73, "isGoneMessage");
      sKeys.put(74, "isHot");
      sKeys.put(75, "isLeft");
      sKeys.put(76, "isLoading");
      sKeys.put(77, "isLogin");
      sKeys.put(78, "isManager");
      sKeys.put(79, "isMine");
      sKeys.put(80, "isMoreMessage");
      sKeys.put(81, "isNewGame");
      sKeys.put(82, "isNotOnline");
      sKeys.put(83, "isOldGift");
      sKeys.put(84, "isOnlineMode");
      sKeys.put(85, "isPhoto");
      sKeys.put(86, "isSelect");
      sKeys.put(87, "isSelectAccount");
      sKeys.put(88, "isSelectOnline");
      sKeys.put(89, "isSelected");
      sKeys.put(90, "isShowIconTittle");
      sKeys.put(91, "isStorage");
      sKeys.put(92, "isSubItem");
      sKeys.put(93, "isTop");
      // isTop (93) and isTop3 (94) are separate ids with separate names.
      sKeys.put(94, "isTop3");
      sKeys.put(95, "isVideo");
      sKeys.put(96, "item");
      sKeys.put(97, "itemSelected");
      // itemclidk, id 98, is stored as written; convertBrIdToString(98) returns this exact string.
      sKeys.put(98, "itemclidk");
      // level_value, 99, is another snake_case name kept as it stands.
      sKeys.put(99, "level_value");
      sKeys.put(100, "likeCount");
      sKeys.put(101, "link");
      sKeys.put(102, "loadFinish");
      sKeys.put(103, "mainTitle");
      sKeys.put(104, "member");
      sKeys.put(105, "messageNum");
      sKeys.put(106, "modelVisibility");
      sKeys.put(107, "msgType");
      sKeys.put(108, "myGameResult");
      sKeys.put(109, "name");
      sKeys.put(110, "needLoginOrOutVisitor");
      sKeys.put(111, "negativeText");
      sKeys.put(112, "newMessage");
      sKeys.put(113, "nick");
      sKeys.put(114, "nimbean");
      sKeys.put(115, "num");
      sKeys.put(116, "onClick");
      sKeys.put(117, "onItemClick");
      sKeys.put(118, "onlyOneImg");
      sKeys.put(119, "openNotify");
      sKeys.put(120, "openQuestion");
      sKeys.put(121, "playGameTime");
      sKeys.put(122, "playingTime");
      sKeys.put(123, "positiveText");
      sKeys.put(124, "profile");
      sKeys.put(125, "rankTips");
      sKeys.put(126, "redPoint");
      sKeys.put(127, "result");
      sKeys.put(128, "role");
      sKeys.put(129, "search");
      sKeys.put(130, "select");
      sKeys.put(131, "selectFollow");
      sKeys.put(132, "selectIndex");
      sKeys.put(133, "selected");
      sKeys.put(134, "showAllEmoji");
      sKeys.put(135, "showAnswerIcon");
      sKeys.put(136, "showAnswerNum");
      sKeys.put(137, "showAtTips");
      sKeys.put(138, "showAutoDownTips");
      sKeys.put(139, "showBanner");
      sKeys.put(140, "showBannerIndicator");
      sKeys.put(141, "showBelowView");
      sKeys.put(142, "showBottom");
      sKeys.put(143, "showChangeGame");
      sKeys.put(144, "showCloudHook");
      sKeys.put(145, "showComment");
      sKeys.put(146, "showContent");
      sKeys.put(147, "showCopy");
      sKeys.put(148, "showCreatePostIcon");
      sKeys.put(149, "showDelete");
      sKeys.put(150, "showEmojiEnter");
      sKeys.put(151, "showEmpty");
      sKeys.put(152, "showEmptyComment");
      sKeys.put(153, "showFollow");
      sKeys.put(154, "showGetTip");
      // showGift648, 155: the digits are part of the variable name and are returned as text.
      sKeys.put(155, "showGift648");
      sKeys.put(156, "showGroup");
      sKeys.put(157, "showHistory");
      sKeys.put(158, "showImgCount");
      sKeys.put(159, "showIndex");
      sKeys.put(160, "showInputTip");
      sKeys.put(161, "showItem");
      sKeys.put(162, "showLoading");
      sKeys.put(163, "showMore");
      sKeys.put(164, "showNewReplyTips");
      sKeys.put(165, "showOpenServerString");
      sKeys.put(166, "showPicOrVideo");
      sKeys.put(167, "showPlayingGameStatus");
      sKeys.put(168, "showRecommend");
      sKeys.put(169, "showReplay");
      sKeys.put(170, "showReplayNum");
      sKeys.put(171, "showRoot");
      sKeys.put(172, "showSend");
      sKeys.put(173, "showShape");
      sKeys.put(174, "showShortGiftLeft");
      sKeys.put(175, "showShortGiftTip");
      sKeys.put(176, "showSplit");
      sKeys.put(177, "showStatus");
      sKeys.put(178, "showSub");
      sKeys.put(179, "showSubItem");
      sKeys.put(180, "showTab");
      sKeys.put(181, "showTabLayout");
      sKeys.put(182, "showTime");
      sKeys.put(183, "showTip1");
      sKeys.put(184, "showTitle");
      sKeys.put(185, "showTitleLayout");
      sKeys.put(186, "showTop");
      sKeys.put(187, "showType");
      sKeys.put(188, "showUnRead");
      sKeys.put(189, "showWelfareIcon");
      sKeys.put(190, "singleImg");
      sKeys.put(191, "subItemContent");
      sKeys.put(192, "text");
      sKeys.put(193, "textMessage");
      sKeys.put(194, "timeBean");
      sKeys.put(195, "tip");
      sKeys.put(196, "title");
      sKeys.put(197, "titleAlpha");
      sKeys.put(198, "titleIcon");
      sKeys.put(199, "titleVM");
      sKeys.put(200, "topAlpha");
      sKeys.put(201, "topicBean");
      sKeys.put(202, "topicTitleVisibility");
      sKeys.put(203, "tvRecommend");
      sKeys.put(204, "type");
      sKeys.put(205, "typeBean");
      sKeys.put(206, "unRead");
      sKeys.put(207, "url");
      sKeys.put(208, "user");
      sKeys.put(209, "userCenterMessage");
      sKeys.put(210, "userInfo");
      // userInfo (210) and userinfo (213) are distinct names that differ only in case; both ids
      // exist, and each returns its own spelling.
      sKeys.put(211, "userNewWelfareType");
      sKeys.put(212, "userTitleBean");
      sKeys.put(213, "userinfo");
      sKeys.put(214, "viewModel");
      // viewModel (214) and vm (215) are separate ids with separate names.
      sKeys.put(215, "vm");
      sKeys.put(216, "voteBg");
      sKeys.put(217, "voucherBean");
      sKeys.put(218, "welfareMessage");
      // wikiBean, 219, is the highest id; convertBrIdToString with 220 or more, or with a negative
      // id, gets null.
      sKeys.put(219, "wikiBean");
    }
  }
}
