// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib), which is not served in a usable
// version: the in-process IM of this device, with no server. It keeps in memory the messages of
// each conversation (session id + SessionTypeEnum) in time order, the recent-conversation list with
// unread counts, the teams and super teams with their members, and user profiles; NIMClient's
// services read and change them, and the registered observers are told on the main thread.
// What a server would push (messages from others, teams and profiles from elsewhere)
// comes in through receive(), putTeam(), putMember() and putUserInfo(); setAccount()
// (or a login through AuthService) names this device's account. A received custom message's attachment is read back from its JSON
// by the parser the app registered, and a member's user info is held from the moment it is known.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIm {
    private static final LocalIm INSTANCE = new LocalIm();

    public static LocalIm get() {
        return INSTANCE;
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    private String account;
    private MsgAttachmentParser parser;
    private long lastServerId;
    private String chattingKey;
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, IMMessage> byUuid = new HashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private final Map<String, AbstractTeam> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, AbstractTeamMember>> members = new HashMap<>();
    private final Map<String, NimUserInfo> users = new LinkedHashMap<>();

    final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    final List<Observer<List<NimUserInfo>>> userObservers = new CopyOnWriteArrayList<>();
    private final Map<SessionTypeEnum, List<Observer<List<AbstractTeam>>>> teamUpdateObservers = new HashMap<>();
    private final Map<SessionTypeEnum, List<Observer<AbstractTeam>>> teamRemoveObservers = new HashMap<>();

    private LocalIm() {
        MsgServiceImpl msg = new MsgServiceImpl(this);
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
        TeamServiceImpl team = new TeamServiceImpl(this);
        services.put(TeamService.class, team);
        services.put(TeamServiceObserver.class, team);
        SuperTeamServiceImpl superTeam = new SuperTeamServiceImpl(this);
        services.put(SuperTeamService.class, superTeam);
        services.put(SuperTeamServiceObserver.class, superTeam);
        UserServiceImpl user = new UserServiceImpl(this);
        services.put(UserService.class, user);
        services.put(UserServiceObserve.class, user);
        services.put(AuthService.class, new AuthServiceImpl(this));
        for (SessionTypeEnum type : SessionTypeEnum.values()) {
            teamUpdateObservers.put(type, new CopyOnWriteArrayList<>());
            teamRemoveObservers.put(type, new CopyOnWriteArrayList<>());
        }
    }

    public <T> T service(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("no IM service " + type.getName());
        }
        return type.cast(service);
    }

    // ---- this device's account and what a server would push ----

    public synchronized String getAccount() {
        return account;
    }

    public synchronized void setAccount(String account) {
        this.account = account;
    }

    /** Messages from others arrive: they are stored as received and the receive observers are told. */
    public void receive(IMMessage... messages) {
        List<IMMessage> received = new ArrayList<>();
        synchronized (this) {
            for (IMMessage message : messages) {
                message.setDirect(isMe(message.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                // A custom attachment comes over the wire as its JSON and is read by the registered parser.
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    message.setAttachment(parseAttachment(message.getAttachment().toJson(false)));
                }
                store(message);
                received.add(message);
            }
        }
        notifyReceived(received);
    }

    /** A team (Team or SuperTeam) is added or changed; its kind's team observers are told. */
    public void putTeam(AbstractTeam team) {
        synchronized (this) {
            teams.put(key(team.getSessionType(), team.getId()), team);
        }
        notifyTeamUpdated(team);
    }

    /** A member (TeamMember or SuperTeamMember) joins or changes; its team's observers are told. */
    public void putMember(AbstractTeamMember member) {
        SessionTypeEnum type = member instanceof SuperTeamMember ? SessionTypeEnum.SUPER_TEAM : SessionTypeEnum.Team;
        AbstractTeam team;
        synchronized (this) {
            member.setInTeam(true);
            membersOf(type, member.getTid()).put(member.getAccount(), member);
            // As the SDK's sync does, the IM holds the user info of each member it knows.
            if (!users.containsKey(member.getAccount())) {
                users.put(member.getAccount(), new NimUserInfo(member.getAccount(), member.getAccount(), null));
            }
            team = teams.get(key(type, member.getTid()));
        }
        if (team != null) {
            notifyTeamUpdated(team);
        }
    }

    /** Profiles are added or changed; the user observers are told. */
    public void putUserInfo(NimUserInfo... infos) {
        synchronized (this) {
            for (NimUserInfo info : infos) {
                users.put(info.getAccount(), info);
            }
        }
        List<NimUserInfo> changed = new ArrayList<>(Arrays.asList(infos));
        for (Observer<List<NimUserInfo>> observer : userObservers) {
            onMain(() -> observer.onEvent(changed));
        }
    }

    /** Forgets everything (account, messages, teams, users, parser and observers). */
    public synchronized void reset() {
        account = null;
        parser = null;
        chattingKey = null;
        sessions.clear();
        byUuid.clear();
        recents.clear();
        teams.clear();
        members.clear();
        users.clear();
        receiveObservers.clear();
        userObservers.clear();
        for (SessionTypeEnum type : SessionTypeEnum.values()) {
            teamUpdateObservers.get(type).clear();
            teamRemoveObservers.get(type).clear();
        }
    }

    // ---- used by the model classes ----

    public synchronized String userName(String account) {
        NimUserInfo info = account == null ? null : users.get(account);
        return info == null ? null : info.getName();
    }

    /** Reads a custom attachment back from its JSON with the registered parser (null without one). */
    public MsgAttachment parseAttachment(String json) {
        MsgAttachmentParser p;
        synchronized (this) {
            p = parser;
        }
        return p == null ? null : p.parse(json);
    }

    synchronized int memberCount(SessionTypeEnum type, String tid) {
        return inTeam(type, tid).size();
    }

    synchronized boolean isMyTeam(SessionTypeEnum type, String tid) {
        AbstractTeamMember me = account == null ? null : membersOf(type, tid).get(account);
        return me != null && me.isInTeam();
    }

    // ---- messages ----

    synchronized void setParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Stores a message made on this device (sent, or saved locally). */
    void storeOwn(IMMessage message, boolean notify) {
        synchronized (this) {
            if (message.getFromAccount() == null) {
                message.setFromAccount(account);
            }
            store(message);
        }
        if (notify) {
            notifyReceived(Collections.singletonList(message));
        }
    }

    /** Stores a message as coming from fromAccount and tells the receive observers. */
    void insertFrom(IMMessage message, String fromAccount) {
        synchronized (this) {
            message.setFromAccount(fromAccount);
            message.setDirect(isMe(fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
            store(message);
        }
        notifyReceived(Collections.singletonList(message));
    }

    private void store(IMMessage message) {
        IMMessage old = byUuid.get(message.getUuid());
        if (old != null) {
            remove(old);
        }
        message.setDeleted(false);
        if (message.getServerId() == 0) {
            // Unlike the SDK, where the server assigns a message's server id, this stub numbers
            // messages from a local counter, 1, 2, 3 and so on, and keeps any id that is already
            // set. The counter is not reset by reset().
            message.setServerId(++lastServerId);
        }
        // Every stored message is marked success at once, with no server round trip. In the SDK, a
        // message being sent can stay in sending or end in fail.
        message.setStatus(MsgStatusEnum.success);
        String key = key(message.getSessionType(), message.getSessionId());
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > message.getTime()) {
            at--;
        }
        list.add(at, message);
        byUuid.put(message.getUuid(), message);

        RecentContact recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        recent.setRecentMessage(list.get(list.size() - 1));
        boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
        if (message.getDirect() == MsgDirectionEnum.In && counts && !key.equals(chattingKey)) {
            recent.setUnreadCount(recent.getUnreadCount() + 1);
        }
    }

    /** Puts a changed copy of a stored message (same uuid) in the place of the stored one. */
    synchronized void update(IMMessage message) {
        IMMessage old = byUuid.get(message.getUuid());
        if (old == null || old == message) {
            return;
        }
        List<IMMessage> list = sessions.get(key(old.getSessionType(), old.getSessionId()));
        list.set(list.indexOf(old), message);
        byUuid.put(message.getUuid(), message);
        RecentContact recent = recents.get(key(old.getSessionType(), old.getSessionId()));
        if (recent != null && recent.getRecentMessage() == old) {
            recent.setRecentMessage(message);
        }
    }

    synchronized void remove(IMMessage message) {
        IMMessage stored = message == null ? null : byUuid.remove(message.getUuid());
        if (stored == null) {
            return;
        }
        stored.setDeleted(true);
        message.setDeleted(true);
        String key = key(stored.getSessionType(), stored.getSessionId());
        List<IMMessage> list = sessions.get(key);
        list.remove(stored);
        RecentContact recent = recents.get(key);
        if (recent != null) {
            recent.setRecentMessage(list.isEmpty() ? null : list.get(list.size() - 1));
        }
    }

    synchronized void clear(String sessionId, SessionTypeEnum type) {
        String key = key(type, sessionId);
        List<IMMessage> list = sessions.remove(key);
        if (list != null) {
            for (IMMessage message : list) {
                byUuid.remove(message.getUuid());
                message.setDeleted(true);
            }
        }
        recents.remove(key);
    }

    synchronized List<IMMessage> query(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction,
                                       Set<MsgTypeEnum> types, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null) {
            return result;
        }
        List<IMMessage> list = sessions.get(key(anchor.getSessionType(), anchor.getSessionId()));
        if (list == null) {
            return result;
        }
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        int anchorIndex = list.indexOf(byUuid.get(anchor.getUuid()));
        long anchorTime = anchor.getTime() == 0 && old ? Long.MAX_VALUE : anchor.getTime();
        // Walk outwards from the anchor, nearest message first.
        for (int step = 0; step < list.size(); step++) {
            IMMessage m = list.get(old ? list.size() - 1 - step : step);
            int index = old ? list.size() - 1 - step : step;
            if (anchorIndex >= 0 ? (old ? index >= anchorIndex : index <= anchorIndex)
                    : (old ? m.getTime() > anchorTime : m.getTime() < anchorTime)) {
                continue;
            }
            if (toTime != 0 && (old ? m.getTime() < toTime : m.getTime() > toTime)) {
                break;
            }
            if (types != null && !types.isEmpty() && !types.contains(m.getMsgType())) {
                continue;
            }
            result.add(m);
            if (limit > 0 && result.size() >= limit) {
                break;
            }
        }
        // result runs away from the anchor: newest first for QUERY_OLD, oldest first for QUERY_NEW.
        if (old == asc) {
            Collections.reverse(result);
        }
        return result;
    }

    synchronized List<IMMessage> byUuids(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessage m = byUuid.get(uuid);
            if (m != null) {
                result.add(m);
            }
        }
        return result;
    }

    synchronized List<RecentContact> recentContacts() {
        List<RecentContact> result = new ArrayList<>();
        for (RecentContact recent : recents.values()) {
            if (recent.getRecentMessage() != null) {
                result.add(recent);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    synchronized void setChatting(String sessionId, SessionTypeEnum type) {
        chattingKey = sessionId == null || type == null ? null : key(type, sessionId);
        RecentContact recent = chattingKey == null ? null : recents.get(chattingKey);
        if (recent != null) {
            recent.setUnreadCount(0);
        }
    }

    private void notifyReceived(List<IMMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        List<IMMessage> delivered = Collections.unmodifiableList(new ArrayList<>(messages));
        for (Observer<List<IMMessage>> observer : receiveObservers) {
            onMain(() -> observer.onEvent(delivered));
        }
    }

    // ---- teams ----

    synchronized AbstractTeam team(SessionTypeEnum type, String tid) {
        return teams.get(key(type, tid));
    }

    synchronized List<AbstractTeam> myTeams(SessionTypeEnum type) {
        List<AbstractTeam> result = new ArrayList<>();
        for (AbstractTeam team : teams.values()) {
            if (team.getSessionType() == type && isMyTeam(type, team.getId())) {
                result.add(team);
            }
        }
        return result;
    }

    synchronized AbstractTeamMember member(SessionTypeEnum type, String tid, String account) {
        return account == null ? null : membersOf(type, tid).get(account);
    }

    synchronized List<AbstractTeamMember> inTeam(SessionTypeEnum type, String tid) {
        List<AbstractTeamMember> result = new ArrayList<>();
        for (AbstractTeamMember member : membersOf(type, tid).values()) {
            if (member.isInTeam()) {
                result.add(member);
            }
        }
        return result;
    }

    synchronized List<AbstractTeamMember> muted(SessionTypeEnum type, String tid) {
        List<AbstractTeamMember> result = new ArrayList<>();
        for (AbstractTeamMember member : inTeam(type, tid)) {
            if (member.isMute()) {
                result.add(member);
            }
        }
        return result;
    }

    /** Mutes or unmutes members; 404 when the team or one of them is unknown, else 0. */
    int mute(SessionTypeEnum type, String tid, List<String> accounts, boolean mute) {
        synchronized (this) {
            if (team(type, tid) == null || accounts == null) {
                return LocalFuture.CODE_NOT_FOUND;
            }
            for (String account : accounts) {
                AbstractTeamMember member = member(type, tid, account);
                if (member == null || !member.isInTeam()) {
                    return LocalFuture.CODE_NOT_FOUND;
                }
            }
            for (String account : accounts) {
                member(type, tid, account).setMute(mute);
            }
        }
        NotificationType what = type == SessionTypeEnum.SUPER_TEAM
                ? NotificationType.SuperTeamMuteMember : NotificationType.MuteTeamMember;
        notifyTeamEvent(type, tid, new MuteMemberAttachment(what, accounts, mute));
        return 0;
    }

    /** Removes members; 404 when the team or one of them is unknown, else 0. */
    int removeMembers(SessionTypeEnum type, String tid, List<String> accounts) {
        AbstractTeam team;
        synchronized (this) {
            team = team(type, tid);
            if (team == null || accounts == null) {
                return LocalFuture.CODE_NOT_FOUND;
            }
            for (String account : accounts) {
                AbstractTeamMember member = member(type, tid, account);
                if (member == null || !member.isInTeam()) {
                    return LocalFuture.CODE_NOT_FOUND;
                }
            }
            for (String account : accounts) {
                member(type, tid, account).setInTeam(false);
            }
        }
        NotificationType what = type == SessionTypeEnum.SUPER_TEAM
                ? NotificationType.SuperTeamKickMember : NotificationType.KickMember;
        notifyTeamEvent(type, tid, new MemberChangeAttachment(what, accounts));
        notifyTeamUpdated(team);
        return 0;
    }

    /** This account leaves the team; 404 when it is not a member, else 0. */
    int quit(SessionTypeEnum type, String tid) {
        AbstractTeam team;
        String me;
        synchronized (this) {
            team = team(type, tid);
            me = account;
            AbstractTeamMember member = member(type, tid, me);
            if (team == null || member == null || !member.isInTeam()) {
                return LocalFuture.CODE_NOT_FOUND;
            }
            member.setInTeam(false);
        }
        NotificationType what = type == SessionTypeEnum.SUPER_TEAM
                ? NotificationType.SuperTeamLeave : NotificationType.LeaveTeam;
        notifyTeamEvent(type, tid, new MemberChangeAttachment(what, Collections.singletonList(me)));
        for (Observer<AbstractTeam> observer : teamRemoveObservers.get(type)) {
            onMain(() -> observer.onEvent(team));
        }
        return 0;
    }

    /** Sets this account's nickname in the team; 404 when it is not a member, else 0. */
    synchronized int updateMyNick(SessionTypeEnum type, String tid, String nick) {
        AbstractTeamMember member = member(type, tid, account);
        if (member == null || !member.isInTeam()) {
            return LocalFuture.CODE_NOT_FOUND;
        }
        member.setTeamNick(nick);
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void observeTeamUpdate(SessionTypeEnum type, Observer observer, boolean register) {
        register(teamUpdateObservers.get(type), observer, register);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void observeTeamRemove(SessionTypeEnum type, Observer observer, boolean register) {
        register(teamRemoveObservers.get(type), observer, register);
    }

    private void notifyTeamUpdated(AbstractTeam team) {
        List<AbstractTeam> changed = Collections.singletonList(team);
        for (Observer<List<AbstractTeam>> observer : teamUpdateObservers.get(team.getSessionType())) {
            onMain(() -> observer.onEvent(changed));
        }
    }

    /** A team notification from this account into the team's conversation, as a server would send. */
    private void notifyTeamEvent(SessionTypeEnum type, String tid, MsgAttachment attachment) {
        IMMessage message = new IMMessage(tid, type, MsgTypeEnum.notification, System.currentTimeMillis());
        message.setAttachment(attachment);
        storeOwn(message, true);
    }

    // ---- users ----

    synchronized List<NimUserInfo> allUsers() {
        return new ArrayList<>(users.values());
    }

    synchronized NimUserInfo user(String account) {
        return users.get(account);
    }

    synchronized List<NimUserInfo> users(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : new LinkedHashSet<>(accounts)) {
            NimUserInfo info = users.get(account);
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    // ---- helpers ----

    static <T> void register(List<T> observers, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private Map<String, AbstractTeamMember> membersOf(SessionTypeEnum type, String tid) {
        String key = key(type, tid);
        Map<String, AbstractTeamMember> map = members.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            members.put(key, map);
        }
        return map;
    }

    private boolean isMe(String who) {
        return who != null && who.equals(account);
    }

    private static String key(SessionTypeEnum type, String id) {
        return (type == null ? "" : type.name()) + "/" + id;
    }

    /** Runs r on the main thread: at once when called there, else posted to the main Looper. */
    static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread()) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
