package com.dalsalor.yiyuan.bean.gift;

import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class GiftDetailBean extends BaseResult {

    private GiftDetailVoBean giftDetailVo;

    public GiftDetailVoBean getGiftDetailVo() {
        return giftDetailVo;
    }

    public void setGiftDetailVo(GiftDetailVoBean giftDetailVo) {
        this.giftDetailVo = giftDetailVo;
    }

    /**
     * It is static nested, so it needs no GiftDetailBean instance to be created; each instance
     * holds one gift's full detail.
     */
    public static class GiftDetailVoBean {

        private String context;//文本说明
        private String expiryDate;//有效期
        private int gameId;//游戏id
        private String gamename;//游戏名
        private String gameNamePrefix;//游戏名前缀
        private String gameNameSuffix;//游戏名后缀
        private String icon;//游戏图标
        private int id;//礼包id
        private int isAllPlatform;//是否全平台互通
        private int isvipGift;//是否是vip礼包
        private int ischeck;//是否已领取
        private String method;//文本说明
        private String name;//礼包名
        private int type;//礼包类型
        private int status;// 0已领取，其他为可领取
        private String vipRemark;//文本说明
        /**
         * The names and the icons are kept in separate lists, so a caller that pairs them by index
         * relies on both lists arriving in the same order and length.
         */
        private List<String> platformName;//平台名， 存在多个平台互通的情况
        private List<String> platformIcon;//平台图标， 存在多个平台互通的情况
        private String giftCode;//激活码
        private String requirement;//礼包领取要求
        /**
         * Starts at 0. This class offers only a getter for it, and nothing here derives it from
         * type or status.
         */
        private int buttonStatus = 0;  // 按钮的展示逻辑

        /**
         * For type 0, the button can change only while status is nonzero, which is the
         * not-yet-received state; any other type always returns true. For example, type 0 with
         * status 0 gives false, type 0 with status 2 gives true, and type 3 with status 0 gives
         * true.
         */
        public boolean canChangeBtn() {
            if (type == 0) {
                return status != 0;
            } else {
                return true;
            }
        }

        public int getButtonStatus() {
            return buttonStatus;
        }

        public String getContext() {
            return context;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameNamePrefix() {
            return gameNamePrefix;
        }

        public String getGameNameSuffix() {
            return gameNameSuffix;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGiftCode() {
            return giftCode;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIsAllPlatform() {
            return isAllPlatform;
        }

        public int getIscheck() {
            return ischeck;
        }

        public int getIsvipGift() {
            return isvipGift;
        }

        public String getMethod() {
            return method;
        }

        public String getName() {
            return name;
        }

        public List<String> getPlatformIcon() {
            return platformIcon;
        }

        public List<String> getPlatformName() {
            return platformName;
        }

        public String getRequirement() {
            return requirement;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the received label when status is 0 and the claim label for any other value,
         * including negatives, so it agrees with the inline note on status.
         */
        public String getStatusString() {
            if (status == 0) {
                return "已领取";
            }
            return "领取";
        }

        public int getType() {
            return type;
        }

        public String getVipRemark() {
            return vipRemark;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setGameNamePrefix(String gameNamePrefix) {
            this.gameNamePrefix = gameNamePrefix;
        }

        public void setGameNameSuffix(String gameNameSuffix) {
            this.gameNameSuffix = gameNameSuffix;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGiftCode(String giftCode) {
            this.giftCode = giftCode;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAllPlatform(int isAllPlatform) {
            this.isAllPlatform = isAllPlatform;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public void setIsvipGift(int isvipGift) {
            this.isvipGift = isvipGift;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatformIcon(List<String> platformIcon) {
            this.platformIcon = platformIcon;
        }

        public void setPlatformName(List<String> platformName) {
            this.platformName = platformName;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVipRemark(String vipRemark) {
            this.vipRemark = vipRemark;
        }

        /**
         * Needs both a non-empty gift code and type 0. TextUtils.isEmpty treats null and empty
         * text alike, so a null code with type 0 gives false, and so does the code "ABC" with type
         * 1.
         */
        public boolean showCopy() {
            return !TextUtils.isEmpty(giftCode) && type == 0;
        }

        /**
         * True for any non-null, non-empty requirement, even one made only of spaces, because
         * isEmpty checks only the length.
         */
        public boolean showRequirement() {
            return !TextUtils.isEmpty(requirement);
        }
    }
}
