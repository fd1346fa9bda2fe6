// Stand-in for the NetEase IM SDK (com.netease.nimlib): the content of a team notification message
// (member joined, was removed, muted, team updated...); getType() says which.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class NotificationAttachment implements MsgAttachment, Serializable {
    private final NotificationType type;

    public NotificationAttachment(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.name());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
