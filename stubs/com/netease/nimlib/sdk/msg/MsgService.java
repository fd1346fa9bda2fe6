// Stand-in for the NetEase IM SDK (com.netease.nimlib): the messages of this device's conversations,
// kept in memory (no server: "pull" reads the same store as "query").
// History queries read from an anchor message (a stored message, or one made by
// MessageBuilder.createEmptyMessage whose time marks the point; time 0 means "from the newest"),
// towards older (QUERY_OLD) or newer (QUERY_NEW) messages, the anchor itself left out; toTime, when
// not 0, bounds the other end; limit <= 0 means no limit. The messages nearest the anchor are
// returned: in time order when asc is true, newest first otherwise. The pull calls, which have no
// asc flag, return them in query order (QUERY_OLD newest first, QUERY_NEW oldest first).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** Stores msg as sent (status success); the future succeeds. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Stores msg as received from fromAccount and tells the receive observers. */
    InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount);

    /** Stores msg with the given time; with notify the receive observers are told. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time);

    void updateIMMessage(IMMessage msg);

    void updateIMMessageStatus(IMMessage msg);

    void deleteChattingHistory(IMMessage msg, boolean deleteRoam);

    /** Deletes msg for this account; the future gives the deletion time. */
    InvocationFuture<Long> deleteMsgSelf(IMMessage msg, String ext);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean deleteRoam);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean deleteRoam, String ext);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit,
                                                         boolean asc);

    InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                              QueryDirectionEnum direction, int limit, boolean asc);

    /** The stored messages with these uuids, in the order given; unknown uuids are skipped. */
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                           QueryDirectionEnum direction, boolean persist);

    /** As pullMessageHistoryEx, only messages of msgTypes (all types when it is null or empty). */
    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                               QueryDirectionEnum direction, MsgTypeEnum[] msgTypes);

    /** The conversations that have messages, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /**
     * The conversation on screen: its messages are read at once (its unread count is cleared and
     * stays 0). A null sessionId means none.
     */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
