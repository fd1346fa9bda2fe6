// Stand-in for the NetEase IM SDK (com.netease.nimlib): the team notification that a team's profile
// changed; getUpdatedFields() maps each changed field name to its new value.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.HashMap;
import java.util.Map;

public class UpdateTeamAttachment extends NotificationAttachment {
    private final Map<String, Object> updatedFields;

    public UpdateTeamAttachment(NotificationType type, Map<String, Object> updatedFields) {
        super(type);
        this.updatedFields = new HashMap<>(updatedFields);
    }

    public Map<String, Object> getUpdatedFields() {
        return updatedFields;
    }
}
