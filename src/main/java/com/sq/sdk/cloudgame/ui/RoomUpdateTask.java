package com.sq.sdk.cloudgame.ui;

import com.google.gson.Gson;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.live.bean.MemberBean;

import org.json.JSONObject;

/**
 * Delayed task posted by onRoomInfoUpdate; it reports TPHD readiness once and then the new user to
 * the host.
 */
public class RoomUpdateTask implements Runnable {
    public final CloudAppCallback callback;
    public final String roomInfo;

    public RoomUpdateTask(CloudAppCallback callback, String roomInfo) {
        this.callback = callback;
        this.roomInfo = roomInfo;
    }

    @Override
    public void run() {
        // The first run sends onTphdReady, only for the master user, then sets the started flag so
        // later runs skip it. The control bar is dereferenced without a null check here.
        if (!CloudPlayerActivity.isStarted(callback.activity)) {
            if (CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterUser()) {
                String data = roomInfo;
                try {
                    JSONObject object = new JSONObject();
                    // For the master the room JSON is replaced by share URL and new-user fields;
                    // if building it fails, the raw room info is sent instead.
                    object.put("shareUrl", CloudPlayerActivity.getShareUrl(callback.activity));
                    MemberBean memberBean = CloudPlayerActivity.getTphdControlBar(callback.activity).getNewUser();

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
                CloudPlayerActivity.invokeActionCallbackWithBundle(
                        callback.activity, "onTphdReady",
                        CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterUser() ? 1 : 0,
                        data,
                        CloudPlayerActivity.getExtras2(callback.activity));
            }
            CloudPlayerActivity.setStarted(callback.activity, true);
        }

        // Every run by the master forwards the new user, serialized by Gson, as onImMessage.
        if (CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterUser()) {
            try {
                Gson gson = new Gson();
                String data = gson.toJson(CloudPlayerActivity.
                        getTphdControlBar(callback.activity).getNewUser());
                // the user JSON carries a token, so it is not written to the log
                Log.info(CloudPlayerActivity.getLogTag(callback.activity), "ACTION_IM_MESSAGE new user");
                CloudPlayerActivity.invokeActionCallbackWithBundle(
                        callback.activity, "onImMessage",
                        CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterUser() ? 1 : 0,
                        data,
                        CloudPlayerActivity.getExtras2(callback.activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Syncs the share-button permission whenever both views exist.
        if (CloudPlayerActivity.getTphdControlBar(callback.activity) != null &&
                CloudPlayerActivity.getControlPanel(callback.activity) != null) {
            CloudPlayerActivity.getControlPanel(callback.activity).setMasterUserAllowTphdShareBtn(
                    CloudPlayerActivity.getTphdControlBar(callback.activity).isAllowTphdShare());
        }
    }
}
