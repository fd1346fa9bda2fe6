package com.dalsalor.yiyuan.bean.login;

import java.io.Serializable;
import java.util.List;

public class LoginData implements Serializable
{
    private String agent;

    private String bdToken;

    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    private int isRegiest;

    private  String nimToken;
    /**
     * 易游token
     */
    private String yyToken;

    private String token;

    /**
     * Its elements are UserAccountData, which is also Serializable, so serializing this object
     * writes the whole list with it.
     */
    private List<UserAccountData> userListData;

    private  int type;

    /**
     * Read through getFirstLoginApp and defaults to 0.
     */
    private  int firstLoginApp;


    public String getAgent() {
        return agent;
    }

    public String getBdToken() {
        return bdToken;
    }
    public int getFirstLoginApp() {
        return firstLoginApp;
    }

    public int getIsRegiest() {
        return isRegiest;
    }

    public String getNimToken() {
        return nimToken;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public List<UserAccountData> getUserListData() {
        return userListData;
    }

    public String getYyToken() {
        return yyToken;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setBdToken(String bdToken) {
        this.bdToken = bdToken;
    }

    public void setIsRegiest(int isRegiest) {
        this.isRegiest = isRegiest;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserListData(List<UserAccountData> userListData) {
        this.userListData = userListData;
    }

    public void setYyToken(String yyToken) {
        this.yyToken = yyToken;
    }

    /**
     * Describes one user account with a game name, a user id and a user name. As a non-static
     * inner class, each instance is tied to an enclosing LoginData, and serializing one also
     * writes that enclosing object.
     */
    public class UserAccountData implements Serializable {
        private String loginGameName;

        private int userid;

        private String username;

        public String getLoginGameName() {
            return loginGameName;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setLoginGameName(String loginGameName) {
            this.loginGameName = loginGameName;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
