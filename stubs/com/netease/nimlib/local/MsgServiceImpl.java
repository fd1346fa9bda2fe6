// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): MsgService and MsgServiceObserve
// over LocalIm's message store.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

final class MsgServiceImpl implements MsgService, MsgServiceObserve {
    private final LocalIm im;

    MsgServiceImpl(LocalIm im) {
        this.im = im;
    }

    /**
     * The resend flag is ignored, and the message is stored at once as sent. The receive observers
     * are not told. No network send is made, unlike the SDK.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        if (msg == null) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        msg.setDirect(MsgDirectionEnum.Out);
        im.storeOwn(msg, false);
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount) {
        if (msg == null) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        im.insertFrom(msg, fromAccount);
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        if (msg == null) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        msg.setTime(time);
        im.storeOwn(msg, notify);
        return LocalFuture.success(null);
    }

    @Override
    public void updateIMMessage(IMMessage msg) {
        if (msg != null) {
            im.update(msg);
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage msg) {
        if (msg != null) {
            im.update(msg);
        }
    }

    /**
     * The deleteRoam flag is ignored. Only the in-memory copy is removed.
     */
    @Override
    public void deleteChattingHistory(IMMessage msg, boolean deleteRoam) {
        im.remove(msg);
    }

    @Override
    public InvocationFuture<Long> deleteMsgSelf(IMMessage msg, String ext) {
        if (msg == null) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        im.remove(msg);
        return LocalFuture.success(System.currentTimeMillis());
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean deleteRoam) {
        im.clear(sessionId, sessionType);
    }

    @Override
    public void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean deleteRoam, String ext) {
        im.clear(sessionId, sessionType);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        return LocalFuture.success(im.query(anchor, 0, limit, direction, null, asc));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                                     long toTime, QueryDirectionEnum direction,
                                                                     int limit, boolean asc) {
        return LocalFuture.success(im.query(anchor, toTime, limit, direction,
                types == null ? null : new HashSet<>(types), asc));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return im.byUuids(uuids);
    }

    /**
     * The persist flag is ignored. History comes from the local store only, where the SDK pulls it
     * from the server.
     */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                  QueryDirectionEnum direction, boolean persist) {
        return LocalFuture.success(im.query(anchor, toTime, limit, direction, null,
                direction == QueryDirectionEnum.QUERY_NEW));
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction,
                                                                      MsgTypeEnum[] msgTypes) {
        return LocalFuture.success(im.query(anchor, toTime, limit, direction,
                msgTypes == null ? null : new HashSet<>(Arrays.asList(msgTypes)),
                direction == QueryDirectionEnum.QUERY_NEW));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LocalFuture.success(im.recentContacts());
    }

    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        im.setChatting(sessionId, sessionType);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        im.setParser(parser);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        LocalIm.register(im.receiveObservers, observer, register);
    }

    /**
     * The body is empty, so the observer is never kept or called, unlike the SDK, which calls it
     * when a message is revoked.
     */
    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
    }
}
