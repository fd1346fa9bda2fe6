/*
 * Holds one user's profile: account identity, IM credentials, membership level and growth values,
 * balances and voucher count, real-name status, phone and WeChat binding, and lists of titles and
 * medals. Getters and setters pass raw values through unchanged. The derived helpers turn stored
 * codes into text or flags: authentication becomes a verified label, sex becomes a name, mobile
 * becomes a masked number, and gameShow and openOnlineTime become visibility flags. These helpers
 * only read fields and change nothing, so their output follows whatever a setter last stored.
 * Because the class is Serializable, an instance can be passed whole in an Intent or Bundle.
 */
package com.dalsalor.yiyuan.bean.userinfo;

import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.community.UserMedal;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（user/getuserinfo），登录后缓存在 UserManager
 */
public class UserData implements Serializable {

    private String id; // 用户ID
    private String username; // 账号
    private String nickname; // 昵称
    private String headImg; // 头像
    private String frameImg; // 头像框
    private String mobile; // 绑定手机号
    private String accid; // 云信账号
    private String imToken; // 云信token
    private String openid; // 个人主页openid
    /**
     * level is an int, while levelRate and score are strings; this class never parses either of
     * them.
     */
    private int level; // 会员等级
    private String levelRate; // 会员等级经验进度
    private String score; // 会员成长值
    private String vIcon; // 认证标识图标
    private int userType; // 用户类型
    private int gioUserType; // 埋点用户类型
    /**
     * Both balances are kept as strings and are never parsed here.
     */
    private String ttbAmount; // 平台币余额
    private String givePtb; // 赠送平台币
    private int voucherCount; // 代金券数量
    private int sex; // 性别 0未设置 1男 2女
    private String birthday; // 生日 yyyy-MM-dd
    /**
     * This is a count kept apart from birthday itself; isSetBirthDay looks only at the birthday
     * string.
     */
    private int modifiedBirthday; // 生日已修改次数
    private int authentication; // 实名认证 1已认证
    private int authenticationTimes; // 实名认证次数
    private String realName; // 实名
    private String cardNo; // 身份证号
    /**
     * It is read through getHasBindWechat rather than an is-prefixed getter, and it defaults to
     * false.
     */
    private boolean hasBindWechat; // 是否绑定微信
    private String wechatNickname; // 绑定的微信昵称
    /**
     * It is null until set; no default CardData is created.
     */
    private CardData investCardUserStatus; // 省钱卡状态
    /**
     * Both lists stay null until set; no empty default is created.
     */
    private List<UserTitleBean> memberIdentityList; // 头衔
    private List<UserMedal> userMedalDetailList; // 勋章
    private String subjectId; // 我的群聊专题ID
    /**
     * It starts at 1, so a newly built UserData reports isOpenOnlineTime() true until a setter
     * changes it. Only the boolean is exposed, not the raw int.
     */
    private int openOnlineTime = 1; // 在线时长公开 1公开
    /**
     * Only isPlayGamesShow reads this field; no getter returns the raw code.
     */
    private int gameShow; // 在玩游戏展示 0展示，非0隐藏
    private String medalJumpUrl; // 勋章墙跳转地址
    private String vipImage; // 会员等级图片
    private String bubbleImg; // 当前使用的聊天气泡
    private int type; // 请求方标记的类型（本地）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getFrameImg() {
        return frameImg;
    }

    public void setFrameImg(String frameImg) {
        this.frameImg = frameImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVIcon() {
        return vIcon;
    }

    public void setVIcon(String vIcon) {
        this.vIcon = vIcon;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getGioUserType() {
        return gioUserType;
    }

    public void setGioUserType(int gioUserType) {
        this.gioUserType = gioUserType;
    }

    public String getTtbAmount() {
        return ttbAmount;
    }

    public void setTtbAmount(String ttbAmount) {
        this.ttbAmount = ttbAmount;
    }

    public String getGivePtb() {
        return givePtb;
    }

    public void setGivePtb(String givePtb) {
        this.givePtb = givePtb;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getModifiedBirthday() {
        return modifiedBirthday;
    }

    public void setModifiedBirthday(int modifiedBirthday) {
        this.modifiedBirthday = modifiedBirthday;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getAuthenticationTimes() {
        return authenticationTimes;
    }

    public void setAuthenticationTimes(int authenticationTimes) {
        this.authenticationTimes = authenticationTimes;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean getHasBindWechat() {
        return hasBindWechat;
    }

    public void setHasBindWechat(boolean hasBindWechat) {
        this.hasBindWechat = hasBindWechat;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public CardData getInvestCardUserStatus() {
        return investCardUserStatus;
    }

    public void setInvestCardUserStatus(CardData investCardUserStatus) {
        this.investCardUserStatus = investCardUserStatus;
    }

    public List<UserTitleBean> getMemberIdentityList() {
        return memberIdentityList;
    }

    public void setMemberIdentityList(List<UserTitleBean> memberIdentityList) {
        this.memberIdentityList = memberIdentityList;
    }

    public List<UserMedal> getUserMedalDetailList() {
        return userMedalDetailList;
    }

    public void setUserMedalDetailList(List<UserMedal> userMedalDetailList) {
        this.userMedalDetailList = userMedalDetailList;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Only exactly 1 counts as verified. 0 and every other code read as not verified, and
     * showAuthStatus turns that into 已认证 or 未认证.
     */
    public boolean isAuth() {
        return authentication == 1;
    }

    public String showAuthStatus() {
        return isAuth() ? "已认证" : "未认证";
    }

    /**
     * A null or empty mobile means unbound. Any non-empty string counts as bound, whatever its
     * length or format.
     */
    public boolean bindPhone() {
        return !TextUtils.isEmpty(mobile);
    }

    /**
     * 手机号中间四位打码，如 138****1234
     */
    public String hidePhone() {
        // Masking keeps the first 3 and last 4 characters, so numbers shorter than 7 are returned
        // whole. Null becomes "", so this method never returns null.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 7) {
            return mobile == null ? "" : mobile;
        }
        // Example: 13912345678 has 11 characters; substring(0, 3) is 139 and substring(7) is 5678,
        // giving 139****5678.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public String showPhoneState() {
        // Bound numbers pass through hidePhone, so a bound number under 7 characters is shown in
        // full; an unbound account gives 未绑定.
        return bindPhone() ? hidePhone() : "未绑定";
    }

    /**
     * Any non-empty string counts as set; the yyyy-MM-dd format is not checked here.
     */
    public boolean isSetBirthDay() {
        return !TextUtils.isEmpty(birthday);
    }

    public String getSexName() {
        // Only 1 and 2 have labels. 0 and any other code, such as 3 or -1, fall through to 未设置.
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "未设置";
    }

    public boolean vIconShowStatus() {
        // Like showFrameImg below, this depends only on the image string being non-empty; the URL
        // itself is not checked.
        return !TextUtils.isEmpty(vIcon);
    }

    public boolean showFrameImg() {
        return !TextUtils.isEmpty(frameImg);
    }

    public String getLevelRate() {
        return levelRate;
    }

    public void setLevelRate(String levelRate) {
        this.levelRate = levelRate;
    }

    /** 仅 1 表示公开在线时长 */
    public boolean isOpenOnlineTime() {
        return openOnlineTime == 1;
    }

    public void setOpenOnlineTime(int openOnlineTime) {
        this.openOnlineTime = openOnlineTime;
    }

    /** gameShow 为 0 时展示在玩游戏 */
    public boolean isPlayGamesShow() {
        return gameShow == 0;
    }

    public void setGameShow(int gameShow) {
        this.gameShow = gameShow;
    }

    public String getMedalJumpUrl() {
        // Unlike the other plain string getters, this one maps null to "", so a missing medal-wall
        // link reads as empty text.
        return medalJumpUrl == null ? "" : medalJumpUrl;
    }

    public void setMedalJumpUrl(String medalJumpUrl) {
        this.medalJumpUrl = medalJumpUrl;
    }

    public String getVipImage() {
        return vipImage;
    }

    public void setVipImage(String vipImage) {
        this.vipImage = vipImage;
    }

    public String getBubbleImg() {
        return bubbleImg;
    }

    public void setBubbleImg(String bubbleImg) {
        this.bubbleImg = bubbleImg;
    }

    /** 未使用聊天气泡 */
    public boolean bubbleIsEmpty() {
        return TextUtils.isEmpty(bubbleImg);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
