/*
 * Posted 3 s after a roomUpdateInfo event to tell the upper layer about the room. The first run
 * while started is false sends onTphdReady, only for the master user, and then sets started. Every
 * run by a master sends onImMessage with the new user as JSON. The panel's share button follows
 * the master's online state.
 */
package com.sq.sdk.cloudgame.ui;

import com.google.gson.Gson;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.live.bean.MemberBean;

import org.json.JSONObject;

public class RoomUpdateTask implements Runnable {
    public final CloudAppCallback callback;
    public final String roomInfo;

    public RoomUpdateTask(CloudAppCallback callback, String roomInfo) {
        this.callback = callback;
        this.roomInfo = roomInfo;
    }

    @Override
    public void run() {
        if (!callback.activity.started) {
            if (callback.activity.tphdControlBar.isMasterUser()) {
                // If building the JSON fails, the raw room info string is sent instead.
                String data = roomInfo;
                try {
                    JSONObject object = new JSONObject();
                    // The ready payload is shareUrl plus, when a new user exists, that user's id,
                    // uid, token and admin flag.
                    object.put("shareUrl", callback.activity.buildShareUrl());
                    MemberBean memberBean = callback.activity.tphdControlBar.getNewUser();

                    if (memberBean != null) {
                        object.put("id", memberBean.getId());
                        object.put("uid", memberBean.getUid());
                        object.put("token", memberBean.getToken());
                        object.put("admin", memberBean.isAdmin());
                    }
                    data = object.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isMasterUser() is true inside this branch, so the code argument here is 1.
                callback.activity.sendActionCallbackWithBundle("onTphdReady", callback.activity.tphdControlBar.isMasterUser() ? 1 : 0, data, callback.activity.extras);
            }
            // started is set whether or not this user is master, so a later run that finds it true
            // skips the ready block.
            callback.activity.started = true;
        }

        if (callback.activity.tphdControlBar.isMasterUser()) {
            try {
                Gson gson = new Gson();
                // Gson serializes the new user and gives "null" when there is none.
                String data = gson.toJson(callback.activity.tphdControlBar.getNewUser());
                // the user JSON carries a token, so it is not written to the log
                Log.info(callback.activity.logTag, "ACTION_IM_MESSAGE new user");
                callback.activity.sendActionCallbackWithBundle("onImMessage", callback.activity.tphdControlBar.isMasterUser() ? 1 : 0, data, callback.activity.extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback.activity.tphdControlBar != null &&
                callback.activity.controlPanel != null) {
            callback.activity.controlPanel.setMasterUserAllowTphdShareBtn(
                    callback.activity.tphdControlBar.isMasterOnline());
        }
    }
}
