/*
 * Holds the data for one recommended card and for the items it lists, as a tree of Serializable
 * beans. The outer class carries card-level text, media and jump fields, one single-game object
 * and seven item lists. Static nested classes describe games, ranking charts, category tags,
 * topics, slide entries and vouchers. Most members only get and set fields; the rest turn stored
 * values into yes/no answers for display. CardGameListBean also shapes each row's white background
 * and top gap from its firstCard, lastCard and emptyTitle flags, which must be set before
 * getBackGround or getPaddingTop is called. Every getter returns the stored object itself, so
 * lists read from a bean are shared with it.
 */
package com.dalsalor.yiyuan.bean.details;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.utils.DimensionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页/精选推荐卡片（home 推荐列表中的一项）
 */
public class RecommendResultBean implements Serializable {
    /**
     * Every int field defaults to 0 when nothing sets it. A card whose data omits type, linkType
     * or showTitle therefore reads as 0 in the checks below, and showTitle() treats 0 as hidden.
     */
    private int keyId; // 卡片ID
    private String title; // 卡片标题
    /**
     * type and subjectType are plain ints; no member here maps them to a list or a layout.
     */
    private int type; // 卡片类型
    private int subjectType; // 专题类型
    private String descbe; // 卡片描述
    /**
     * Only the exact value 1 counts here. showTitle() also requires a non-empty title, so this
     * flag alone does not decide visibility.
     */
    private int showTitle; // 1显示标题
    private String pic; // 图片
    private String video; // 视频
    private String videoPicture; // 视频封面
    private String videoPath; // 视频地址
    private String jumpurl; // 跳转地址
    private int linkType; // 跳转类型
    private String gameOs; // 游戏系统
    private String newGameImg; // 新游头图
    /**
     * No member of this class checks this value, so any number the data holds passes through
     * unchanged.
     */
    private int advertType; // 0无 1头图 2视频
    private String smallIcon; // 活动小图标
    private String versionLimitImage; // 版本限制图
    /**
     * The single-game object and the seven lists below may each be null. No member of this class
     * creates them, so readers must check before use.
     */
    private SingleGameVoBean singleGameVo; // 单游戏
    private ArrayList<CardGameListBean> cardGameList; // 游戏列表
    private ArrayList<RankCardChartsInfo> cardChartsList; // 榜单
    private ArrayList<CardSubjectListBean> cardSubjectList; // 专题
    private ArrayList<CardTagClassifyInfo> cardTagClassifyList; // 分类导航
    private ArrayList<SlideCardListBean> slideCardList; // 滑动卡片
    private ArrayList<GameImageCardListBean> gameImageCardList; // 游戏图片卡片
    /**
     * Serializing this bean with Java serialization requires every element of every list here to
     * be serializable as well; otherwise writeObject throws NotSerializableException.
     */
    private ArrayList<OpenServiceGameData> openServiceList; // 开服游戏

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getDescbe() {
        return descbe;
    }

    public void setDescbe(String descbe) {
        this.descbe = descbe;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoPicture() {
        return videoPicture;
    }

    public void setVideoPicture(String videoPicture) {
        this.videoPicture = videoPicture;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getGameOs() {
        return gameOs;
    }

    public void setGameOs(String gameOs) {
        this.gameOs = gameOs;
    }

    public String getNewGameImg() {
        return newGameImg;
    }

    public void setNewGameImg(String newGameImg) {
        this.newGameImg = newGameImg;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getVersionLimitImage() {
        return versionLimitImage;
    }

    public void setVersionLimitImage(String versionLimitImage) {
        this.versionLimitImage = versionLimitImage;
    }

    public SingleGameVoBean getSingleGameVo() {
        return singleGameVo;
    }

    public void setSingleGameVo(SingleGameVoBean singleGameVo) {
        this.singleGameVo = singleGameVo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this card. The same holds for every other list getter in this file.
     */
    public ArrayList<CardGameListBean> getCardGameList() {
        return cardGameList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setCardGameList(ArrayList<CardGameListBean> cardGameList) {
        this.cardGameList = cardGameList;
    }

    public ArrayList<RankCardChartsInfo> getCardChartsList() {
        return cardChartsList;
    }

    public void setCardChartsList(ArrayList<RankCardChartsInfo> cardChartsList) {
        this.cardChartsList = cardChartsList;
    }

    public ArrayList<CardSubjectListBean> getCardSubjectList() {
        return cardSubjectList;
    }

    public void setCardSubjectList(ArrayList<CardSubjectListBean> cardSubjectList) {
        this.cardSubjectList = cardSubjectList;
    }

    public ArrayList<CardTagClassifyInfo> getCardTagClassifyList() {
        return cardTagClassifyList;
    }

    public void setCardTagClassifyList(ArrayList<CardTagClassifyInfo> cardTagClassifyList) {
        this.cardTagClassifyList = cardTagClassifyList;
    }

    public ArrayList<SlideCardListBean> getSlideCardList() {
        return slideCardList;
    }

    public void setSlideCardList(ArrayList<SlideCardListBean> slideCardList) {
        this.slideCardList = slideCardList;
    }

    public ArrayList<GameImageCardListBean> getGameImageCardList() {
        return gameImageCardList;
    }

    public void setGameImageCardList(ArrayList<GameImageCardListBean> gameImageCardList) {
        this.gameImageCardList = gameImageCardList;
    }

    public ArrayList<OpenServiceGameData> getOpenServiceList() {
        return openServiceList;
    }

    public void setOpenServiceList(ArrayList<OpenServiceGameData> openServiceList) {
        this.openServiceList = openServiceList;
    }

    /**
     * True only when the flag is exactly 1 and the title is neither null nor zero length. With
     * showTitle 1 and an empty title it gives false; with showTitle 2 and a title it gives false;
     * with showTitle 1 and a non-empty title it gives true. A title of only spaces passes, since
     * TextUtils.isEmpty checks length only.
     */
    public boolean showTitle() {
        return showTitle == 1 && !TextUtils.isEmpty(title);
    }

    /**
     * Null and zero-length descriptions both count as absent. Any other text counts as present,
     * whitespace included.
     */
    public boolean hasShowDescbe() {
        return !TextUtils.isEmpty(descbe);
    }

    /**
     * Reads no field of this card; it only passes the argument to TextUtils.isEmpty. It answers
     * true for null or a zero-length string and false for anything else, and the nested beans
     * repeat the same helper.
     */
    public boolean stringIsEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * One game row inside a card. Beyond the game's own data, it keeps the card it belongs to
     * (cardId, cardName, cardType) and three layout flags read by the two drawing helpers at its
     * end. No member derives those flags from other fields, so whoever builds the list must set
     * them per position, for example firstCard true on row one of three and lastCard true on row
     * three.
     */
    public static class CardGameListBean implements Serializable {
        private int gameId; // 游戏ID
        private String gameName; // 游戏名称
        private String gameIcon; // 游戏图标
        private String gameNamePrefix; // 游戏名称前缀
        private String gameNameSuffix; // 游戏名称后缀
        private String gameOs; // 游戏系统
        /**
         * Stays 0 when no score is set, so a zero here cannot be told apart from a missing score.
         */
        private float score; // 评分
        /**
         * Kept as text rather than a number, so any formatting arrives as given and no arithmetic
         * is done on it.
         */
        private String playersNum; // 在玩人数
        private ArrayList<String> tagList; // 标签
        private String choicenessTagIcon; // 精选标签图标
        private int cardId; // 所属卡片ID
        private String cardName; // 所属卡片名称
        private int cardType; // 所属卡片类型
        private int cardMediaType; // 1头图 2视频
        private String headerImg; // 头图
        private String video; // 视频
        private String videoPicture; // 视频封面
        private String videoPath; // 视频地址
        private String pic; // 图片
        private int videoNumTypeId; // 视频编号
        private int imgType; // 0图片 1视频
        private int elementType; // 标签类型
        /**
         * Colours are stored as raw strings that nothing in this class parses, so a malformed
         * value only surfaces in whatever code converts it.
         */
        private String mainColour; // 主色
        private String viceColour; // 辅色
        private String statusDesc; // 状态说明
        private String recommendDesc; // 推荐语
        private int reserveNum; // 预约人数
        private String servername; // 区服名
        private String openServerTimeStr; // 开服时间
        private int openServerFirst; // 1首发
        private int isOfficial; // 1官方
        private String labelSmallIcon; // 小标签
        /**
         * Declared as List rather than ArrayList, unlike the other collections here, so any List
         * implementation can be stored.
         */
        private List<GameTagListBean> activityTagList; // 活动标签
        private ArrayList<VoucherBean> voucherList; // 代金券
        /**
         * Neither drawing helper below reads this; they use only the three boolean flags.
         */
        private GameListItemDrawInfo drawInfo; // 列表绘制信息
        /**
         * These three flags default to false. With all three false, getBackGround gives square
         * corners and getPaddingTop gives 0.
         */
        private boolean firstCard; // 卡片首项
        private boolean lastCard; // 卡片末项
        private boolean emptyTitle; // 卡片无标题

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameNamePrefix() {
            return gameNamePrefix;
        }

        public void setGameNamePrefix(String gameNamePrefix) {
            this.gameNamePrefix = gameNamePrefix;
        }

        public String getGameNameSuffix() {
            return gameNameSuffix;
        }

        public void setGameNameSuffix(String gameNameSuffix) {
            this.gameNameSuffix = gameNameSuffix;
        }

        public String getGameOs() {
            return gameOs;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getPlayersNum() {
            return playersNum;
        }

        public void setPlayersNum(String playersNum) {
            this.playersNum = playersNum;
        }

        public ArrayList<String> getTagList() {
            return tagList;
        }

        public void setTagList(ArrayList<String> tagList) {
            this.tagList = tagList;
        }

        public String getChoicenessTagIcon() {
            return choicenessTagIcon;
        }

        public void setChoicenessTagIcon(String choicenessTagIcon) {
            this.choicenessTagIcon = choicenessTagIcon;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getCardMediaType() {
            return cardMediaType;
        }

        public void setCardMediaType(int cardMediaType) {
            this.cardMediaType = cardMediaType;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoPicture() {
            return videoPicture;
        }

        public void setVideoPicture(String videoPicture) {
            this.videoPicture = videoPicture;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getVideoNumTypeId() {
            return videoNumTypeId;
        }

        public void setVideoNumTypeId(int videoNumTypeId) {
            this.videoNumTypeId = videoNumTypeId;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getElementType() {
            return elementType;
        }

        public void setElementType(int elementType) {
            this.elementType = elementType;
        }

        public String getMainColour() {
            return mainColour;
        }

        public void setMainColour(String mainColour) {
            this.mainColour = mainColour;
        }

        public String getViceColour() {
            return viceColour;
        }

        public void setViceColour(String viceColour) {
            this.viceColour = viceColour;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getRecommendDesc() {
            return recommendDesc;
        }

        public void setRecommendDesc(String recommendDesc) {
            this.recommendDesc = recommendDesc;
        }

        public int getReserveNum() {
            return reserveNum;
        }

        public void setReserveNum(int reserveNum) {
            this.reserveNum = reserveNum;
        }

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            this.openServerTimeStr = openServerTimeStr;
        }

        public int getOpenServerFirst() {
            return openServerFirst;
        }

        public void setOpenServerFirst(int openServerFirst) {
            this.openServerFirst = openServerFirst;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getLabelSmallIcon() {
            return labelSmallIcon;
        }

        public void setLabelSmallIcon(String labelSmallIcon) {
            this.labelSmallIcon = labelSmallIcon;
        }

        public List<GameTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<GameTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public ArrayList<VoucherBean> getVoucherList() {
            return voucherList;
        }

        public void setVoucherList(ArrayList<VoucherBean> voucherList) {
            this.voucherList = voucherList;
        }

        public GameListItemDrawInfo getDrawInfo() {
            return drawInfo;
        }

        public void setDrawInfo(GameListItemDrawInfo drawInfo) {
            this.drawInfo = drawInfo;
        }

        /**
         * Reads the same field as isFirstCard, so both accessor styles must stay in step if the
         * flag's storage changes. lastCard and emptyTitle are paired the same way.
         */
        public boolean getFirstCard() {
            return firstCard;
        }

        public void setFirstCard(boolean firstCard) {
            this.firstCard = firstCard;
        }

        public boolean getLastCard() {
            return lastCard;
        }

        public void setLastCard(boolean lastCard) {
            this.lastCard = lastCard;
        }

        public boolean getEmptyTitle() {
            return emptyTitle;
        }

        public void setEmptyTitle(boolean emptyTitle) {
            this.emptyTitle = emptyTitle;
        }

        /**
         * True when the icon string is non-null and has at least one character.
         */
        public boolean hasChoicenessTagIcon() {
            return !TextUtils.isEmpty(choicenessTagIcon);
        }

        /**
         * Same argument-only helper as on the outer card; it ignores this row's fields.
         */
        public boolean stringIsEmpty(String text) {
            return TextUtils.isEmpty(text);
        }

        public boolean isFirstCard() {
            return firstCard;
        }

        public boolean isLastCard() {
            return lastCard;
        }

        public boolean isEmptyTitle() {
            return emptyTitle;
        }

        /**
         * The time text alone decides the answer; openServerFirst and servername play no part. A
         * row with a server name but no time string answers false.
         */
        public boolean showOpenServerTime() {
            return !TextUtils.isEmpty(openServerTimeStr);
        }

        /**
         * 卡片内子项的背景：白底，首项带上圆角，末项带下圆角
         */
        public Drawable getBackGround() {
            // The radius is whatever DimensionUtils.floatDpToPx returns for 8f. It is computed on
            // every call, and the top and bottom corner groups share it.
            float radius = DimensionUtils.floatDpToPx(8f);
            // Top corners round only on the first row and bottom corners only on the last. A
            // one-row card, with both flags true, gets all four corners rounded. A middle row gets
            // 0 on every corner, so the rows stack into one block with rounded ends.
            float top = firstCard ? radius : 0f;
            float bottom = lastCard ? radius : 0f;
            // A new drawable is built on each call, so rows never share a background object and
            // changing one leaves the others alone; each call costs one allocation.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            // GradientDrawable expects eight values as x/y radius pairs in the order top-left,
            // top-right, bottom-right, bottom-left. The first four entries therefore shape the top
            // edge and the last four the bottom. For example, the first row of a multi-row card
            // with radius r gives {r, r, r, r, 0, 0, 0, 0}.
            drawable.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
            return drawable;
        }

        /**
         * 无标题卡片的首项留出顶部间距
         */
        public float getPaddingTop() {
            // Both conditions must hold. The first row of an untitled card gets the value
            // floatDpToPx returns for 12f. The first row of a titled card, or any later row of an
            // untitled one, gets 0.
            return firstCard && emptyTitle ? DimensionUtils.floatDpToPx(12f) : 0f;
        }

        /**
         * One voucher offered with a game row. The money amounts and the remaining count are
         * strings, so any comparison, such as checking a sum against arriveMoney, must parse them
         * first and cope with text that is not a number.
         */
        public static class VoucherBean implements Serializable {
            private int id; // 代金券ID
            private int type; // 1满减
            private String minusMoney; // 面额
            private String arriveMoney; // 满多少可用
            private String surplus; // 剩余数量
            /**
             * No member here checks the range; 0, the default, means the value was never set.
             */
            private int currentStatus; // 1可领取 2已领取

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMinusMoney() {
                return minusMoney;
            }

            public void setMinusMoney(String minusMoney) {
                this.minusMoney = minusMoney;
            }

            public String getArriveMoney() {
                return arriveMoney;
            }

            public void setArriveMoney(String arriveMoney) {
                this.arriveMoney = arriveMoney;
            }

            public String getSurplus() {
                return surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public int getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(int currentStatus) {
                this.currentStatus = currentStatus;
            }

        }

    }

    /**
     * Data for a card that presents one game rather than a list. It shares most game fields with
     * CardGameListBean but has no position flags or drawing helpers, and it adds labelBigIcon.
     */
    public static class SingleGameVoBean implements Serializable {
        private int gameId; // 游戏ID
        private String gameName; // 游戏名称
        private String gameIcon; // 游戏图标
        private String gameNamePrefix; // 游戏名称前缀
        private String gameNameSuffix; // 游戏名称后缀
        private String gameOs; // 游戏系统
        private float score; // 评分
        private String playersNum; // 在玩人数
        /**
         * May be null or empty; unlike RankCardGameInfo, this class offers no isTagEmpty helper,
         * so callers must check both cases themselves.
         */
        private ArrayList<String> tagList; // 标签
        private String choicenessTagIcon; // 精选标签图标
        private String video; // 视频
        private String videoPicture; // 视频封面
        private String labelBigIcon; // 大标签
        private String mainColour; // 主色
        private List<GameTagListBean> activityTagList; // 活动标签

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameNamePrefix() {
            return gameNamePrefix;
        }

        public void setGameNamePrefix(String gameNamePrefix) {
            this.gameNamePrefix = gameNamePrefix;
        }

        public String getGameNameSuffix() {
            return gameNameSuffix;
        }

        public void setGameNameSuffix(String gameNameSuffix) {
            this.gameNameSuffix = gameNameSuffix;
        }

        public String getGameOs() {
            return gameOs;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getPlayersNum() {
            return playersNum;
        }

        public void setPlayersNum(String playersNum) {
            this.playersNum = playersNum;
        }

        public ArrayList<String> getTagList() {
            return tagList;
        }

        public void setTagList(ArrayList<String> tagList) {
            this.tagList = tagList;
        }

        public String getChoicenessTagIcon() {
            return choicenessTagIcon;
        }

        public void setChoicenessTagIcon(String choicenessTagIcon) {
            this.choicenessTagIcon = choicenessTagIcon;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoPicture() {
            return videoPicture;
        }

        public void setVideoPicture(String videoPicture) {
            this.videoPicture = videoPicture;
        }

        public String getLabelBigIcon() {
            return labelBigIcon;
        }

        public void setLabelBigIcon(String labelBigIcon) {
            this.labelBigIcon = labelBigIcon;
        }

        public String getMainColour() {
            return mainColour;
        }

        public void setMainColour(String mainColour) {
            this.mainColour = mainColour;
        }

        public List<GameTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<GameTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public boolean hasChoicenessTagIcon() {
            return !TextUtils.isEmpty(choicenessTagIcon);
        }

        public boolean stringIsEmpty(String text) {
            return TextUtils.isEmpty(text);
        }

        /**
         * Delegates to hasChoicenessTagIcon, so the two always agree.
         */
        public boolean hasChoicenessGameIcon() {
            return hasChoicenessTagIcon();
        }

        /**
         * True for a non-null, non-zero-length label string.
         */
        public boolean hasLabelBigIcon() {
            return !TextUtils.isEmpty(labelBigIcon);
        }

    }

    /**
     * One named chart inside a ranking card. Its game list may be null, and nothing here creates
     * it.
     */
    public static class RankCardChartsInfo implements Serializable {
        private String name; // 榜单名称
        private ArrayList<RankCardGameInfo> gameList; // 榜单游戏

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<RankCardGameInfo> getGameList() {
            return gameList;
        }

        public void setGameList(ArrayList<RankCardGameInfo> gameList) {
            this.gameList = gameList;
        }

        /**
         * A game row within a chart. It keeps both a plain string tag list and a separate
         * gameTagList of GameTagListBean objects, and isTagEmpty looks only at the first.
         */
        public static class RankCardGameInfo implements Serializable {
            private int gameId; // 游戏ID
            private String gameName; // 游戏名称
            private String gameIcon; // 游戏图标
            private String gameNamePrefix; // 游戏名称前缀
            private String gameNameSuffix; // 游戏名称后缀
            private String gameOs; // 游戏系统
            private float score; // 评分
            private String playersNum; // 在玩人数
            private ArrayList<String> tagList; // 标签
            private String choicenessTagIcon; // 精选标签图标
            private List<GameTagListBean> gameTagList; // 游戏标签

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameNamePrefix() {
                return gameNamePrefix;
            }

            public void setGameNamePrefix(String gameNamePrefix) {
                this.gameNamePrefix = gameNamePrefix;
            }

            public String getGameNameSuffix() {
                return gameNameSuffix;
            }

            public void setGameNameSuffix(String gameNameSuffix) {
                this.gameNameSuffix = gameNameSuffix;
            }

            public String getGameOs() {
                return gameOs;
            }

            public void setGameOs(String gameOs) {
                this.gameOs = gameOs;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getPlayersNum() {
                return playersNum;
            }

            public void setPlayersNum(String playersNum) {
                this.playersNum = playersNum;
            }

            public ArrayList<String> getTagList() {
                return tagList;
            }

            public void setTagList(ArrayList<String> tagList) {
                this.tagList = tagList;
            }

            public String getChoicenessTagIcon() {
                return choicenessTagIcon;
            }

            public void setChoicenessTagIcon(String choicenessTagIcon) {
                this.choicenessTagIcon = choicenessTagIcon;
            }

            public List<GameTagListBean> getGameTagList() {
                return gameTagList;
            }

            public void setGameTagList(List<GameTagListBean> gameTagList) {
                this.gameTagList = gameTagList;
            }

            public boolean hasChoicenessTagIcon() {
                return !TextUtils.isEmpty(choicenessTagIcon);
            }

            public boolean stringIsEmpty(String text) {
                return TextUtils.isEmpty(text);
            }

            /**
             * Returns true for null without throwing, and treats an empty list the same way. A
             * list holding only empty strings still counts as non-empty, since the elements are
             * not inspected.
             */
            public boolean isTagEmpty() {
                return tagList == null || tagList.isEmpty();
            }

        }

    }

    /**
     * One category entry with an id, name and icon. It has no helpers, so null checks fall to the
     * caller.
     */
    public static class CardTagClassifyInfo implements Serializable {
        private int tagId; // 分类标签ID
        private String tagName; // 分类标签名称
        private String icon; // 图标

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }

    /**
     * One topic entry with its own jump address, separate from the card-level jumpurl.
     */
    public static class CardSubjectListBean implements Serializable {
        private int id; // 专题ID
        private String title; // 专题标题
        private String pic; // 专题图片
        private String jumpurl; // 跳转地址

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

    }

    /**
     * One slide entry. It carries its own linkType and gameOs, so each slide can lead somewhere
     * different from the card that holds it.
     */
    public static class SlideCardListBean implements Serializable {
        private int cardId; // 卡片ID
        private String img; // 图片
        private String mainTitle; // 主标题
        private String subTitle; // 副标题
        private String jumpurl; // 跳转地址
        private int linkType; // 跳转类型
        private String gameOs; // 游戏系统

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getGameOs() {
            return gameOs;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

    }

}
