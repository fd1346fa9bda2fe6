/*
 * Holds a response envelope (status code, message and popup fields) around one DataBeanX record,
 * which carries a topic's display settings, its review and spread status, a list of typed content
 * blocks and a list of subject labels. The nested classes are mostly plain holders read and
 * written through getters and setters. A few methods derive values instead: the review codes
 * become booleans, and the DataBean checks decide which score, tag and player-count parts of a
 * game row are visible. Several DataBeanX flags start from fixed defaults and have their own
 * setters, so one instance can carry view state next to the response data.
 */
package com.dalsalor.yiyuan.bean.details;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import java.util.List;

public class GameTopicBean {

    private int code;
    private DataBeanX data;
    private String message;
    /**
     * Kept as a plain Object, so nothing here gives it a structure; a reader has to cast or
     * inspect it.
     */
    private Object popupWindow;
    private int popupWindowType;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Object getPopupWindow() {
        return popupWindow;
    }

    public int getPopupWindowType() {
        return popupWindowType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopupWindow(Object popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setPopupWindowType(int popupWindowType) {
        this.popupWindowType = popupWindowType;
    }

    /**
     * Payload record of the topic. Fields without an initializer take Java defaults (0, false or
     * null), so an absent spreadType reads as 0, which is outside the 1 to 3 range its comment
     * lists.
     */
    public static class DataBeanX {

        /**
         * gameCardType 0:无类型
         */
        private int gameCardType = 0;
        /**
         * These flags have initializers, so a new instance starts with the welfare, top and
         * image-loading flags off and showMessage on.
         */
        private boolean isShowWelfare = false;
        private boolean showTop = false;
        private boolean imgLoadingFinish = false;
        private boolean showMessage = true;
        /**
         * Colors are kept as raw strings; nothing here parses or checks their format.
         */
        private String backgroundColor;

        //0 是查看全部 1 是收起
        private int moreLabel = 0;
        private String columnId;
        private int id;
        /**
         * 1 内容审核中
         * 2 审核通过
         * 3 未通过
         */
        private int inReviewStatus;
        private String title;
        private int type;
        private int isDelete;
        private String publishTime;
        private String pic;
        private String shareUrl;
        /**
         * Held as an int, while publishTime is kept as a String.
         */
        private int createTime;
        private int openComment;
        private int likeShow;
        private int showShare;
        private int praiseType;
        /**
         * Each entry pairs a string type with an untyped data object (see ContentListBean).
         */
        private List<ContentListBean> contentList;
        private List<SubjectLabel> subjectLabelList;
        private String fontColor;
        private String descbe;
        private String videoPath;
        private String picExt;

        public String getPicExt() {
            return picExt;
        }

        /**
         * 传播来源
         * 1：不显示任何名称
         * 2：显示“直播”
         * 3：显示“发布”
         */
        private int spreadType;

        public String getDescbe() {
            return descbe;
        }

        public void setDescbe(String descbe) {
            this.descbe = descbe;
        }

        public int getGameCardType() {
            return gameCardType;
        }

        public void setGameCardType(int gameCardType) {
            this.gameCardType = gameCardType;
        }

        public void setShowTop(boolean showTop) {
            this.showTop = showTop;
        }

        public boolean isShowTop() {
            return showTop;
        }

        /**
         * Writes isLoadFinish, which is declared below its getter and is a separate flag from
         * imgLoadingFinish.
         */
        public void setLoadFinish(boolean loadFinish) {
            isLoadFinish = loadFinish;
        }

        public boolean isLoadFinish() {
            return isLoadFinish;
        }

        /**
         * Defaults to false, like the other loading flag.
         */
        private boolean isLoadFinish = false;

        public boolean isShowWelfare() {
            return isShowWelfare;
        }

        public void setShowWelfare(boolean showWelfare) {
            isShowWelfare = showWelfare;
        }

        public boolean isShowMessage() {
            return showMessage;
        }

        public void setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }


        public int getMoreLabel() {
            return moreLabel;
        }

        public void setMoreLabel(int moreLabel) {
            this.moreLabel = moreLabel;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Turns the stored code into a yes/no. It returns true only for 1; 2, 3, the unset 0 and
         * any other value give false. The setter takes the raw int, so the getter and setter of
         * this pair differ in type.
         */
        public boolean getInReviewStatus() {
            return 1 == inReviewStatus;
        }

        public void setInReviewStatus(int inReviewStatus) {
            this.inReviewStatus = inReviewStatus;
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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getCreateTime() {
            return createTime;
        }

        public boolean isImgLoadingFinish() {
            return imgLoadingFinish;
        }

        public void setImgLoadingFinish(boolean imgLoadingFinish) {
            this.imgLoadingFinish = imgLoadingFinish;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getOpenComment() {
            return openComment;
        }

        public void setOpenComment(int openComment) {
            this.openComment = openComment;
        }

        public int getLikeShow() {
            return likeShow;
        }

        public void setLikeShow(int likeShow) {
            this.likeShow = likeShow;
        }

        public int getShowShare() {
            return showShare;
        }

        public void setShowShare(int showShare) {
            this.showShare = showShare;
        }

        public int getPraiseType() {
            return praiseType;
        }

        public void setPraiseType(int praiseType) {
            this.praiseType = praiseType;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        public List<SubjectLabel> getSubjectLabelList() {
            return subjectLabelList;
        }

        public void setSubjectLabelList(List<SubjectLabel> subjectLabelList) {
            this.subjectLabelList = subjectLabelList;
        }

        /**
         * Maps showReviewStatus to a boolean. 1 gives true, while 2 shares the default branch with
         * every other value, including the unset 0, so an absent field reads as false.
         */
        public boolean getShowReviewStatus() {
            switch (showReviewStatus) {
                case 1:
                    return true;
                case 2:
                default:
                    return false;
            }
        }

        public void setShowReviewStatus(int showReviewStatus) {
            this.showReviewStatus = showReviewStatus;
        }

        /**
         * 1 展示 2 不展示
         */
        private int showReviewStatus;

        public int getSpreadType() {
            return spreadType;
        }

        public void setSpreadType(int spreadType) {
            this.spreadType = spreadType;
        }

        /**
         * One content block of the topic. type is a string tag and data is held as Object, so
         * whoever reads a block decides from type how to treat data. showBottom defaults to true.
         */
        public static class ContentListBean {
            public boolean isShowBottom() {
                return showBottom;
            }

            public void setShowBottom(boolean showBottom) {
                this.showBottom = showBottom;
            }

            private boolean showBottom = true;

            private String type;
            /**
             * Its runtime type depends on how the block was filled; nothing in this class converts
             * it to DataBean.
             */
            private Object data;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getData() {
                return data;
            }

            public void setData(Object data) {
                this.data = data;
            }


            /**
             * Game card data: identity, package and download details, discount and publicity
             * fields, server-opening and reservation codes, and view flags (isTop,
             * showBottomSpace, isShowBg) with preset defaults.
             */
            public static class DataBean {

                /**
                 * Float score; scoreGreaterThanZero reads it, and that result gates the three
                 * visibility checks below.
                 */
                private float score;

                public boolean isTop() {
                    return isTop;
                }

                public void setTop(boolean top) {
                    isTop = top;
                }

                private boolean isTop = false;
                public boolean isShowBottomSpace() {
                    return showBottomSpace;
                }

                public void setShowBottomSpace(boolean showBottomSpace) {
                    this.showBottomSpace = showBottomSpace;
                }

                private boolean showBottomSpace = true;
                private int gameId;
                private String gameIcon;
                private String gameName;
                private int categoryid;
                private String categoryName;
                private String packageName;
                private String md5code;
                private String shortdesc;
                private String exchange;
                private int isBtGame;
                private int discount;
                private String vipTag;
                private float gameDiscountRatio;
                /**
                 * A boxed Integer initialized to 0, so it is non-null unless a setter writes null;
                 * unboxing a null value would throw NullPointerException.
                 */
                private Integer miniGame = 0;
                private String miniGameAppid;
                private int cloudGame;
                private String publicizeDesc;
                private String publicizeImg;
                private String gameDownUrl;
                private String openServerTimeStr;
                private int openServerFirst;
                /**
                 * status and reserveStatus are read together by getIsAppointGame; this class gives
                 * them getters but no setters.
                 */
                private int status;
                private int reserveStatus;

                /**
                 * True only when both a positive score and a non-empty tagList are present. For
                 * example, score 8.5 with tags ["RPG"] gives true, while score 0 with the same
                 * tags gives false.
                 */
                public boolean firstZeroVisibility() {
                    if (scoreGreaterThanZero() && (tagList != null && tagList.size() > 0)) {
                        return true;
                    }
                    return false;
                }

                /**
                 * True only when playersNum is positive and at least one of score or tags is
                 * present. Score 0, no tags and 1000 players gives false. Score 7 with 50 players
                 * gives true.
                 */
                public boolean secondZeroVisibility() {
                    if (scoreGreaterThanZero() || (tagList != null && tagList.size() > 0)) {
                        return playersNum > 0 ? true : false;
                    }
                    return false;
                }

                /**
                 * True if any one of the three parts has something to show: a positive score, a
                 * non-empty tagList or a positive playersNum. It is false only when all three are
                 * absent, so it covers every case either check above can accept.
                 */
                public boolean canShowGameInfoDescRoot() {
                    if (scoreGreaterThanZero() || (tagList != null && tagList.size() > 0) || playersNum > 0) {
                        return true;
                    }
                    return false;
                }

                /**
                 * The score must be strictly positive: 0 or a negative score counts as none. NaN
                 * also gives false, because any comparison with NaN is false.
                 */
                public boolean scoreGreaterThanZero(){
                    return score > 0 || score > 0 ? true : false;
                }
                public boolean isShowBg() {
                    return isShowBg;
                }

                public void setShowBg(boolean showBg) {
                    isShowBg = showBg;
                }

                private boolean isShowBg = true;
                /**
                 * Prefix and suffix start as empty strings rather than null; this class offers
                 * getters but no setters for them.
                 */
                private String gameNameSuffix = "";
                private String gameNamePrefix = "";
                /**
                 * Starts at -1, so an unset value can be told apart from 0.
                 */
                private int gameOs = -1;

                public int getGameOs() {
                    return gameOs;
                }

                public void setGameOs(int gameOs) {
                    this.gameOs = gameOs;
                }

                /**
                 * Returns the first entry of tagList, or an empty string when the list is null or
                 * empty. For example, ["RPG","MMO"] gives "RPG". The returned entry can still be
                 * null if the list holds one.
                 */
                public String gameTagString() {
                    return tagList != null && tagList.size() > 0 ? tagList.get(0) : "";
                }

                public int getGameScreens() {
                    return gameScreens;
                }

                public void setGameScreens(int gameScreens) {
                    this.gameScreens = gameScreens;
                }

                private int gameScreens = 0;

                public String getGameNamePrefix() {
                    return gameNamePrefix;
                }

                public String getGameNameSuffix() {
                    return gameNameSuffix;
                }

                /**
                 * Kept apart from tagList: this holds structured GameTagListBean entries, while
                 * the visibility checks and gameTagString read only tagList.
                 */
                private List<GameTagListBean> gameTagList;


                /**
                 *新增标签
                 */
                private List<String> tagList;
                /**
                 * An int count defaulting to 0 that the visibility checks read. getPlayersNum
                 * returns it as a float and getPlayNum as integer text.
                 */
                private int playersNum = 0;

                /**
                 * Written by setReserve and read through getReserve.
                 */
                private int userReserveStatus;


                /**
                 * h5Game defaults to 0 and h5url to an empty string rather than null.
                 */
                private int h5Game = 0;


                private String h5url = "";

                public void setTagList(List<String> tagList) {
                    this.tagList = tagList;
                }

                public void setPlayersNum(int playersNum) {
                    this.playersNum = playersNum;
                }

                public List<String> getTagList() {
                    return tagList;
                }

                /**
                 * Widens the int count to float, so formatting it directly shows a decimal point
                 * (1200 becomes 1200.0), unlike getPlayNum.
                 */
                public float getPlayersNum() {
                    return playersNum;
                }

                /**
                 * Gives plain integer text, e.g. 1200 becomes "1200".
                 */
                public String getPlayNum() {
                    return String.valueOf(playersNum);
                }

                public void setH5Game(int h5Game) {
                    this.h5Game = h5Game;
                }


                public void setH5url(String h5url) {
                    this.h5url = h5url;
                }


                public int getH5Game() {
                    return h5Game;
                }

                public String getH5url() {
                    return h5url;
                }

                private int onlineStatus;

                public int getOnlineStatus() {
                    return onlineStatus;
                }

                public void setOnlineStatus(int onlineStatus) {
                    this.onlineStatus = onlineStatus;
                }

                /**
                 * Converts the float with String.valueOf, so 8 becomes "8.0" and 8.5 stays "8.5";
                 * no rounding or formatting is applied.
                 */
                public String scoreTransString() {
                    return String.valueOf(score);
                }

                public int getGameId() {
                    return gameId;
                }

                public void setGameId(int gameId) {
                    this.gameId = gameId;
                }

                public String getGameIcon() {
                    return gameIcon;
                }

                public void setGameIcon(String gameIcon) {
                    this.gameIcon = gameIcon;
                }

                public String getGameName() {
                    return gameName;
                }

                public void setGameName(String gameName) {
                    this.gameName = gameName;
                }

                public int getCategoryid() {
                    return categoryid;
                }

                public void setCategoryid(int categoryid) {
                    this.categoryid = categoryid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }


                public float getScore() {
                    return score;
                }

                public void setScore(float score) {
                    this.score = score;
                }

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }


                public String getMd5code() {
                    return md5code;
                }

                public void setMd5code(String md5code) {
                    this.md5code = md5code;
                }

                public String getShortdesc() {
                    return shortdesc;
                }

                public void setShortdesc(String shortdesc) {
                    this.shortdesc = shortdesc;
                }


                public String getExchange() {
                    return exchange;
                }

                public void setExchange(String exchange) {
                    this.exchange = exchange;
                }


                public void setIsBtGame(int isBtGame) {
                    this.isBtGame = isBtGame;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public int getIsBtGame() {
                    return isBtGame;
                }

                public int getDiscount() {
                    return discount;
                }

                public String getVipTag() {
                    return vipTag;
                }

                public void setVipTag(String vipTag) {
                    this.vipTag = vipTag;
                }

                public float getGameDiscountRatio() {
                    return gameDiscountRatio;
                }


                public Integer getMiniGame() {
                    return miniGame;
                }

                public void setMiniGame(Integer miniGame) {
                    this.miniGame = miniGame;
                }

                public String getMiniGameAppid() {
                    return miniGameAppid;
                }

                public void setMiniGameAppid(String miniGameAppid) {
                    this.miniGameAppid = miniGameAppid;
                }

                public int getCloudGame() {
                    return cloudGame;
                }

                public void setCloudGame(int cloudGame) {
                    this.cloudGame = cloudGame;
                }


                public String getPublicizeDesc() {
                    return publicizeDesc;
                }

                public void setPublicizeDesc(String publicizeDesc) {
                    this.publicizeDesc = publicizeDesc;
                }

                public String getPublicizeImg() {
                    return publicizeImg;
                }

                public void setPublicizeImg(String publicizeImg) {
                    this.publicizeImg = publicizeImg;
                }


                public String getGameDownUrl() {
                    return gameDownUrl;
                }

                public void setGameDownUrl(String gameDownUrl) {
                    this.gameDownUrl = gameDownUrl;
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

                public int getStatus() {
                    return status;
                }

                /**
                 * True when status is 0, or when status is 2 and reserveStatus is 1. For example,
                 * status 2 with reserveStatus 0 gives false, and status 1 gives false whatever
                 * reserveStatus is.
                 */
                public boolean getIsAppointGame() {
                    return (status == 2 && reserveStatus == 1) || status == 0;
                }

                public int getReserveStatus() {
                    return reserveStatus;
                }

                /**
                 * Replaces a zero (or unset) userReserveStatus with 2 and passes any other value
                 * through, so this getter never returns 0. For example, 0 gives 2 and 1 gives 1.
                 */
                public int getReserve() {
                    return userReserveStatus == 0 ? 2 : userReserveStatus;
                }

                public void setReserve(int userReserveStatus) {
                    this.userReserveStatus = userReserveStatus;
                }

                public List<GameTagListBean> getGameTagList() {
                    return gameTagList;
                }

                public void setGameTagList(List<GameTagListBean> gameTagList) {
                    this.gameTagList = gameTagList;
                }
            }
        }

        /**
         * A label attached to the topic, identified by its own id and a subject id, with all three
         * values kept as strings.
         */
        public static class SubjectLabel {

            private String subjectLabelId;
            private String subjectId;
            private String labelName;

            public String getSubjectLabelId() {
                return subjectLabelId;
            }

            public void setSubjectLabelId(String subjectLabelId) {
                this.subjectLabelId = subjectLabelId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            /**
             * Mind the argument order: the name comes first, then subjectId, then subjectLabelId,
             * which is the reverse of the field declaration order.
             */
            public SubjectLabel(String labelName, String subjectId, String subjectLabelId) {
                this.labelName = labelName;
                this.subjectId = subjectId;
                this.subjectLabelId = subjectLabelId;
            }

            /**
             * Leaves all three fields null, for a label that is filled in through setters.
             */
            public SubjectLabel() {

            }
        }

    }

}
