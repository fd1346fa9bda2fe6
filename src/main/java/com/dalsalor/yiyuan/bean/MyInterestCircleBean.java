/*
 * Represents one interest circle. The group id, names, game id and H5 flag are the persisted data,
 * while the five transient fields hold list state built from local chat sessions. Java
 * serialization skips transient fields, so a deserialized copy has them null until they are filled
 * again. Bubble pairs a prompt type with optional text for the list badge. MessagePreFix pairs an
 * unread prompt type with a Spot that describes a coloured marker by background, icon, text colour
 * and text.
 */
package com.dalsalor.yiyuan.bean;

import com.dalsalor.yiyuan.enums.ChatGroupPromptType;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

/**
 * 我的圈子/推荐圈子；transient 字段由本地会话数据填充，不参与序列化
 */
public class MyInterestCircleBean implements Serializable {
    private String circleTid; // 群聊ID
    private String circleName; // 圈子名称
    private int gameId; // 游戏ID
    private String gameName; // 游戏名称
    private int h5Game; // 1为H5游戏
    private transient Bubble bubble; // 本地：列表气泡
    private transient RecentContact recentContact; // 本地：最近会话
    private transient CharSequence message; // 本地：最近一条消息
    private transient MessagePreFix messagePreFix; // 本地：消息前缀
    private transient NimUserInfo fromUserInfo; // 本地：最近消息发送者

    public String getCircleTid() {
        return circleTid;
    }

    public void setCircleTid(String circleTid) {
        this.circleTid = circleTid;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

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

    public int getH5Game() {
        return h5Game;
    }

    public void setH5Game(int h5Game) {
        this.h5Game = h5Game;
    }

    public Bubble getBubble() {
        return bubble;
    }

    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public MessagePreFix getMessagePreFix() {
        return messagePreFix;
    }

    public void setMessagePreFix(MessagePreFix messagePreFix) {
        this.messagePreFix = messagePreFix;
    }

    public NimUserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(NimUserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    /**
     * Only the value 1 counts as an H5 game. The default 0 and any other number give false.
     */
    public boolean isH5Game() {
        return h5Game == 1;
    }

    /**
     * Although Bubble is Serializable, it is held only through the transient bubble field, so it
     * is not written out as part of this bean.
     */
    public static class Bubble implements Serializable {
        public Bubble(ChatGroupPromptType chatGroupPromptType) {
            // Defaults text to an empty string rather than null, so a badge with only a type still
            // has non-null text.
            this(chatGroupPromptType, "");
        }

        public Bubble(ChatGroupPromptType chatGroupPromptType, String text) {
            this.chatGroupPromptType = chatGroupPromptType;
            this.text = text;
        }

        /**
         * Unlike MessagePreFix, both values here can be changed in place through the setters.
         */
        private ChatGroupPromptType chatGroupPromptType; // 提示类型
        private String text; // 提示文字，如未读数

        public ChatGroupPromptType getChatGroupPromptType() {
            return chatGroupPromptType;
        }

        public void setChatGroupPromptType(ChatGroupPromptType chatGroupPromptType) {
            this.chatGroupPromptType = chatGroupPromptType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

    /** 消息前缀：未读提示类型及可选的彩色标记（如红包） */
    public static class MessagePreFix implements Serializable {
        /**
         * Final with no setters, so a prefix is replaced rather than edited. Nothing here rejects
         * a null spot.
         */
        private final ChatGroupPromptType unReadType;
        private final Spot spot;

        public MessagePreFix(ChatGroupPromptType unReadType, Spot spot) {
            this.unReadType = unReadType;
            this.spot = spot;
        }

        public ChatGroupPromptType getUnReadType() {
            return unReadType;
        }

        public Spot getSpot() {
            return spot;
        }

        /**
         * Immutable, since the constructor fixes all four values. The two image fields and the
         * colour are plain ints with no validation.
         */
        public static class Spot implements Serializable {
            private final int bgRes; // 圆点背景
            private final int iconRes; // 图标
            private final int textColor; // 文字颜色
            private final String text; // 文字

            public Spot(int bgRes, int iconRes, int textColor, String text) {
                this.bgRes = bgRes;
                this.iconRes = iconRes;
                this.textColor = textColor;
                this.text = text;
            }

            public int getBgRes() {
                return bgRes;
            }

            public int getIconRes() {
                return iconRes;
            }

            public int getTextColor() {
                return textColor;
            }

            public String getText() {
                return text;
            }
        }
    }
}
