package com.sq.sdk.cloudgame.live.bean;

/**
 * A member of a shared (co-play) cloud room, as the room's member list carries it; newAdd marks
 * the member who just joined.
 */
public class MemberBean {
    private int id;
    private String uid;
    private String token;
    private boolean admin;
    private boolean newAdd;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isNewAdd() {
        return newAdd;
    }

    public void setNewAdd(boolean newAdd) {
        this.newAdd = newAdd;
    }
}
