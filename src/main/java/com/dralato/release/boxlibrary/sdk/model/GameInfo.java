/*
 * Holds one game role's zone, server, role and VIP details as strings, plus a free JSON object and
 * a free Object slot. The level, VIP level and power setters store the result of
 * SDKUtils.checkNumberStr instead of the raw argument, while every other setter stores what it is
 * given. getRoleExt packs power, party name, balance, creation time and level-change time into one
 * JSON string under the ROLE_* keys. ensureValue is a separate static helper that callers apply
 * themselves, since no setter here calls it.
 */
package com.dralato.release.boxlibrary.sdk.model;

import android.text.TextUtils;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏相关信息
 *
 */
public class GameInfo {
    /**
     * Placeholder that ensureValue returns for null or empty input.
     */
    public static final String DEFAULT = "-1";

    /**
     * JSON key names for role fields; getRoleExt writes the first five of these, not ROLE_EXT.
     */
    public static final String ROLE_PARTY = "partyName";
    public static final String ROLE_BALANCE = "balance";
    public static final String ROLE_POWER = "rolePower";
    public static final String ROLE_CREATE_TIME = "createTime";
    public static final String ROLE_LEVEL_CHANGE_TIME = "levelChangeTime";
    public static final String ROLE_EXT = "roleExtInfo";

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        // The field receives whatever SDKUtils.checkNumberStr returns for the argument, so a
        // getter may not echo back the exact string passed in; the VIP level and power setters
        // work the same way.
        this.roleLevel = SDKUtils.checkNumberStr(roleLevel);
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = SDKUtils.checkNumberStr(vipLevel);
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        mJSONObject = JSONObject;
    }

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = SDKUtils.checkNumberStr(rolePower);
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLevelChangeTime() {
        return levelChangeTime;
    }

    public void setLevelChangeTime(String levelChangeTime) {
        this.levelChangeTime = levelChangeTime;
    }

    /**
     * 角色扩展信息，json格式
     */
    public String getRoleExt() {
        // org.json removes a key when put is given a null value, so unset fields are left out:
        // with only rolePower set to "100", the result is {"rolePower":"100"}.
        JSONObject json = new JSONObject();
        try {
            json.put(ROLE_POWER, rolePower);
            json.put(ROLE_PARTY, partyName);
            json.put(ROLE_BALANCE, balance);
            json.put(ROLE_CREATE_TIME, createTime);
            json.put(ROLE_LEVEL_CHANGE_TIME, levelChangeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Null or "" becomes "-1"; any other value, including a blank " ", is returned unchanged.
     */
    public static String ensureValue(String value) {
        return TextUtils.isEmpty(value) ? DEFAULT : value;
    }

    private String zoneId;
    private String zoneName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String vipLevel;
    private String rolePower;//战力
    private String partyName;
    private String balance;
    private String createTime; //	角色创建时间
    private String levelChangeTime;  //	最后一次升级的时间
    /**
     * Free-form attachments that getRoleExt does not include; toString prints them.
     */
    private JSONObject mJSONObject;
    private Object mObject;

    @Override
    public String toString() {
        // Debug text only; it leaves out partyName, balance, createTime and levelChangeTime.
        return "GameInfo{" +
                "zoneId='" + zoneId + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", mJSONObject=" + mJSONObject +
                ", mObject=" + mObject +
                ", rolePower='" + rolePower + '\'' +
                '}';
    }
}
