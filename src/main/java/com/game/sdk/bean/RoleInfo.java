/*
 * Plain holder for a game role's name, VIP, level, server id, server name and role id, all kept as
 * strings and null until set. toString renders them as multi-line text.
 */
package com.game.sdk.bean;

/**
 * 角色信息实体类
 */
public class RoleInfo {
    private static final String TAG = "-----RoleInfo-----";
    private String roleName;//角色名字
    private String roleVIP;//角色VIP
    private String roleLevel;//角色等级
    private String serverID;//区服id
    private String serverName;//区服名
    private String roleID;//角色ID


    public RoleInfo() {
    }



    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    @Override
    public String toString() {
        // Each value follows a label and an opening quote and ends with a newline instead of a
        // closing quote. So roleName "Knight" and roleVIP "3" print as "RoleInfo{角色名字='Knight",
        // then ", 角色VIP='3" on the next line, and so on, with "}" alone on the last line. Null
        // fields print as null.
        return "RoleInfo{" +
                "角色名字='" + roleName + '\n' +
                ", 角色VIP='" + roleVIP + '\n' +
                ", 角色等级='" + roleLevel + '\n' +
                ", 区服id='" + serverID + '\n' +
                ", 区服名='" + serverName + '\n' +
                ", 角色id='" + roleID + '\n' +
                '}';
    }
}
