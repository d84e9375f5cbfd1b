/*
 * Connects the RongIMClient messaging SDK to the Cocos game layer. init sets up push and the SDK,
 * then registers listeners for incoming messages, read receipts, message expansions, recalls and
 * connection status. Each forwarded message is flattened by sendMessageToCocos into a string-keyed
 * map, serialized with Gson, and handed to two places: the Lua function RongIm.receiveListener on
 * the GL thread and WebViewCocos.messageCallBack. Per-conversation notification status takes the
 * same two routes as "1" or "0". Every path into sendMsgToCocos uses the mContext stored by init,
 * so init must run before any SDK callback can arrive.
 */
package com.ds.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ds.cocos.RongIm;
import com.ds.cocos.WebViewCocos;
import com.ds.utils.SystemUtil;
import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.CommandMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.greenrobot.eventbus.EventBus;

/**
 * Lazily created singleton that owns the SDK listeners and the activity used to reach the Cocos GL
 * thread.
 */
public class IMManager {
    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * cannot see a reference to a half-constructed instance.
     */
    private volatile static IMManager instance;
    /**
     * Holds the latest do-not-disturb lookup result (true when the conversation status is NOTIFY).
     * Each lookup overwrites it, and the shown code only writes it before forwarding it.
     */
    private boolean isNotify; //是否开启消息通知
    /**
     * Assigned only in init; sendMsgToCocos posts Lua calls through its runOnGLThread.
     */
    private Cocos2dxActivity mContext;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private IMManager() {

    }

    public static IMManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, done under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * mContext is assigned before any listener is registered because each listener's forwarding
     * path posts through it. Push configuration and SDK init run before the listeners are
     * attached.
     */
    public void init(Application app, Cocos2dxActivity mContext) {
        this.mContext = mContext;
        initRongIM(app);
        initMessageAndTemplate();
        initOnReceiveMessage(mContext);
        initOnReadReceipt(mContext);
        initOnMessageExpansion();
        initOnRecallMessage(mContext);
        setConnectionStatusListener();
    }

    private void initRongIM(Context context) {
        // Turns on the vendor push channels and applies them with setPushConfig before
        // RongIMClient.init is called below.
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(true)
                .enableVivoPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET")
                .enableMiPush("YOUR_MI_APP_ID",
                        "YOUR_MI_APP_KEY")
                .build();
        RongPushClient.setPushConfig(config);

        // The app key is chosen by package name. Either of the two listed package names gets the
        // alternate key; any other name, including a null result, gets the default key.
        if (Objects.equals(SystemUtil.packageName(context), "33.33.33") || Objects.equals(SystemUtil.packageName(context), "33.33.36")) {
            RongIMClient.init(context, "YOUR_RONG_APP_KEY_ALT", true);
        } else {
            RongIMClient.init(context, "YOUR_RONG_APP_KEY", true);
        }
    }

    /**
     * 监听连接状态
     */
    public void setConnectionStatusListener() {
        RongIMClient.setConnectionStatusListener(new MyConnectionStatusListener());
    }

    /**
     * 监听融云 连接状态
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            // Only these five states are logged. Any other ConnectionStatus falls through the
            // switch with no effect.
            switch (connectionStatus) {
                case CONNECTED:
                    Log.d("融云 连接", "成功");
                    break;
                case UNCONNECTED:
                    Log.d("融云 连接", "断开");
                    break;
                case CONNECTING:
                    Log.d("融云 连接", "ing");
                    break;
                case NETWORK_UNAVAILABLE:
                    Log.d("融云 连接", "络不可用");
                    break;

                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    Log.d("融云 连接", "其他设备登录 被踢掉线");
                    break;
            }
        }

    }

    /**
     * 消息监听
     */
    private void initOnReceiveMessage(Activity activity) {
        RongIMClient.addOnReceiveMessageListener(new OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // The condition reduces to "not offline, or no messages left". Live messages are
                // always forwarded. In an offline batch only the final message (left == 0) reaches
                // Cocos. For example, with left values 2, 1, 0, only the third message is
                // forwarded, while EventBus and sendChatNotify below still receive all three.
                if ((offline && left == 0) || !offline) {
                    sendMessageToCocos(message);
                }
                EventBus.getDefault().post(message);
                RongIm.sendChatNotify(message);
                // The do-not-disturb lookup runs only for incoming messages outside chat rooms.
                // Its asynchronous result is pushed to Cocos separately from the message itself.
                if (message.getConversationType() != Conversation.ConversationType.CHATROOM && message.getMessageDirection() != Message.MessageDirection.SEND) {
                    getConversationNotificationStatus(message.getTargetId(), message.getConversationType(), activity);
                }
                // Returning true reports that the message has been handled by this listener.
                return true;
            }

            // This path forwards every message without the offline-batch filter and, unlike
            // onReceived, does not post to EventBus.
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                sendMessageToCocos(message);
                RongIm.sendChatNotify(message);
                if (message.getConversationType() != Conversation.ConversationType.CHATROOM && message.getMessageDirection() != Message.MessageDirection.SEND) {
                    getConversationNotificationStatus(message.getTargetId(), message.getConversationType(), activity);
                }
            }
        });
    }

    /**
     * 监听消息扩展信息
     */
    private void initOnMessageExpansion() {
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, Message message) {
                // Builds a reduced message payload with the fixed tid 19131. It goes only to the
                // WebView through callH5Back, not to Lua. The changed-key map is not sent; the
                // payload carries the message's current expansion instead.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("targetId", message.getTargetId()); //targetId 如果是单聊就是对方用户id，如果是群聊就是群id
                paramsMap.put("objectName", message.getObjectName());
                paramsMap.put("UId", message.getUId());
                paramsMap.put("messageId", message.getMessageId()); //消息的messageId
                paramsMap.put("expansion", message.getExpansion());
                paramsMap.put("tid", 19131);
                Gson gson = new Gson();
                WebViewCocos.getInstance().callH5Back(gson.toJson(paramsMap));
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, Message message) {
                // Same payload as the update case. The list of removed keys is not sent; the
                // receiver sees only the expansion that remains on the message.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("targetId", message.getTargetId()); //targetId 如果是单聊就是对方用户id，如果是群聊就是群id
                paramsMap.put("objectName", message.getObjectName());
                paramsMap.put("UId", message.getUId());
                paramsMap.put("messageId", message.getMessageId()); //消息的messageId
                paramsMap.put("expansion", message.getExpansion());
                paramsMap.put("tid", 19131);
                Gson gson = new Gson();
                WebViewCocos.getInstance().callH5Back(gson.toJson(paramsMap));
            }

        });
    }

    /**
     * 获取会话的免打扰通知状态
     */
    private void getConversationNotificationStatus(String mTargetId, Conversation.ConversationType mConversationType, Activity activity) {
        // The SDK calls back asynchronously, so the status reaches Cocos after the message payload
        // has been forwarded.
        RongIMClient.getInstance().getConversationNotificationStatus(mConversationType, mTargetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Any status other than NOTIFY, such as do-not-disturb, becomes false and is sent
                // as "0".
                isNotify = conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY;
                sendMsgToCocos(isNotify);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed lookup is treated as notifying, so Cocos receives "1".
                sendMsgToCocos(true);
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMsgToCocos(boolean notifying) {
        // The flag is encoded as the string "1" for true or "0" for false, because both receivers
        // take a string.
        String s = notifying ? "1" : "0";
        // The Lua bridge call is queued on the GL thread, but the WebView callback runs at once on
        // the calling thread. The WebView can therefore receive the value before Lua does.
        mContext.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaFunctionWithString(RongIm.receiveListener, s));
        WebViewCocos.getInstance().messageCallBack(s);
    }

    /**
     * Map overload. Serialization and both deliveries happen inside the GL-thread runnable, so the
     * Lua and WebView calls run in that order.
     */
    private void sendMsgToCocos(Map<String, Object> map) {
        mContext.runOnGLThread(() -> {
            Gson gson = new Gson();
            String s = gson.toJson(map);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(RongIm.receiveListener, s);
            Log.d("simon shoudao message", "1");
            WebViewCocos.getInstance().messageCallBack(s);
        });
    }

    /**
     * 已读回执监听
     */
    private void initOnReadReceipt(Activity activity) {
        // Receipt messages go through the same flattening as ordinary messages. The payload has
        // messageType "readReceipt" only when the content is a ReadReceiptMessage; other content
        // types take their own branch.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                sendMessageToCocos(message);
                EventBus.getDefault().post(message);
            }

            // Receipt requests and responses are ignored.
            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {
            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {
            }
        });
    }

    /**
     * 消息撤回监听
     */
    private void initOnRecallMessage(Activity activity) {
        RongIMClient.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                sendMessageToCocos(message);
                EventBus.getDefault().post(message);
                // Returning false, after forwarding and posting to EventBus, leaves the recall
                // result unclaimed by this listener.
                return false;
            }
        });
    }

    /**
     * 将收到消息体的数据传递至cocos
     *
     * @param message 收到的消息
     */
    private void sendMessageToCocos(Message message) {
        // Common header fields are filled first. A type-specific content map is then attached
        // under "content" by whichever instanceof branch matches.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("targetId", message.getTargetId()); //targetId 如果是单聊就是对方用户id，如果是群聊就是群id
        paramsMap.put("objectName", message.getObjectName()); //objectName 消息类型
        paramsMap.put("UId", message.getUId());
        paramsMap.put("messageId", message.getMessageId()); //消息的messageId
        paramsMap.put("sentTime", message.getSentTime());  //消息的发送时间
        paramsMap.put("receivedTime", message.getReceivedTime()); //消息的接收时间
        paramsMap.put("senderUserId", message.getSenderUserId()); //senderUserId
        // Every direction other than RECEIVE is labeled "send".
        paramsMap.put("messageDirection", (message.getMessageDirection() == Message.MessageDirection.RECEIVE ? "receive" : "send"));  //消息方向
        // A null expansion is replaced with an empty map so the JSON always carries an object
        // here.
        paramsMap.put("expansion", (message.getExpansion() != null ? message.getExpansion() : new HashMap<>()));
        // Conversation types other than the four listed leave this as an empty string.
        String conversationType = "";
        switch (message.getConversationType()) {
            case PRIVATE:
                conversationType = Conversation.ConversationType.PRIVATE.getName();
                break;
            case GROUP:
                conversationType = Conversation.ConversationType.GROUP.getName();
                break;
            case CHATROOM:
                conversationType = Conversation.ConversationType.CHATROOM.getName();
                break;
            case SYSTEM:
                conversationType = Conversation.ConversationType.SYSTEM.getName();
                break;
        }
        paramsMap.put("conversationType", conversationType); //conversationType 从命名可以发现，这是消息所属的会话类型

        Map<String, Object> contentMap = new HashMap<>();
        if (message.getContent() instanceof TextMessage) {
            ///如果是文本
            String contentExtra = ((TextMessage) message.getContent()).getExtra();
            if (((TextMessage) message.getContent()).getExtra() == null) {
                contentMap.put("extra", "");
                contentExtra = "";
            } else {
                contentMap.put("extra", contentExtra);
            }
            contentMap.put("messageType", "text");
            // A text message whose extra is non-empty has its content parsed as a JSON object into
            // "content1", and "content" is left out. If parsing throws, extra is reset to "" and
            // the raw text is stored under "content". For example, extra "x" with content {"a":1}
            // yields content1 {a=1.0}, since Gson reads untyped numbers into a map as doubles.
            if (!contentExtra.equals("")) {
                try {
                    String content = ((TextMessage) message.getContent()).getContent();
                    contentMap.put("content1", new Gson().fromJson(content, new HashMap<String, Object>().getClass()));
                } catch (Exception e) {
                    contentMap.remove("extra");
                    contentMap.put("extra", "");
                    contentMap.put("content", ((TextMessage) message.getContent()).getContent());
                }
            } else {
                // With a null or empty extra, the text is passed through unparsed.
                contentMap.put("content", ((TextMessage) message.getContent()).getContent());
            }
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof ImageMessage) {
            ///如果是图片
            if (((ImageMessage) message.getContent()).getExtra() == null) {
                contentMap.put("extra", "");
            } else {
                contentMap.put("extra", ((ImageMessage) message.getContent()).getExtra());
            }
            contentMap.put("messageType", "img");
            // For an image, localUrl is empty when there is no local path and thumUrl is empty
            // when there is no thumbnail URI.
            contentMap.put("remoteUrl", ((ImageMessage) message.getContent()).getRemoteUri().toString());
            contentMap.put("localUrl", ((ImageMessage) message.getContent()).getLocalPath() == null ? "" : ((ImageMessage) message.getContent()).getLocalUri().toString());
            contentMap.put("thumUrl", ((ImageMessage) message.getContent()).getThumUri() != null ? ((ImageMessage) message.getContent()).getThumUri().toString() : "");
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof HQVoiceMessage) {
            ///如果是语音
            if (((HQVoiceMessage) message.getContent()).getExtra() == null) {
                contentMap.put("extra", "");
            } else {
                contentMap.put("extra", ((HQVoiceMessage) message.getContent()).getExtra());
            }
            contentMap.put("messageType", "voice");
            // For a voice message, voiceUrl is the local path, or an empty string when there is
            // none. The duration is passed unchanged.
            contentMap.put("voiceUrl", ((HQVoiceMessage) message.getContent()).getLocalPath() != null ? ((HQVoiceMessage) message.getContent()).getLocalPath().toString() : "");
            contentMap.put("voiceDuration", ((HQVoiceMessage) message.getContent()).getDuration());
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof ReadReceiptMessage) {
            // A read receipt carries only its messageType. The useful identifiers are in the
            // header fields.
            contentMap.put("messageType", "readReceipt");
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof CommandMessage) {
            // A command message's name and data are passed through unchanged.
            contentMap.put("messageType", "command");
            contentMap.put("name", ((CommandMessage) message.getContent()).getName());
            contentMap.put("data", ((CommandMessage) message.getContent()).getData());
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof RecallNotificationMessage) {

            contentMap.put("messageType", "recallMessage");
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        } else if (message.getContent() instanceof GroupNotificationMessage) {
            // A group notification uses the SDK object name as its messageType instead of a fixed
            // label.
            contentMap.put("messageType", message.getObjectName());
            String extra = message.getContent().getExtra();
            if (extra == null) {
                extra = "";
            }
            // When extra parses as JSON, it is stored under "extra1" and "extra" is absent. When
            // extra is empty or fails to parse, only "extra" = "" is set. The payload therefore
            // has exactly one of the two keys.
            if (!extra.equals("")) {
                try {
                    contentMap.put("extra1", new Gson().fromJson(extra, new HashMap<String, Object>().getClass()));
                } catch (Exception e) {
                    contentMap.put("extra", "");
                }
            } else {
                contentMap.put("extra", "");
            }
            // Any content type matched by none of the branches produces no sendMsgToCocos call, so
            // that message never reaches Cocos from here.
            contentMap.put("content", ((GroupNotificationMessage) message.getContent()).getMessage());
            paramsMap.put("content", contentMap);
            sendMsgToCocos(paramsMap);
        }
    }

    private void initMessageAndTemplate() {

    }

}
