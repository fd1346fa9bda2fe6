/*
 * Carries the home page top payload: two int flags and four parts, namely a banner list, one key
 * game, a subject list and a template list. Each part is a nested bean of display and navigation
 * data. Jump targets are described by a linkType plus jumpurl pair, with subjectType beside them
 * in banners, the key game and subjects. TemplateListBean keeps its linkType as text rather than
 * an int. Derived checks are few: showExchangeGame at the top level, score, video and icon checks
 * in BannerListBean, and one icon check in KeygameVoBean. Every nested bean implements
 * Serializable, so anything non-null it holds must be serializable for Java serialization to
 * succeed.
 */
package com.dalsalor.yiyuan.bean.details;

import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页顶部数据：banner、重点游戏、专题、首页模板与导航配置
 */
public class RecomTopResult extends BaseResult implements Serializable {
    /**
     * Separate from BannerListBean.isVideoBanner, which decides per banner from versionLimitVideo
     * rather than from this code.
     */
    private int bannerType; // 1视频banner
    private int exchangeGame; // 1显示换游戏
    /**
     * Null unless set. getBannerList returns this same list object, so changes made through it
     * show up in this result.
     */
    private List<BannerListBean> bannerList; // banner
    /**
     * Null when no key game is set.
     */
    private KeygameVoBean keygameVo; // 重点游戏
    private List<SubjectListBean> subjectList; // 专题
    /**
     * Each template may carry a HomeItemConfBean with tab bar styling, or null.
     */
    private List<TemplateListBean> templateList; // 首页模板

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getExchangeGame() {
        return exchangeGame;
    }

    public void setExchangeGame(int exchangeGame) {
        this.exchangeGame = exchangeGame;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        // Stores the given list itself, so later changes to the caller's list are visible here.
        this.bannerList = bannerList;
    }

    public KeygameVoBean getKeygameVo() {
        return keygameVo;
    }

    public void setKeygameVo(KeygameVoBean keygameVo) {
        // Passing null removes the key game, and getKeygameVo then returns null.
        this.keygameVo = keygameVo;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public List<TemplateListBean> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<TemplateListBean> templateList) {
        // Stores the list as given; the homeItemConf of any entry may still be null.
        this.templateList = templateList;
    }

    public boolean showExchangeGame() {
        // Example: exchangeGame 1 gives true, while 0, 2 or an unset field give false.
        return exchangeGame == 1;
    }

    /**
     * One banner entry, carrying both link fields and game display fields such as name, icon, tags
     * and score.
     */
    public static class BannerListBean implements Serializable {
        private int id; // banner ID
        private String title; // 标题
        private int type; // 类型
        /**
         * Read together with jumpurl and subjectType; this class does not interpret the code.
         */
        private int linkType; // 跳转类型
        /**
         * Also returned by getJumpUrl, a second getter with camel-case spelling.
         */
        private String jumpurl; // 跳转地址
        private int subjectType; // 专题类型
        private String images; // 图片
        private String bigImages; // 大图
        private int gameId; // 游戏ID
        private String gamename; // 游戏名称
        private String gameicon; // 游戏图标
        private String gameNamePrefix; // 游戏名称前缀
        private String gameNameSuffix; // 游戏名称后缀
        private String gameOs; // 游戏系统
        private List<GameTagListBean> gameTagList; // 游戏标签
        private int gameTagShow; // 1显示游戏标签
        private int isOfficial; // 1官方
        private String labelBigIcon; // 大标签
        /**
         * Text here, unlike the int playersNum in GameInfoResult.DataBean.
         */
        private String playersNum; // 在玩人数
        /**
         * Text; isShowScore rejects both empty text and the exact text "0".
         */
        private String showScore; // 评分
        private List<String> tagList; // 标签
        private List<GameTagListBean> activityTagList; // 活动标签
        private String choicenessTagIcon; // 精选标签图标
        private String versionLimitImage; // 版本限制图
        /**
         * isVideoBanner tests only this field, so a banner with a video cover image but no video
         * URL is not a video banner.
         */
        private String versionLimitVideo; // 版本限制视频
        private String versionLimitVideoImg; // 版本限制视频封面
        private String openServerTimeStr; // 开服时间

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getBigImages() {
            return bigImages;
        }

        public void setBigImages(String bigImages) {
            this.bigImages = bigImages;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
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

        public List<GameTagListBean> getGameTagList() {
            return gameTagList;
        }

        public void setGameTagList(List<GameTagListBean> gameTagList) {
            // May be null or empty; nothing in this bean tests it.
            this.gameTagList = gameTagList;
        }

        public int getGameTagShow() {
            return gameTagShow;
        }

        public void setGameTagShow(int gameTagShow) {
            // Stored apart from gameTagList; the flag and the list are not checked against each
            // other here.
            this.gameTagShow = gameTagShow;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            // Only 1 is named by the field comment; the value is stored as given.
            this.isOfficial = isOfficial;
        }

        public String getLabelBigIcon() {
            return labelBigIcon;
        }

        public void setLabelBigIcon(String labelBigIcon) {
            this.labelBigIcon = labelBigIcon;
        }

        public String getPlayersNum() {
            return playersNum;
        }

        public void setPlayersNum(String playersNum) {
            this.playersNum = playersNum;
        }

        public String getShowScore() {
            return showScore;
        }

        public void setShowScore(String showScore) {
            // Changes isShowScore: "4.5" gives true and "0" gives false.
            this.showScore = showScore;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public List<GameTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<GameTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public String getChoicenessTagIcon() {
            return choicenessTagIcon;
        }

        public void setChoicenessTagIcon(String choicenessTagIcon) {
            // hasChoicenessTagIcon follows this value.
            this.choicenessTagIcon = choicenessTagIcon;
        }

        public String getVersionLimitImage() {
            return versionLimitImage;
        }

        public void setVersionLimitImage(String versionLimitImage) {
            this.versionLimitImage = versionLimitImage;
        }

        public String getVersionLimitVideo() {
            return versionLimitVideo;
        }

        public void setVersionLimitVideo(String versionLimitVideo) {
            // Setting null or empty turns isVideoBanner false.
            this.versionLimitVideo = versionLimitVideo;
        }

        public String getVersionLimitVideoImg() {
            return versionLimitVideoImg;
        }

        public void setVersionLimitVideoImg(String versionLimitVideoImg) {
            this.versionLimitVideoImg = versionLimitVideoImg;
        }

        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            // Stored as given; this bean has no emptiness check for it.
            this.openServerTimeStr = openServerTimeStr;
        }

        /**
         * Returns the same jumpurl as getJumpurl. Both spellings read one field, so setJumpurl
         * updates both.
         */
        public String getJumpUrl() {
            return jumpurl;
        }

        /**
         * Returns a boxed Boolean built from a boolean expression, so it is never null and
         * unboxing it cannot throw.
         */
        public Boolean isShowScore() {
            // Only the exact text "0" is filtered: "0" and "" give false, while "0.0" and "4.5"
            // give true.
            return !TextUtils.isEmpty(showScore) && !"0".equals(showScore);
        }

        /**
         * Depends only on versionLimitVideo, not on the result-level bannerType.
         */
        public boolean isVideoBanner() {
            return !TextUtils.isEmpty(versionLimitVideo);
        }

        /**
         * True when choicenessTagIcon has at least one character.
         */
        public boolean hasChoicenessTagIcon() {
            return !TextUtils.isEmpty(choicenessTagIcon);
        }

        /**
         * Tests its argument rather than a field, so it gives the same answer from any banner.
         */
        public boolean stringIsEmpty(String text) {
            return TextUtils.isEmpty(text);
        }

    }

    /**
     * Extends DownloadEntity, so a key game carries that entity's fields as well as the ones
     * below. Its own download details sit in gameDownObj.
     */
    public static class KeygameVoBean extends DownloadEntity implements Serializable {
        private String title; // 标题
        private String gameicon; // 游戏图标
        private String gameOs; // 游戏系统
        private String playersNum; // 在玩人数
        private List<String> tagList; // 标签
        private List<GameTagListBean> activityTagList; // 活动标签
        private String choicenessTagIcon; // 精选标签图标
        private int isOfficial; // 1官方
        private String labelSmallIcon; // 小标签
        private int linkType; // 跳转类型
        private String jumpurl; // 跳转地址
        private int subjectType; // 专题类型
        private int onlineStatus; // 1待上线 2已预约
        private String openServerTimeStr; // 开服时间
        private int openServerFirst; // 1首发
        private String promotional; // 宣传语
        /**
         * Null when absent. Its gameType uses 3 for H5, a different code from GameInfoResult's
         * h5Game flag of 1.
         */
        private GameDownObj gameDownObj; // 下载信息

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getGameOs() {
            return gameOs;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

        public String getPlayersNum() {
            return playersNum;
        }

        public void setPlayersNum(String playersNum) {
            this.playersNum = playersNum;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public List<GameTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<GameTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public String getChoicenessTagIcon() {
            return choicenessTagIcon;
        }

        public void setChoicenessTagIcon(String choicenessTagIcon) {
            this.choicenessTagIcon = choicenessTagIcon;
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

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            // This bean has only getJumpurl, without the getJumpUrl alias that BannerListBean
            // adds.
            this.jumpurl = jumpurl;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            // Two codes are named, 1 and 2; the value is stored as given with no range check.
            this.onlineStatus = onlineStatus;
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
            // Stored apart from openServerTimeStr; the two are not checked against each other.
            this.openServerFirst = openServerFirst;
        }

        public String getPromotional() {
            return promotional;
        }

        public void setPromotional(String promotional) {
            this.promotional = promotional;
        }

        public GameDownObj getGameDownObj() {
            return gameDownObj;
        }

        public void setGameDownObj(GameDownObj gameDownObj) {
            // Null clears the download details, and getGameDownObj then returns null.
            this.gameDownObj = gameDownObj;
        }

        /**
         * Same test as BannerListBean.hasChoicenessTagIcon under another name; true for any
         * non-empty choicenessTagIcon.
         */
        public boolean hasChoicenessGameIcon() {
            return !TextUtils.isEmpty(choicenessTagIcon);
        }

        public static class GameDownObj implements Serializable {
            private int platformId; // 平台ID
            private int pfgameId; // 平台游戏ID
            private String pfgamename; // 平台游戏名
            private String gameDownUrl; // 下载地址
            private int gameType; // 3为H5游戏

            public int getPlatformId() {
                return platformId;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public String getGameDownUrl() {
                return gameDownUrl;
            }

            public void setGameDownUrl(String gameDownUrl) {
                this.gameDownUrl = gameDownUrl;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                // Only the code 3 is named; nothing in this class turns it into a boolean.
                this.gameType = gameType;
            }

        }

    }

    /**
     * A topic entry with its own link fields; unlike a banner it carries no game details.
     */
    public static class SubjectListBean implements Serializable {
        private int id; // 专题ID
        private String title; // 标题
        private String images; // 图片
        private int linkType; // 跳转类型
        private String jumpurl; // 跳转地址
        private int subjectType; // 专题类型
        private String gameOs; // 游戏系统
        private String reportExt; // 上报扩展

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getGameOs() {
            return gameOs;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

        public String getReportExt() {
            return reportExt;
        }

        public void setReportExt(String reportExt) {
            // Kept as opaque text; nothing in this class parses it.
            this.reportExt = reportExt;
        }

    }

    /**
     * A template entry that ties a name and title to a link and an optional navigation
     * configuration.
     */
    public static class TemplateListBean implements Serializable {
        /**
         * Text, unlike the int ids in banners and subjects.
         */
        private String id; // 模板ID
        private String name; // 模板名称
        private String title; // 标题
        private String linkType; // "0"为首页tab
        private int homePage; // 1首页
        private String jumpurl; // 跳转地址
        private String advertTitle; // 广告标题
        /**
         * Null when a template has no navigation configuration.
         */
        private HomeItemConfBean homeItemConf; // 导航配置

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkType() {
            // Returns text, so a check for a home tab must use "0".equals(getLinkType()) rather
            // than ==.
            return linkType;
        }

        public void setLinkType(String linkType) {
            // Any text is accepted, including null; only "0" has a named meaning.
            this.linkType = linkType;
        }

        public int getHomePage() {
            return homePage;
        }

        public void setHomePage(int homePage) {
            // An int, while linkType beside it is text.
            this.homePage = homePage;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public String getAdvertTitle() {
            return advertTitle;
        }

        public void setAdvertTitle(String advertTitle) {
            this.advertTitle = advertTitle;
        }

        public HomeItemConfBean getHomeItemConf() {
            return homeItemConf;
        }

        public void setHomeItemConf(HomeItemConfBean homeItemConf) {
            // Null leaves the template without a navigation configuration.
            this.homeItemConf = homeItemConf;
        }

    }

    /**
     * Holds tab bar styling: an on switch, a background, text colours, an icon pair for each of
     * five tabs, and activity-tab and bubble settings.
     */
    public static class HomeItemConfBean implements Serializable {
        private int itemStatus; // 1自定义导航开启
        private int itemBackgroundType; // 1图片背景
        private String itemBackgroundParam; // 背景图或颜色
        private String itemNameColor; // 导航文字颜色
        private String itemNameSelectColor; // 导航文字选中颜色
        /**
         * Each tab has two strings, the plain icon and its ...Click variant, for example homeIcon
         * with homeIconClick.
         */
        private String homeIcon;
        private String homeIconClick;
        private String classifyIcon;
        private String classifyIconClick;
        private String welfareIcon;
        private String welfareIconClick;
        private String myIcon;
        private String myIconClick;
        private String activityIcon;
        private String activityIconClick;
        /**
         * The activity icons and jump fields sit beside this switch, and the getters return them
         * whether or not it is on.
         */
        private int activityStatus; // 1活动tab开启
        private int activityJumpType; // 活动tab跳转类型
        private String activityJumpUrl; // 活动tab地址
        private String activityName; // 活动名称
        private int activityType; // 活动类型
        private int bubbleType; // 气泡类型
        private String bubbleUrl; // 气泡图片
        private String bannerBackgroundImg; // banner背景图

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public int getItemBackgroundType() {
            return itemBackgroundType;
        }

        public void setItemBackgroundType(int itemBackgroundType) {
            // itemBackgroundType and itemBackgroundParam are set separately, so a change to one
            // must be matched by the other.
            this.itemBackgroundType = itemBackgroundType;
        }

        public String getItemBackgroundParam() {
            return itemBackgroundParam;
        }

        public void setItemBackgroundParam(String itemBackgroundParam) {
            // Stored as given; no check here ties it to itemBackgroundType.
            this.itemBackgroundParam = itemBackgroundParam;
        }

        public String getItemNameColor() {
            return itemNameColor;
        }

        public void setItemNameColor(String itemNameColor) {
            this.itemNameColor = itemNameColor;
        }

        public String getItemNameSelectColor() {
            return itemNameSelectColor;
        }

        public void setItemNameSelectColor(String itemNameSelectColor) {
            this.itemNameSelectColor = itemNameSelectColor;
        }

        public String getHomeIcon() {
            return homeIcon;
        }

        public void setHomeIcon(String homeIcon) {
            this.homeIcon = homeIcon;
        }

        public String getHomeIconClick() {
            return homeIconClick;
        }

        public void setHomeIconClick(String homeIconClick) {
            // Stored apart from homeIcon; setting one does not change the other.
            this.homeIconClick = homeIconClick;
        }

        public String getClassifyIcon() {
            return classifyIcon;
        }

        public void setClassifyIcon(String classifyIcon) {
            this.classifyIcon = classifyIcon;
        }

        public String getClassifyIconClick() {
            return classifyIconClick;
        }

        public void setClassifyIconClick(String classifyIconClick) {
            this.classifyIconClick = classifyIconClick;
        }

        public String getWelfareIcon() {
            return welfareIcon;
        }

        public void setWelfareIcon(String welfareIcon) {
            this.welfareIcon = welfareIcon;
        }

        public String getWelfareIconClick() {
            return welfareIconClick;
        }

        public void setWelfareIconClick(String welfareIconClick) {
            this.welfareIconClick = welfareIconClick;
        }

        public String getMyIcon() {
            return myIcon;
        }

        public void setMyIcon(String myIcon) {
            this.myIcon = myIcon;
        }

        public String getMyIconClick() {
            return myIconClick;
        }

        public void setMyIconClick(String myIconClick) {
            this.myIconClick = myIconClick;
        }

        public String getActivityIcon() {
            return activityIcon;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public String getActivityIconClick() {
            return activityIconClick;
        }

        public void setActivityIconClick(String activityIconClick) {
            this.activityIconClick = activityIconClick;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            // Only the switch is stored; the activity icons and jump fields keep their values when
            // it is set to another code.
            this.activityStatus = activityStatus;
        }

        public int getActivityJumpType() {
            return activityJumpType;
        }

        public void setActivityJumpType(int activityJumpType) {
            // Read together with activityJumpUrl; neither value is validated here.
            this.activityJumpType = activityJumpType;
        }

        public String getActivityJumpUrl() {
            return activityJumpUrl;
        }

        public void setActivityJumpUrl(String activityJumpUrl) {
            this.activityJumpUrl = activityJumpUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getBubbleType() {
            return bubbleType;
        }

        public void setBubbleType(int bubbleType) {
            // bubbleUrl keeps its value whatever type is set.
            this.bubbleType = bubbleType;
        }

        public String getBubbleUrl() {
            return bubbleUrl;
        }

        public void setBubbleUrl(String bubbleUrl) {
            this.bubbleUrl = bubbleUrl;
        }

        public String getBannerBackgroundImg() {
            return bannerBackgroundImg;
        }

        public void setBannerBackgroundImg(String bannerBackgroundImg) {
            // Stored as text; this bean has no emptiness check for it.
            this.bannerBackgroundImg = bannerBackgroundImg;
        }

    }

}
