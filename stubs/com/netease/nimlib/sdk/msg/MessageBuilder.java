// Stand-in for the NetEase IM SDK (com.netease.nimlib): makes messages from this account (direction
// Out) for a conversation. A message is stored only when it is sent or saved through MsgService.
package com.netease.nimlib.sdk.msg;

import android.net.Uri;

import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    private MessageBuilder() {
    }

    /** A message used only as the anchor of a history query: it marks the time to read from. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.text, time);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return outgoing(sessionId, sessionType, MsgTypeEnum.tip);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        message.setConfig(config);
        return message;
    }

    /** An image message of a local file; with no file server here, the file itself is the image's url. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.image);
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        message.setAttachment(new ImageAttachment(Uri.fromFile(file).toString(), null, file.getPath(), extension));
        return message;
    }

    private static IMMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        IMMessage message = new IMMessage(sessionId, sessionType, type, System.currentTimeMillis());
        message.setFromAccount(LocalIm.get().getAccount());
        return message;
    }
}
