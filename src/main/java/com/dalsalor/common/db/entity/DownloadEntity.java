/*
 * Room entity holding one download record per game, keyed by gameId. It is a plain mutable bean.
 * Room reads and writes each private field through the matching public getter and setter, so a new
 * column needs a field and an accessor pair with matching names. No method checks fields or links
 * them to one another, so values such as progress, offset and total are whatever the caller last
 * set. Strings with no initializer start as null.
 */
package com.dalsalor.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DownloadEntity {

    /**
     * There is no autoGenerate, so the row key is exactly the value passed to setGameId. A record
     * that is never given an id keeps the int default 0, and two records with the same gameId
     * share one key.
     */
    @PrimaryKey
    @NonNull
    private int gameId;
    private String path;
    private String key;
    private String url;
    private String icon;
    private String packageName;
    private String agent;
    private String gioTrack;
    private long createTime;
    private int isGame;
    private float score; //游戏评分
    /**
     * Plain int with no constants defined in this class, so any value is accepted and stored
     * unchanged.
     */
    private int status;
    private int subpackTimes;
    /**
     * Stored as given, with no range enforced, so it is not clamped to 0..100 or tied to offset
     * and total.
     */
    private int progress;
    private String gameName; //游戏名称
    private String md5;
    /**
     * Boolean column, which Room stores in SQLite as the integer 0 or 1.
     */
    private boolean showInstalled;
    /**
     * offset and total are independent longs, and nothing keeps offset at or below total. Any
     * ratio a caller computes from them must handle total being 0.
     */
    private long offset;
    private long total;

    private int platformId;
    private int formType;
    /**
     * These initializers give an object built in code 0 or empty-string values instead of null
     * until a setter changes them. Room then overwrites them with stored column values when it
     * reads a row.
     */
    private int packageType = 0;
    private int subType = 0;
    /**
     * Empty rather than null, unlike path, url and the other uninitialized strings, so toString on
     * a fresh object prints '' here but 'null' for those.
     */
    private String pagerName = "";

    private int downTotalTime = 0;
    private int eventId = 0;
    private String eventName = ""; //活动名称

    private String gameNamePrefix = ""; //游戏名称前缀
    private String gameNameSuffix = ""; //游戏名称后缀

    public String getAgent() {
        return agent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDownTotalTime() {
        return downTotalTime;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getFormType() {
        return formType;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameNamePrefix() {
        return gameNamePrefix;
    }

    public String getGameNameSuffix() {
        return gameNameSuffix;
    }

    public String getGioTrack() {
        return gioTrack;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsGame() {
        return isGame;
    }

    public String getKey() {
        return key;
    }

    public String getMd5() {
        return md5;
    }

    public long getOffset() {
        return offset;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getPagerName() {
        return pagerName;
    }

    public String getPath() {
        return path;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getProgress() {
        return progress;
    }

    public float getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return subType;
    }

    public int getSubpackTimes() {
        return subpackTimes;
    }

    public long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowInstalled() {
        return showInstalled;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDownTotalTime(int downTotalTime) {
        this.downTotalTime = downTotalTime;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameNamePrefix(String gameNamePrefix) {
        this.gameNamePrefix = gameNamePrefix;
    }

    public void setGameNameSuffix(String gameNameSuffix) {
        this.gameNameSuffix = gameNameSuffix;
    }

    public void setGioTrack(String gioTrack) {
        this.gioTrack = gioTrack;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsGame(int isGame) {
        this.isGame = isGame;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPagerName(String pagerName) {
        this.pagerName = pagerName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShowInstalled(boolean showInstalled) {
        this.showInstalled = showInstalled;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSubpackTimes(int subpackTimes) {
        this.subpackTimes = subpackTimes;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the fields in declaration order. It includes every field
        // except gioTrack and downTotalTime, and a null string prints as 'null' inside quotes.
        return "DownloadEntity{" +
                "gameId=" + gameId +
                ", path='" + path + '\'' +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", agent='" + agent + '\'' +
                ", createTime=" + createTime +
                ", isGame=" + isGame +
                ", score=" + score +
                ", status=" + status +
                ", subpackTimes=" + subpackTimes +
                ", progress=" + progress +
                ", gameName='" + gameName + '\'' +
                ", md5='" + md5 + '\'' +
                ", showInstalled=" + showInstalled +
                ", offset=" + offset +
                ", total=" + total +
                ", platformId=" + platformId +
                ", formType=" + formType +
                ", packageType=" + packageType +
                ", subType=" + subType +
                ", pagerName='" + pagerName + '\'' +
                ", eventId=" + eventId +
                ", eventName='" + eventName + '\'' +
                ", gameNamePrefix='" + gameNamePrefix + '\'' +
                ", gameNameSuffix='" + gameNameSuffix + '\'' +
                '}';
    }
}
