/*
 * Describes one splash-screen ad: what to show (an image or a video), where a tap leads, and which
 * interaction the screen uses. The int interactionType drives five boolean checks, each matching
 * one code from 1 to 5. showBottomTitle combines two of those checks with the bottom tip text. All
 * fields start at Java defaults, so strings are null and codes are 0 until set. Because the class
 * is Serializable, an instance can go whole into an Intent or Bundle.
 */
package com.dalsalor.yiyuan.bean.splash;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 开屏广告（screen/getscreen）
 */
public class ADData implements Serializable {
    private int id; // 广告ID
    private String title; // 标题
    private String image; // 图片
    private String videoUrl; // 视频
    private int linkType; // 0不展示广告 2游戏
    private String jumpurl; // 跳转地址
    private String gameOs; // 游戏系统
    /**
     * Any value outside 1 to 5, including the default 0, makes all five type checks below return
     * false.
     */
    private int interactionType; // 1摇一摇 2点击按钮 3上滑 4视频 5全屏点击
    private ScreenTemplateInfo screenTemplate; // 开屏模板
    private String jumpContent; // 跳过/跳转文案
    private String bottomJumpTip; // 底部引导文案
    private String clickDetailTip; // 查看详情按钮文案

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getGameOs() {
        return gameOs;
    }

    public void setGameOs(String gameOs) {
        this.gameOs = gameOs;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public ScreenTemplateInfo getScreenTemplate() {
        return screenTemplate;
    }

    public void setScreenTemplate(ScreenTemplateInfo screenTemplate) {
        this.screenTemplate = screenTemplate;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public String getBottomJumpTip() {
        return bottomJumpTip;
    }

    public void setBottomJumpTip(String bottomJumpTip) {
        this.bottomJumpTip = bottomJumpTip;
    }

    public String getClickDetailTip() {
        return clickDetailTip;
    }

    public void setClickDetailTip(String clickDetailTip) {
        this.clickDetailTip = clickDetailTip;
    }

    /**
     * Each check compares interactionType with a single code, so at most one of the five is true
     * for any ad.
     */
    public boolean isSharkType() {
        return interactionType == 1;
    }

    public boolean showClickDetail() {
        return interactionType == 2;
    }

    public boolean isMovUpType() {
        return interactionType == 3;
    }

    public boolean isVideoType() {
        return interactionType == 4;
    }

    public boolean isFullClickType() {
        return interactionType == 5;
    }

    /**
     * 摇一摇、上滑时底部显示引导文案
     */
    public boolean showBottomTitle() {
        // Example: type 3 with a non-empty bottomJumpTip gives true. Type 1 with a null or empty
        // tip gives false, since TextUtils.isEmpty treats both alike. Type 2 gives false whatever
        // the tip.
        return (isSharkType() || isMovUpType()) && !TextUtils.isEmpty(bottomJumpTip);
    }

}
