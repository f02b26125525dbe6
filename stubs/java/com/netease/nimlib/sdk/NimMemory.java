// Stand-in internals for the NetEase NIM SDK (not served for this support-library app): the in-memory
// state behind NIMClient's services (login, messages, recent contacts, unread counts, observers).
// Results and events are delivered on the main thread, as the real client does.
package com.netease.nimlib.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimMemory {

    private static final NimMemory INSTANCE = new NimMemory();

    public static NimMemory get() {
        return INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StatusCode status = StatusCode.UNLOGIN;
    private LoginInfo loginInfo;
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final List<MsgAttachmentParser> parsers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> contactObservers = new CopyOnWriteArrayList<>();

    final AuthService authService = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            Future<LoginInfo> future = new Future<>();
            // Any non-empty account and token logs in here at once, with no server involved; the
            // real SDK sends them to the server, which can reject them.
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                future.fail(ResponseCode.RES_EUNAUTHORIZED);
            } else {
                NimMemory.this.login(info);
                future.succeed(info);
            }
            return future;
        }

        @Override
        public void logout() {
            synchronized (NimMemory.this) {
                loginInfo = null;
            }
            setStatus(StatusCode.UNLOGIN);
        }
    };

    final MsgService msgService = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            if (parser != null) {
                parsers.add(parser);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            Future<Void> future = new Future<>();
            // Only messages built as NimMemory.Message can be stored here, so any other IMMessage
            // fails with RES_EPARAM.
            if (!(message instanceof Message)) {
                future.fail(ResponseCode.RES_EPARAM);
                return future;
            }
            message.setFromAccount(getAccount());
            message.setDirect(MsgDirectionEnum.Out);
            // The message is marked success at once, with nothing sent over the network; in the
            // real SDK it stays in the sending state until the server answers, and sending can
            // fail.
            message.setStatus(MsgStatusEnum.success);
            store((Message) message);
            future.succeed(null);
            return future;
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
            Future<Void> future = new Future<>();
            if (!(message instanceof Message)) {
                future.fail(ResponseCode.RES_EPARAM);
                return future;
            }
            if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.sending) {
                message.setStatus(MsgStatusEnum.unread);
            }
            store((Message) message);
            if (notify && message.getDirect() == MsgDirectionEnum.In) {
                List<IMMessage> list = new ArrayList<>(1);
                list.add(message);
                dispatch(receiveObservers, list);
            }
            future.succeed(null);
            return future;
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> result = new ArrayList<>();
            if (uuids == null) {
                return result;
            }
            synchronized (NimMemory.this) {
                for (String uuid : uuids) {
                    Message message = messages.get(uuid);
                    if (message != null) {
                        result.add(message);
                    }
                }
            }
            return result;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            Future<List<RecentContact>> future = new Future<>();
            future.succeed(queryRecentContactsBlock());
            return future;
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            return recentContacts();
        }

        @Override
        public int getTotalUnreadCount() {
            int count = 0;
            for (RecentContact contact : recentContacts()) {
                count += contact.getUnreadCount();
            }
            return count;
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            Contact contact;
            synchronized (NimMemory.this) {
                contact = contacts.get(contactKey(account, sessionType));
                if (contact == null || contact.unreadCount == 0) {
                    return;
                }
                contact.unreadCount = 0;
                for (Message message : messages.values()) {
                    if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.unread
                            && contact.contactId.equals(message.getSessionId())
                            && contact.sessionType == message.getSessionType()) {
                        message.setStatus(MsgStatusEnum.read);
                    }
                }
            }
            List<RecentContact> changed = new ArrayList<>(1);
            changed.add(contact);
            dispatch(contactObservers, changed);
        }
    };

    final MsgServiceObserve msgServiceObserve = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(contactObservers, observer, register);
        }
    };

    final MixPushService mixPushService = new MixPushService() {
        @Override
        public boolean isFCMIntent(Intent intent) {
            return intent != null && intent.hasExtra(FCM_PAYLOAD_EXTRA);
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return isFCMIntent(intent) ? intent.getStringExtra(FCM_PAYLOAD_EXTRA) : null;
        }
    };

    final TeamService teamService = new TeamService() {
        @Override
        public InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message) {
            Future<TeamMsgAckInfo> future = new Future<>();
            if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
                future.fail(ResponseCode.RES_EPARAM);
                return future;
            }
            // 本地只知道自己：自己发的消息自己已读
            List<String> ack = new ArrayList<>();
            // Only the logged-in account can appear in the two lists: it counts as having read its
            // own outgoing messages and any message marked read. The real SDK fetches the read and
            // unread lists of all team members from the server.
            List<String> unAck = new ArrayList<>();
            String account = getAccount();
            if (!TextUtils.isEmpty(account)) {
                if (message.getDirect() == MsgDirectionEnum.Out || message.getStatus() == MsgStatusEnum.read) {
                    ack.add(account);
                } else {
                    unAck.add(account);
                }
            }
            future.succeed(new TeamMsgAckInfo(message.getSessionId(), message.getUuid(), ack, unAck));
            return future;
        }
    };

    private NimMemory() {
    }

    void login(LoginInfo info) {
        synchronized (this) {
            loginInfo = info;
        }
        setStatus(StatusCode.LOGINED);
    }

    synchronized StatusCode getStatus() {
        return status;
    }

    /**
     * The logged-in account, or null.
     */
    public synchronized String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    public List<MsgAttachmentParser> getParsers() {
        return Collections.unmodifiableList(parsers);
    }

    private synchronized void setStatus(StatusCode code) {
        status = code;
    }

    private void store(Message message) {
        Contact contact;
        synchronized (this) {
            messages.put(message.getUuid(), message);
            String key = contactKey(message.getSessionId(), message.getSessionType());
            contact = contacts.remove(key);
            if (contact == null) {
                contact = new Contact(message.getSessionId(), message.getSessionType());
            }
            // 最近联系人按时间倒序：重新放到末尾
            contacts.put(key, contact);
            contact.last = message;
            if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.unread) {
                contact.unreadCount++;
            }
        }
        List<RecentContact> changed = new ArrayList<>(1);
        changed.add(contact);
        dispatch(contactObservers, changed);
    }

    private synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>(contacts.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    private static String contactKey(String id, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.None : type).getValue() + "/" + id;
    }

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private <T> void dispatch(List<Observer<T>> list, T event) {
        for (Observer<T> observer : list) {
            mainHandler.post(() -> {
                if (list.contains(observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }

    /**
     * A finished result; the callback is posted to the main thread once it is set.
     */
    static final class Future<T> implements InvocationFuture<T> {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean success;
        private int code;
        private T result;

        void succeed(T result) {
            this.success = true;
            this.code = ResponseCode.RES_SUCCESS;
            this.result = result;
        }

        void fail(int code) {
            this.success = false;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            handler.post(() -> {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }

    /**
     * The IMMessage kept by the in-memory store.
     */
    public static final class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private final long time;
        private String fromAccount;
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        private MsgStatusEnum status = MsgStatusEnum.sending;
        private String content;
        private MsgAttachment attachment;
        private Map<String, Object> remoteExtension;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.time = time;
            this.fromAccount = get().getAccount();
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public void setFromAccount(String account) {
            this.fromAccount = account;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public void setDirect(MsgDirectionEnum direct) {
            this.direct = direct;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }
    }

    /**
     * The RecentContact kept by the in-memory store: one per session, pointing at its last message.
     */
    static final class Contact implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private Message last;
        private int unreadCount;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return last.getUuid();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return last.getStatus();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
