/*
 * Gives each data binding variable name a fixed int id, so code can refer to a binding variable by
 * number instead of by name. The ids run from 0 to 219 with no gaps, which makes 220 ids. They are
 * ordered by the raw character codes of the names, so uppercase letters sort before lowercase ones
 * and a shorter prefix sorts before its longer forms. Every field is a compile-time constant, so
 * Java copies the number into each class that reads it. Changing an id therefore means rebuilding
 * every user, and inserting a name renumbers every name after it.
 */
package com.dalsalor.yiyuan;

/**
 * Data binding variable ids of the app, a dense index from 0 in alphabetical order of name. The
 * mapper's InnerBrLookup holds the same table, so an id and its name must change together.
 */
public class BR {
  /**
   * Id 0 belongs to _all, which data binding uses to signal that every property of an observable
   * changed, not just one. The underscore, code 95, sorts ahead of the lowercase first letters of
   * all other names here, so _all keeps 0.
   */
  public static final int _all = 0;

  public static final int actMsg = 1;

  /**
   * Digits order by their own character codes. A future alpha10 would therefore sort after alpha1
   * and before alpha2, and it would shift alpha2 and everything after it up by one.
   */
  public static final int alpha1 = 2;

  public static final int alpha2 = 3;

  public static final int alpha3 = 4;

  public static final int authority = 5;

  /**
   * Worked insertion: a new name banner compares n before r against barClick. It would take 6,
   * push barClick to 7 and raise every later id by one, so wikiBean would end at 220.
   */
  public static final int barClick = 6;

  public static final int bean = 7;

  public static final int bindPhone = 8;

  public static final int bindWeChat = 9;

  public static final int bottomDirection = 10;

  public static final int btnDesc = 11;

  public static final int canSelectImg = 12;

  public static final int canSet = 13;

  public static final int canShowMore = 14;

  public static final int canShowTableIcon = 15;

  public static final int canUseRole = 16;

  public static final int click = 17;

  public static final int clickListener = 18;

  public static final int commentCount = 19;

  public static final int communityMessage = 20;

  public static final int content = 21;

  public static final int controlBehaviorBean = 22;

  public static final int data = 23;

  public static final int dataBean = 24;

  public static final int date = 25;

  public static final int defaultSuffixBg = 26;

  /**
   * A name that is a prefix of another sorts first, so des takes 27 and desc 28. In the same way,
   * isTop takes 93 and isTop3 takes 94.
   */
  public static final int des = 27;

  public static final int desc = 28;

  public static final int detailBean = 29;

  public static final int deviceInfo = 30;

  public static final int discountBean = 31;

  public static final int emojiUtil = 32;

  public static final int empty = 33;

  public static final int emptyUrl = 34;

  public static final int endPosition = 35;

  public static final int entrance = 36;

  public static final int footerString = 37;

  public static final int footerVisibility = 38;

  public static final int fullClick = 39;

  public static final int game = 40;

  public static final int gameBean = 41;

  public static final int gameIcon = 42;

  public static final int gameInfo = 43;

  public static final int gameRoleInfo = 44;

  public static final int gameTimeStatus = 45;

  public static final int gapVisible = 46;

  public static final int gift = 47;

  public static final int giftString = 48;

  /**
   * An underscore inside a name orders by its code 95, above uppercase and below lowercase. Within
   * the group names, the letters after the underscore decide, so group_prefix gets 49 and
   * group_suffix 50, both between giftString and hasFree.
   */
  public static final int group_prefix = 49;

  public static final int group_suffix = 50;

  public static final int hasFree = 51;

  public static final int hasImg = 52;

  public static final int hasLinkJump = 53;

  public static final int hasMoreAccount = 54;

  public static final int haveImg = 55;

  public static final int headImg1 = 56;

  public static final int headImg2 = 57;

  public static final int headImg3 = 58;

  public static final int headerString = 59;

  public static final int hiddenHotRecomm = 60;

  public static final int img = 61;

  public static final int imgCount = 62;

  public static final int imgTip = 63;

  public static final int imgUrl = 64;

  public static final int imgVisible = 65;

  public static final int info = 66;

  public static final int isAudio = 67;

  public static final int isEmpty = 68;

  public static final int isExpand = 69;

  public static final int isFloatLeft = 70;

  public static final int isFollowed = 71;

  public static final int isGameDetail = 72;

  public static final int isGoneMessage = 73;

  public static final int isHot = 74;

  public static final int isLeft = 75;

  public static final int isLoading = 76;

  public static final int isLogin = 77;

  public static final int isManager = 78;

  public static final int isMine = 79;

  public static final int isMoreMessage = 80;

  public static final int isNewGame = 81;

  public static final int isNotOnline = 82;

  public static final int isOldGift = 83;

  public static final int isOnlineMode = 84;

  public static final int isPhoto = 85;

  /**
   * isSelect, isSelectAccount, isSelectOnline and isSelected run from 86 to 89. The bare prefix
   * comes first, then uppercase A and O, then lowercase e.
   */
  public static final int isSelect = 86;

  public static final int isSelectAccount = 87;

  public static final int isSelectOnline = 88;

  public static final int isSelected = 89;

  public static final int isShowIconTittle = 90;

  public static final int isStorage = 91;

  public static final int isSubItem = 92;

  public static final int isTop = 93;

  public static final int isTop3 = 94;

  public static final int isVideo = 95;

  public static final int item = 96;

  public static final int itemSelected = 97;

  /**
   * itemSelected takes 97 and itemclidk 98 only because uppercase S has a lower code than
   * lowercase c. A case-insensitive order would swap them.
   */
  public static final int itemclidk = 98;

  public static final int level_value = 99;

  public static final int likeCount = 100;

  public static final int link = 101;

  public static final int loadFinish = 102;

  public static final int mainTitle = 103;

  public static final int member = 104;

  public static final int messageNum = 105;

  public static final int modelVisibility = 106;

  public static final int msgType = 107;

  public static final int myGameResult = 108;

  public static final int name = 109;

  public static final int needLoginOrOutVisitor = 110;

  public static final int negativeText = 111;

  public static final int newMessage = 112;

  public static final int nick = 113;

  /**
   * Renaming also renumbers. nimBean would keep 114, because its third letter already places it
   * after nick and before num. A name starting with a would move near the top and shift every id
   * in between.
   */
  public static final int nimbean = 114;

  public static final int num = 115;

  public static final int onClick = 116;

  public static final int onItemClick = 117;

  public static final int onlyOneImg = 118;

  public static final int openNotify = 119;

  public static final int openQuestion = 120;

  public static final int playGameTime = 121;

  public static final int playingTime = 122;

  public static final int positiveText = 123;

  public static final int profile = 124;

  public static final int rankTips = 125;

  public static final int redPoint = 126;

  public static final int result = 127;

  public static final int role = 128;

  public static final int search = 129;

  public static final int select = 130;

  public static final int selectFollow = 131;

  public static final int selectIndex = 132;

  public static final int selected = 133;

  public static final int showAllEmoji = 134;

  public static final int showAnswerIcon = 135;

  public static final int showAnswerNum = 136;

  public static final int showAtTips = 137;

  public static final int showAutoDownTips = 138;

  public static final int showBanner = 139;

  public static final int showBannerIndicator = 140;

  public static final int showBelowView = 141;

  public static final int showBottom = 142;

  public static final int showChangeGame = 143;

  public static final int showCloudHook = 144;

  public static final int showComment = 145;

  public static final int showContent = 146;

  public static final int showCopy = 147;

  public static final int showCreatePostIcon = 148;

  public static final int showDelete = 149;

  public static final int showEmojiEnter = 150;

  public static final int showEmpty = 151;

  public static final int showEmptyComment = 152;

  public static final int showFollow = 153;

  public static final int showGetTip = 154;

  public static final int showGift648 = 155;

  public static final int showGroup = 156;

  public static final int showHistory = 157;

  public static final int showImgCount = 158;

  public static final int showIndex = 159;

  public static final int showInputTip = 160;

  public static final int showItem = 161;

  public static final int showLoading = 162;

  public static final int showMore = 163;

  public static final int showNewReplyTips = 164;

  public static final int showOpenServerString = 165;

  public static final int showPicOrVideo = 166;

  public static final int showPlayingGameStatus = 167;

  public static final int showRecommend = 168;

  public static final int showReplay = 169;

  public static final int showReplayNum = 170;

  public static final int showRoot = 171;

  public static final int showSend = 172;

  public static final int showShape = 173;

  public static final int showShortGiftLeft = 174;

  public static final int showShortGiftTip = 175;

  public static final int showSplit = 176;

  public static final int showStatus = 177;

  public static final int showSub = 178;

  public static final int showSubItem = 179;

  public static final int showTab = 180;

  public static final int showTabLayout = 181;

  /**
   * showTime, showTip1 and showTitle share showTi, so their next letters m, p and t give them 182,
   * 183 and 184.
   */
  public static final int showTime = 182;

  public static final int showTip1 = 183;

  public static final int showTitle = 184;

  public static final int showTitleLayout = 185;

  public static final int showTop = 186;

  public static final int showType = 187;

  public static final int showUnRead = 188;

  public static final int showWelfareIcon = 189;

  public static final int singleImg = 190;

  public static final int subItemContent = 191;

  public static final int text = 192;

  public static final int textMessage = 193;

  public static final int timeBean = 194;

  public static final int tip = 195;

  public static final int title = 196;

  public static final int titleAlpha = 197;

  public static final int titleIcon = 198;

  public static final int titleVM = 199;

  public static final int topAlpha = 200;

  public static final int topicBean = 201;

  public static final int topicTitleVisibility = 202;

  public static final int tvRecommend = 203;

  public static final int type = 204;

  public static final int typeBean = 205;

  public static final int unRead = 206;

  public static final int url = 207;

  public static final int user = 208;

  public static final int userCenterMessage = 209;

  public static final int userInfo = 210;

  public static final int userNewWelfareType = 211;

  public static final int userTitleBean = 212;

  public static final int userinfo = 213;

  public static final int viewModel = 214;

  public static final int vm = 215;

  public static final int voteBg = 216;

  public static final int voucherBean = 217;

  public static final int welfareMessage = 218;

  /**
   * wikiBean holds the highest id, 219, so a table indexed by these ids needs 220 slots. A new
   * name sorting after it would take 220.
   */
  public static final int wikiBean = 219;
}
