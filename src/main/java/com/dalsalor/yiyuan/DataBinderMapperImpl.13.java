package com.dalsalor.yiyuan;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps generated binding ids to their names. It extends the library's DataBinderMapper, so only
 * the lookup tables are defined here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 497 only presizes the table. Nothing is put into it in this class, so any
     * lookup will find no mapping until entries are added somewhere else.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(497);

  /* Binding variable ids mapped to their names. */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 220 equals the number of entries put below, ids 0 through 219, so
     * the array does not need to grow while the static block runs. If an entry is added, the
     * capacity should be raised to match.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(220);

    static {
      // Id 0 is reserved for "_all". Every other id is assigned in ascending alphabetical order of
      // its name, and because SparseArray keeps its keys sorted, each put here appends at the end
      // instead of shifting existing entries. If a new name is inserted in the middle, every later
      // id moves by one, so the list must stay in step with the ids that the bindings use.
      sKeys.put(0, "_all");
      sKeys.put(1, "actMsg");
      sKeys.put(2, "alpha1");
      sKeys.put(3, "alpha2");
      sKeys.put(4, "alpha3");
      sKeys.put(5, "authority");
      sKeys.put(6, "barClick");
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
      sKeys.put(24, "dataBean");
      sKeys.put(25, "date");
      sKeys.put(26, "defaultSuffixBg");
      sKeys.put(27, "des");
      sKeys.put(28, "desc");
      sKeys.put(29, "detailBean");
      sKeys.put(30, "deviceInfo");
      // Names containing underscores, such as "group_prefix", "group_suffix" and "level_value",
      // are kept as they are. Their ids follow plain string order like all the other entries.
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
      // "itemclidk" is stored exactly as written. The name must match the binding variable
      // declared in the layouts, so correcting the spelling here alone would break the lookup.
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
      sKeys.put(94, "isTop3");
      sKeys.put(95, "isVideo");
      sKeys.put(96, "item");
      sKeys.put(97, "itemSelected");
      sKeys.put(98, "itemclidk");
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
      // Both "userInfo" and "userinfo" appear because the keys are case sensitive. They are
      // separate variables with their own ids, 210 and 213. Merging them would break the bindings
      // that use either name.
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
      sKeys.put(211, "userNewWelfareType");
      sKeys.put(212, "userTitleBean");
      sKeys.put(213, "userinfo");
      sKeys.put(214, "viewModel");
      sKeys.put(215, "vm");
      sKeys.put(216, "voteBg");
      sKeys.put(217, "voucherBean");
      sKeys.put(218, "welfareMessage");
      sKeys.put(219, "wikiBean");
    }
  }
}
