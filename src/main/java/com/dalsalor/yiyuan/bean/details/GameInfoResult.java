/*
 * Carries the game detail response as one DataBean whose numeric codes and optional strings are
 * turned into display decisions by small checks. The single status field feeds isAppointGame,
 * hasSoldOut and hasStayGrounding together, and reserveStatus only matters alongside status 2.
 * Count-like values such as couponCount, reserveNum and playerTotal are kept as text. Only
 * emptyCouponCount parses one of them as a number. VipListBean and ImgColourBean are plain
 * two-string holders nested inside DataBean.
 */
package com.dalsalor.yiyuan.bean.details;

import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.VersionInfoBean;
import com.dalsalor.yiyuan.bean.game.GameInfoBannerBean;
import com.dalsalor.yiyuan.bean.game.VideoColourPictureData;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情（game/getGameDetail）
 */
public class GameInfoResult extends BaseResult {

    /**
     * Null until set, so a caller must check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable. Java serialization of a DataBean succeeds only if every non-null
     * nested object it holds is serializable too; VipListBean and ImgColourBean both are.
     */
    public static class DataBean implements Serializable {

        private int gameId; // 游戏ID
        private String gameName; // 游戏名称
        private String gameIcon; // 游戏图标
        private String gameNamePrefix; // 游戏名称前缀
        private String gameNameSuffix; // 游戏名称后缀
        private String gameOs; // 游戏系统
        private int type; // 游戏类型
        /**
         * The value 3 also has a meaning, awaiting listing, as hasStayGrounding shows.
         */
        private int status; // 0已下架 2预约中
        private int reserveStatus; // 1可预约
        private int reserve; // 1已预约 2未预约
        /**
         * Kept as text; gameDetailReserveNum appends a suffix to it without parsing.
         */
        private String reserveNum; // 预约总数
        private String reserveTitle; // 首发按钮文案
        private String reserveRemindTime; // 预约提醒时间
        /**
         * Starts at 1 rather than 0, so a freshly constructed bean opens gifts as a web page by
         * the codes in this comment.
         */
        private int giftOpenType = 1; // 礼包打开方式 0原生礼包页 其他网页
        /**
         * Only the value 1 counts. The method canEnterRoom() maps it to a boolean, and no setter
         * is declared for it.
         */
        private int canEnterRoom; // 1有可进入的游戏群聊
        private int hasEnterRoom; // 1已进入过游戏群聊
        /**
         * An unset score is 0.0, the same as a real zero score, so the two cannot be told apart
         * here.
         */
        private float gameScore; // 评分
        private List<String> tagList; // 标签
        private List<GameTagListBean> gameTagList; // 标签
        private String desc; // 简介
        private String gameProfile; // 游戏介绍
        private GameProfileInfo gameProfileInfo; // 游戏介绍详情
        private String version; // 版本号
        private List<VersionInfoBean> versionInfList; // 版本信息
        private String versionWelfareTitle; // 福利版本
        private String versionWelfareDesc; // 福利版本说明
        private List<VipListBean> vipList; // VIP价格表
        private String welfareName; // 福利标题
        private String welfareContent; // 福利内容
        private ArrayList<WelfareContent> welfareContentList; // 上线福利
        private GameReserveGiftInfo gameReserveGiftInfo; // 预约礼包
        private String downloadUrl; // 下载地址
        private String md5code; // 安装包md5
        private String packageName; // 包名
        private int packageType; // 包类型
        private int gameScreens; // 游戏方向
        private int h5Game; // 1为H5游戏
        private String h5url; // H5游戏地址
        private int miniGame; // 1为小程序游戏
        private String miniGameAppid; // 小程序游戏ID
        private String openServerTimeStr; // 开服时间
        private String playerTotal; // 玩家总数
        private String orderContent; // 列表活动文案
        private String choicenessTagIcon; // 精选标签图标
        private String officialChoicenessIcon; // 官方精选图标
        private ArrayList<GameInfoBannerBean> publicityMaterialList; // 宣传素材
        private VideoColourPictureData videoColourPicture; // 视频封面主色
        private int giftCount; // 礼包数量
        /**
         * Text, not a number; showCouponCount and emptyCouponCount decide how empty and
         * non-numeric values behave.
         */
        private String couponCount; // 代金券总额
        private int rebateCount; // 返利数量
        /**
         * An int, while playerTotal above is text. The two are tested by different checks.
         */
        private int playersNum; // 在玩人数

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            // Changes the results of isAppointGame, appointGameStatus, hasSoldOut and
            // hasStayGrounding at once, since all of them read status.
            this.status = status;
        }

        public int getGiftOpenType() {
            return giftOpenType;
        }

        public void setGiftOpenType(int giftOpenType) {
            this.giftOpenType = giftOpenType;
        }

        /** 游戏有可进入的群聊 */
        public boolean canEnterRoom() {
            // Any value other than 1, including the default 0 of an unset field, gives false.
            return canEnterRoom == 1;
        }

        /** 用户已进入过该游戏群聊 */
        public boolean hasEnterRoom() {
            // Same rule as canEnterRoom: true only for exactly 1.
            return hasEnterRoom == 1;
        }

        public int getReserveStatus() {
            return reserveStatus;
        }

        public void setReserveStatus(int reserveStatus) {
            // Only affects isAppointGame, and only while status is 2.
            this.reserveStatus = reserveStatus;
        }

        public int getReserve() {
            return reserve;
        }

        public void setReserve(int reserve) {
            this.reserve = reserve;
        }

        public String getReserveNum() {
            return reserveNum;
        }

        public void setReserveNum(String reserveNum) {
            // A null or empty value makes gameDetailReserveNum return an empty string.
            this.reserveNum = reserveNum;
        }

        public String getReserveTitle() {
            return reserveTitle;
        }

        public void setReserveTitle(String reserveTitle) {
            this.reserveTitle = reserveTitle;
        }

        public String getReserveRemindTime() {
            return reserveRemindTime;
        }

        public void setReserveRemindTime(String reserveRemindTime) {
            this.reserveRemindTime = reserveRemindTime;
        }

        public float getGameScore() {
            return gameScore;
        }

        public void setGameScore(float gameScore) {
            this.gameScore = gameScore;
        }

        public List<String> getTagList() {
            // May be null; hasTags checks for both null and empty.
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public List<GameTagListBean> getGameTagList() {
            // May be null; canShowGameTagList checks for both null and empty.
            return gameTagList;
        }

        public void setGameTagList(List<GameTagListBean> gameTagList) {
            this.gameTagList = gameTagList;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGameProfile() {
            return gameProfile;
        }

        public void setGameProfile(String gameProfile) {
            this.gameProfile = gameProfile;
        }

        public GameProfileInfo getGameProfileInfo() {
            return gameProfileInfo;
        }

        public void setGameProfileInfo(GameProfileInfo gameProfileInfo) {
            this.gameProfileInfo = gameProfileInfo;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<VersionInfoBean> getVersionInfList() {
            return versionInfList;
        }

        public void setVersionInfList(List<VersionInfoBean> versionInfList) {
            this.versionInfList = versionInfList;
        }

        public String getVersionWelfareTitle() {
            return versionWelfareTitle;
        }

        public void setVersionWelfareTitle(String versionWelfareTitle) {
            this.versionWelfareTitle = versionWelfareTitle;
        }

        public String getVersionWelfareDesc() {
            return versionWelfareDesc;
        }

        public void setVersionWelfareDesc(String versionWelfareDesc) {
            this.versionWelfareDesc = versionWelfareDesc;
        }

        public List<VipListBean> getVipList() {
            return vipList;
        }

        public void setVipList(List<VipListBean> vipList) {
            this.vipList = vipList;
        }

        public String getWelfareName() {
            return welfareName;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }

        public String getWelfareContent() {
            return welfareContent;
        }

        public void setWelfareContent(String welfareContent) {
            this.welfareContent = welfareContent;
        }

        public ArrayList<WelfareContent> getWelfareContentList() {
            return welfareContentList;
        }

        public void setWelfareContentList(ArrayList<WelfareContent> welfareContentList) {
            this.welfareContentList = welfareContentList;
        }

        public GameReserveGiftInfo getGameReserveGiftInfo() {
            return gameReserveGiftInfo;
        }

        public void setGameReserveGiftInfo(GameReserveGiftInfo gameReserveGiftInfo) {
            // Null turns hasGift and showListOrderGift false. Any non-null object, even one with
            // empty contents, makes both true.
            this.gameReserveGiftInfo = gameReserveGiftInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getMd5code() {
            return md5code;
        }

        public void setMd5code(String md5code) {
            this.md5code = md5code;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getGameScreens() {
            return gameScreens;
        }

        public void setGameScreens(int gameScreens) {
            this.gameScreens = gameScreens;
        }

        public int getH5Game() {
            // Raw code; isH5Game reduces it to a boolean that is true only for 1.
            return h5Game;
        }

        public void setH5Game(int h5Game) {
            this.h5Game = h5Game;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public int getMiniGame() {
            return miniGame;
        }

        public void setMiniGame(int miniGame) {
            this.miniGame = miniGame;
        }

        public String getMiniGameAppid() {
            return miniGameAppid;
        }

        public void setMiniGameAppid(String miniGameAppid) {
            this.miniGameAppid = miniGameAppid;
        }

        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            // getOpenServerTimeStr and getGameInfoOpenServerTimeStr both return this field, and
            // showOpenServerTime tests it for emptiness.
            this.openServerTimeStr = openServerTimeStr;
        }

        public String getPlayerTotal() {
            return playerTotal;
        }

        public void setPlayerTotal(String playerTotal) {
            this.playerTotal = playerTotal;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setOrderContent(String orderContent) {
            // showLineOrderContent becomes true for any text with at least one character.
            this.orderContent = orderContent;
        }

        public String getChoicenessTagIcon() {
            return choicenessTagIcon;
        }

        public void setChoicenessTagIcon(String choicenessTagIcon) {
            this.choicenessTagIcon = choicenessTagIcon;
        }

        public String getOfficialChoicenessIcon() {
            return officialChoicenessIcon;
        }

        public void setOfficialChoicenessIcon(String officialChoicenessIcon) {
            this.officialChoicenessIcon = officialChoicenessIcon;
        }

        public ArrayList<GameInfoBannerBean> getPublicityMaterialList() {
            return publicityMaterialList;
        }

        public void setPublicityMaterialList(ArrayList<GameInfoBannerBean> publicityMaterialList) {
            this.publicityMaterialList = publicityMaterialList;
        }

        public VideoColourPictureData getVideoColourPicture() {
            return videoColourPicture;
        }

        public void setVideoColourPicture(VideoColourPictureData videoColourPicture) {
            this.videoColourPicture = videoColourPicture;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            // emptyGiftCount treats zero and negative counts alike.
            this.giftCount = giftCount;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            // showCouponCount and emptyCouponCount both read this text directly, so no other field
            // needs updating with it.
            this.couponCount = couponCount;
        }

        public String showCouponCount() {
            // Null or empty shows as "0". Other text passes through untouched, so "0.00" is shown
            // as "0.00".
            return TextUtils.isEmpty(couponCount) ? "0" : couponCount;
        }

        public int getRebateCount() {
            return rebateCount;
        }

        public void setRebateCount(int rebateCount) {
            this.rebateCount = rebateCount;
        }

        public boolean emptyGiftCount() {
            // A count of 0 or below, for example -1, counts as empty.
            return giftCount <= 0;
        }

        public boolean emptyRebateCount() {
            // Same rule as emptyGiftCount, applied to rebateCount.
            return rebateCount <= 0;
        }

        /**
         * 代金券总额为空或为零
         */
        public boolean emptyCouponCount() {
            // Null and empty text return here, so parseDouble is never called with null.
            if (TextUtils.isEmpty(couponCount)) {
                return true;
            }
            try {
                // Parsed as a double so decimal totals work: "0.00" and "-5" give true, and "12.5"
                // gives false.
                return Double.parseDouble(couponCount) <= 0;
            } catch (NumberFormatException e) {
                // Text that is not a number, such as "abc", counts as non-empty and returns false.
                return false;
            }
        }

        public boolean isH5Game() {
            // Exactly 1 means an H5 game; 0 or any other code gives false.
            return h5Game == 1;
        }

        /**
         * 预约类游戏：预约中且可预约，或已下架
         */
        public boolean isAppointGame() {
            // Traced: status 2 with reserveStatus 1 gives true, and status 2 with reserveStatus 0
            // gives false. Status 0 gives true whatever reserveStatus is, and status 3 gives
            // false.
            return (status == 2 && reserveStatus == 1) || status == 0;
        }

        public boolean appointGameStatus() {
            // Delegates to isAppointGame, so any change to that rule changes this result too.
            return isAppointGame();
        }

        public boolean hasReserved() {
            // Only 1 counts as reserved; 2 and the unset default 0 both give false.
            return reserve == 1;
        }

        public boolean hasSoldOut() {
            // Status 0 also makes isAppointGame true, so a sold-out game passes both checks.
            return status == 0;
        }

        /**
         * 待上架
         */
        public boolean hasStayGrounding() {
            // Status 3 is not covered by isAppointGame, so a game awaiting listing is neither
            // appointable nor sold out by these checks.
            return status == 3;
        }

        public String gameDetailReserveNum() {
            // Example: "1200" becomes "1200人预约", while null or "" becomes "".
            return TextUtils.isEmpty(reserveNum) ? "" : reserveNum + "人预约";
        }

        public String getGameInfoOpenServerTimeStr() {
            // Returns the same field as getOpenServerTimeStr.
            return openServerTimeStr;
        }

        public boolean showOpenServerTime() {
            // True for any non-empty text, even spaces only, since TextUtils.isEmpty does not
            // trim.
            return !TextUtils.isEmpty(openServerTimeStr);
        }

        public boolean showGameNameSuffix() {
            // True only when gameNameSuffix has at least one character.
            return !TextUtils.isEmpty(gameNameSuffix);
        }

        public boolean canShowGameTagList() {
            // A null list and an empty list both give false.
            return gameTagList != null && !gameTagList.isEmpty();
        }

        public boolean hasGift() {
            // Tests presence only; the contents of gameReserveGiftInfo are not inspected.
            return gameReserveGiftInfo != null;
        }

        public boolean showListOrderGift() {
            // Delegates to hasGift, so the two always agree.
            return hasGift();
        }

        public boolean showLineOrderContent() {
            // True for any orderContent with at least one character.
            return !TextUtils.isEmpty(orderContent);
        }

        public boolean showOfficialIcon() {
            // Same emptiness test as the other show checks, applied to officialChoicenessIcon.
            return !TextUtils.isEmpty(officialChoicenessIcon);
        }

        public boolean hasChoicenessTagIcon() {
            // True when choicenessTagIcon is non-empty. The banner and key-game beans in
            // RecomTopResult carry the same test.
            return !TextUtils.isEmpty(choicenessTagIcon);
        }

        public int getPlayersNum() {
            return playersNum;
        }

        public void setPlayersNum(int playersNum) {
            this.playersNum = playersNum;
        }

        public boolean showPlayersNum() {
            // A count of 0 or -1 gives false, and 1 gives true.
            return playersNum > 0;
        }

        public boolean hasTags() {
            // Checks tagList, not gameTagList; canShowGameTagList covers the other list.
            return tagList != null && !tagList.isEmpty();
        }

        public boolean playNumIsNoEmpty() {
            // Tests the text field playerTotal, not the int playersNum used by showPlayersNum.
            return !TextUtils.isEmpty(playerTotal);
        }

        /**
         * VIP等级及其充值条件
         */
        public static class VipListBean implements Serializable {
            private String level;
            private String condition;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }
        }

        /**
         * 宣传图及其主色
         */
        public static class ImgColourBean implements Serializable {
            private String img;
            private String colour;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }
        }
    }
}
