/*
 * Holds display options for a popup or page as public mutable fields with defaults, built by
 * create() and then chained setters that each return the same instance. It is Serializable, so the
 * whole object can be passed along, and isCenter and orientation are kept as strings rather than
 * booleans.
 */
package com.game.sdk.helper;

import java.io.Serializable;

public class Settings implements Serializable {

    /**
     * 是否居中显示
     */
    public String isCenter = "false";

    /**
     * 是否点击空白区域关闭弹窗
     */
    public boolean canFinishTouchOutside = true;

    /**
     * 横竖屏
     */
    public String orientation = "";


    /**
     * 是否为支付
     */
    public boolean isPay = false;

    /**
     * 是否允许取消弹窗
     */
    public boolean canCancel = true;

    public boolean isClip = false;

    public boolean showTitle = false;
    public boolean canLongTouchSaveImage = false;


    public boolean personalFunction = false;

    /**
     * 背景透明
     */
    public boolean backgroundTransparent = false;

    /**
     * Returns a fresh instance with all defaults: isCenter "false", orientation empty,
     * canFinishTouchOutside and canCancel true, and every other flag false.
     */
    public static Settings create() {
        return new Settings();
    }

    public Settings isCenter(String isCenter) {
        this.isCenter = isCenter;
        return this;
    }

    public Settings canFinishTouchOutside(boolean canFinishTouchOutside) {
        this.canFinishTouchOutside = canFinishTouchOutside;
        return this;
    }

    public Settings orientation(String orientation) {
        this.orientation = orientation;
        return this;
    }


    public Settings isPay(boolean isPay) {
        this.isPay = isPay;
        return this;
    }

    public Settings canCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public Settings isClip(boolean isClip) {
        this.isClip = isClip;
        return this;
    }

    /**
     * showTitle uses a plain getter and a void setter, so unlike most options it cannot be set
     * inside a builder chain.
     */
    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Returns this, so it chains like the other builder setters even though it has the set prefix.
     */
    public Settings setCanLongTouchSaveImage(boolean canLongTouchSaveImage) {
        this.canLongTouchSaveImage = canLongTouchSaveImage;
        return this;
    }

    public boolean isCanLongTouchSaveImage() {
        return canLongTouchSaveImage;
    }


    public Settings setPersonalFunction(boolean personalFunction) {
        this.personalFunction = personalFunction;
        return this;
    }

    public Settings setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
        return this;
    }

    @Override
    public String toString() {
        // Prints seven fields; showTitle, canLongTouchSaveImage and personalFunction are not
        // included.
        return "Settings{" +
                "isCenter='" + isCenter + '\'' +
                ", canFinishTouchOutside=" + canFinishTouchOutside +
                ", orientation='" + orientation + '\'' +
                ", isPay=" + isPay +
                ", canCancel=" + canCancel +
                ", isClip=" + isClip +
                ", backgroundTransparent=" + backgroundTransparent +
                '}';
    }
}
