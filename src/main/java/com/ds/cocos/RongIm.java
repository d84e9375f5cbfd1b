package com.ds.cocos;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ds.app.ActivityLifecycleCallback;
import com.ds.bean.ConversationBean;
import com.ds.bean.ConversationListBean;
import com.ds.bean.MessageBean;
import com.ds.voiceyami.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.toast.ToastUtils;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RongIm {

    private static RongIm instance;

    public static RongIm getInstance() {
        if (instance == null) instance = new RongIm();
        return instance;
    }

    private static Cocos2dxActivity mContext;
    private static String pushName;
    private static int notifyId = 1;

    private static Map<String, Message> sendMessages = new HashMap<String, Message>();

    /**
     * luaFuncId 监听接口
     */
    public static int receiveListener = 0;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
    }

    public static void setUserName(String name) {
        pushName = name;
    }

    /**
     * 设置IM监听，所有收到的消息都走此处回调
     *
     * @param luaFuncId 带回调的lua函数 Id
     */
    public static void setReceiveListener(int luaFuncId) {
        receiveListener = luaFuncId;
    }

    private static void toCocos(final int luaFuncId, final String data) {
        try {
            if (mContext != null) {
                mContext.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFuncId, data);
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * 连接 IM 服务器
     *
     * @param token IM 认证token
     */
    public static void imConnect(final int luaFuncId, String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    public static void logoutIm() {
        RongIMClient.getInstance().logout();
    }

    private static Conversation.ConversationType getConversationType(String type) {
        if(type == null) type = "";
        Conversation.ConversationType conversationType;
        switch (type) {
            case "group":
                conversationType = Conversation.ConversationType.GROUP;
                break;
            case "system":
                conversationType = Conversation.ConversationType.SYSTEM;
                break;
            case "chatroom":
                conversationType = Conversation.ConversationType.CHATROOM;
                break;
            default:
                conversationType = Conversation.ConversationType.PRIVATE;
                break;
        }
        return conversationType;
    }

    /**
     * 发送文本消息
     *
     * @param luaFuncId 回调
     * @param key       消息key
     * @param content   内容
     * @param targetId  发送的对象id
     */
    public static void sendTextMsg(final int luaFuncId, String key, String content, String targetId, String type) {
        TextMessage myTextMessage = TextMessage.obtain(content);
        myTextMessage.setExtra(key);
        String extra = myTextMessage.getExtra();
        switch (extra) {
            case "giftMsg":
                content = "[礼物]";
                break;
            case "pakSend":
                content = "[装扮礼物]";
                break;
            case "roomInvite":
                content = "[房间邀请]";
                break;
            case "joinGroup":
                content = "[加入公会]";
                break;
            case "serviceCard":
                content = "[下单邀请]";
                break;
            case "changeBg":
                content = "[切换背景]";
                break;
            default:
                break;
        }

        RongIMClient.getInstance().sendMessage(getConversationType(type), targetId, myTextMessage, pushName + "：" + content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }
        });
    }

    /**
     * 发送图片消息 发送消息时需要准备缩略图，大图的本地路径
     *
     * @param luaFuncId  回调
     * @param key        消息key
     * @param thumbPath  缩略图路径
     * @param targetId   发送的对象id
     * @param targetPath 原图路径
     */
    public static void sendImgMsg(final int luaFuncId, String key, String thumbPath, String targetPath, String targetId, String type) {
        //文件 Uri
        Uri imageUrl;
        Uri thumbUri;
        if (thumbPath.contains("file://")) {
            thumbUri = Uri.parse(thumbPath);
        } else {
            thumbUri = Uri.parse("file://" + thumbPath);
        }

        if (targetPath.contains("file://")) {
            imageUrl = Uri.parse(targetPath);
        } else {
            imageUrl = Uri.parse("file://" + targetPath);
        }

        //构建消息对象。sendImage：true - 原图发送，false - 默认不发送原图
        ImageMessage imageMessage = ImageMessage.obtain(thumbUri, imageUrl, true);
        imageMessage.setExtra(key);
        RongIMClient.getInstance().sendImageMessage(getConversationType(type), targetId, imageMessage, pushName + "：[图片]", null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
                ToastUtils.show("图片发送失败");
            }

            @Override
            public void onSuccess(Message message) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });
    }

    /**
     * 发送语音消息
     *
     * @param luaFuncId       回调
     * @param key             消息key
     * @param targetId        发送的对象id
     * @param voicePath       语音路径
     * @param voiceTotalCount 语音时长
     */
    public static void sendVoiceMsg(final int luaFuncId, String key, String voicePath, int voiceTotalCount, String targetId, String type) {
        HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.parse("file://" + voicePath), voiceTotalCount);
        voiceMessage.setExtra(key);
        RongIMClient.getInstance().sendMessage(getConversationType(type), targetId, voiceMessage, pushName + "：[语音]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
                ToastUtils.show("语音发送失败");
            }
        });
    }


    /**
     * 发送自定义命令消息
     *
     * @param luaFuncId  回调
     * @param targetId   发送的对象id
     * @param data       命令id
     * @param dataString 命令消息
     */
    public static void sendCommandMsg(final int luaFuncId, String data, String dataString, String targetId) {
        //构建消息内容
        CommandMessage myCommandMessage = CommandMessage.obtain(data, dataString);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, myCommandMessage, "一条命令消息" + "：" + "一条命令消息", "", new IRongCallback.ISendMessageCallback() {
            //消息发送成功
            @Override
            public void onSuccess(Message message) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            //消息发送失败
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            @Override
            public void onAttached(Message message) {
            }
        });

    }

    /**
     * 插入消息(不是真实发送消息)
     *
     * @param luaFuncId    回调
     * @param key          消息key
     * @param content      内容
     * @param targetId     对象
     * @param sentStatus   消息发送状态(read sent failed)
     * @param sentTimeText 消息时间
     */
    public static void insertOutgoingMsg(final int luaFuncId, String key, String content, String targetId, String sentStatus, String sentTimeText) {
        //文本消息
        TextMessage myTextMessage = TextMessage.obtain(content);
        myTextMessage.setExtra(key);

        //消息状态
        Message.SentStatus messageSentStatus;
        switch (sentStatus) {
            case "sent":
                messageSentStatus = Message.SentStatus.SENT;
                break;
            case "read":
                messageSentStatus = Message.SentStatus.READ;
                break;
            default:
                messageSentStatus = Message.SentStatus.FAILED;
                break;
        }

        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, messageSentStatus, myTextMessage, Long.parseLong(sentTimeText), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Gson gson = new Gson();
                toCocos(luaFuncId, gson.toJson(getMyConversationBean(message)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }


    /**
     * 得到单个系统会话列表
     *
     * @param luaFuncId 回调
     * @param targetId  获得会话的对象id
     */
    public static void getConversationSystem(final int luaFuncId, String targetId) {
        List<ConversationListBean> conversationBeans = new ArrayList<ConversationListBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) {
                    toCocos(luaFuncId, gson.toJson(conversationBeans));
                    return;
                }
                MessageContent messageContent = conversation.getLatestMessage();
                MessageBean messageBean = getMyMessageBean(messageContent, "", conversation.getObjectName());
                String type = "";
                switch (conversation.getConversationType()) {
                    case PRIVATE:
                        type = Conversation.ConversationType.PRIVATE.getName();
                        break;
                    case GROUP:
                        type = Conversation.ConversationType.GROUP.getName();
                        break;
                    case CHATROOM:
                        type = Conversation.ConversationType.CHATROOM.getName();
                        break;
                    case SYSTEM:
                        type = Conversation.ConversationType.SYSTEM.getName();
                        break;
                }
                String flagStr = "0";
                if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                    flagStr = "1";
                } else if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    flagStr = "0";
                }
                Map<String, String> latestExpansion = new HashMap<String, String>();
                if (conversation.getLatestExpansion() != null) {
                    latestExpansion = conversation.getLatestExpansion();
                }
                if (messageBean != null) {
                    ConversationListBean conversationListBean = new ConversationListBean(conversation.getTargetId(),
                            conversation.getObjectName(), conversation.getConversationTitle(), conversation.getUnreadMessageCount(),
                            conversation.isTop(), latestExpansion, conversation.getReceivedTime(),
                            conversation.getSentTime(), conversation.getLatestMessageId(), type,
                            conversation.getSenderUserId(), flagStr, messageBean);
                    conversationBeans.add(conversationListBean);
                }
                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }
        });
    }

    /**
     * 得到当前会话列表(没需求不用)
     *
     * @param luaFuncId 回调
     * @param count     数量
     * @param index     从哪个位置获取
     */
    public static void getConversationListByPage(final int luaFuncId, int count, int index) {
        List<ConversationListBean> conversationBeans = new ArrayList<ConversationListBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    toCocos(luaFuncId, gson.toJson(conversationBeans));
                    return;
                }

                for (int i = index; i < conversations.size() && i < index + count; i++) {
                    MessageBean messageBean = getMyMessageBean(conversations.get(i).getLatestMessage(), "",
                            conversations.get(i).getObjectName());
                    String type = "";
                    switch (conversations.get(i).getConversationType()) {
                        case PRIVATE:
                            type = Conversation.ConversationType.PRIVATE.getName();
                            break;
                        case GROUP:
                            type = Conversation.ConversationType.GROUP.getName();
                            break;
                        case CHATROOM:
                            type = Conversation.ConversationType.CHATROOM.getName();
                            break;
                        case SYSTEM:
                            type = Conversation.ConversationType.SYSTEM.getName();
                            break;
                        default:
                            break;
                    }
                    String flagStr = "0";
                    if (conversations.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                        flagStr = "1";
                    } else if (conversations.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        flagStr = "0";
                    }

                    String senderUserId = conversations.get(i).getSenderUserId();
                    if (senderUserId.equals("")) {
                        Log.e("没有发送者id", senderUserId);
                    }
                    if (messageBean == null) {
                        messageBean = new MessageBean();
                    }
                    Map<String, String> latestExpansion = new HashMap<String, String>();
                    if (conversations.get(i).getLatestExpansion() != null) {
                        latestExpansion = conversations.get(i).getLatestExpansion();
                    }

                    ConversationListBean conversationListBean = new ConversationListBean(conversations.get(i).getTargetId(),
                            conversations.get(i).getObjectName(), conversations.get(i).getConversationTitle(), conversations.get(i).getUnreadMessageCount(),
                            conversations.get(i).isTop(), latestExpansion, conversations.get(i).getReceivedTime(),
                            conversations.get(i).getSentTime(), conversations.get(i).getLatestMessageId(), type,
                            senderUserId, flagStr, messageBean);
                    conversationBeans.add(conversationListBean);
                }
                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * 得到所有私聊会话
     *
     * @param luaFuncId 回调
     */
    public static void getConversationPrivateList(final int luaFuncId) {
        List<ConversationListBean> conversationBeans = new ArrayList<ConversationListBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    toCocos(luaFuncId, gson.toJson(conversationBeans));
                    return;
                }
                for (int i = 0; i < conversations.size(); i++) {
                    MessageBean messageBean = getMyMessageBean(conversations.get(i).getLatestMessage(), "",
                            conversations.get(i).getObjectName());

                    if (conversations.get(i).getConversationType() == Conversation.ConversationType.PRIVATE) {

                        String type = Conversation.ConversationType.PRIVATE.getName();
                        String flagStr = "0";
                        if (conversations.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                            flagStr = "1";
                        } else if (conversations.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            flagStr = "0";
                        }

                        if (messageBean == null) {
                            messageBean = new MessageBean();
                        }
                        Map<String, String> latestExpansion = new HashMap<String, String>();
                        if (conversations.get(i).getLatestExpansion() != null) {
                            latestExpansion = conversations.get(i).getLatestExpansion();
                        }
                        ConversationListBean conversationListBean = new ConversationListBean(conversations.get(i).getTargetId(),
                                conversations.get(i).getObjectName(), conversations.get(i).getConversationTitle(), conversations.get(i).getUnreadMessageCount(),
                                conversations.get(i).isTop(), latestExpansion, conversations.get(i).getReceivedTime(),
                                conversations.get(i).getSentTime(), conversations.get(i).getLatestMessageId(), type,
                                conversations.get(i).getSenderUserId(), flagStr, messageBean);
                        conversationBeans.add(conversationListBean);
                    }
                }

                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, gson.toJson(conversationBeans));
            }
        }, Conversation.ConversationType.PRIVATE);
    }


    /**
     * 得到会话消息记录
     *
     * @param luaFuncId             回调
     * @param count                 获取数量
     * @param targetId              会话对象id
     * @param conversationTypeParam 会话类型
     */
    public static void getHistoryMessagesFirst(final int luaFuncId, final int count, final String targetId, final String conversationTypeParam) {
        List<ConversationBean> messageList = new ArrayList<ConversationBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getConversation(getConversationType(conversationTypeParam), targetId,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        getHistoryMessages(luaFuncId, count, targetId, conversationTypeParam, -1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        toCocos(luaFuncId, gson.toJson(messageList));
                    }
                });
    }

    public static void getHistoryMessages(final int luaFuncId, int count, String targetId, String conversationTypeParam, int mostRecentMessageId) {
        List<ConversationBean> messageList = new ArrayList<ConversationBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getHistoryMessages(getConversationType(conversationTypeParam), targetId, mostRecentMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages == null) {
                    toCocos(luaFuncId, gson.toJson(messageList));
                    return;
                }

                for (int i = 0; i < messages.size(); i++) {
                    ConversationBean conversationBean = getMyConversationBean(messages.get(i));
                    if (conversationBean != null) {
                        messageList.add(conversationBean);
                    }
                }
                toCocos(luaFuncId, gson.toJson(messageList));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, gson.toJson(messageList));
            }
        });
    }

    /**
     * 设置会话是否置顶
     *
     * @param luaFuncId  回调
     * @param targetId   会话id
     * @param topTypeStr 会话类型
     * @param isTop      是否置顶
     */
    public static void setConversationToTop(final int luaFuncId, String topTypeStr, String targetId, boolean isTop) {
        RongCoreClient.getInstance().setConversationToTop(getConversationType(topTypeStr), targetId, isTop, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    toCocos(luaFuncId, "1");
                } else {
                    toCocos(luaFuncId, "0");
                }

            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 得到会话置顶状态
     *
     * @param luaFuncId     回调
     * @param topTypeStr    会话类型
     * @param conversationId 会话id
     */
    public static void getConversationTopStatus(final int luaFuncId, String topTypeStr, String conversationId) {
        RongCoreClient.getInstance().getConversationTopStatus(conversationId,getConversationType(topTypeStr), new IRongCoreCallback.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    toCocos(luaFuncId, "1");
                } else {
                    toCocos(luaFuncId, "0");
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 获取置顶会话个数
     *
     * @param luaFuncId 回调
     */
    public static void getTopConversationCount(final int luaFuncId) {
        RongIMClient.getInstance().getTopConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (list == null) {
                    toCocos(luaFuncId, "0");
                    return;
                }

                int length = list.size();
                toCocos(luaFuncId, String.valueOf(length));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                toCocos(luaFuncId, "0");
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * 设置会话通知状态
     *
     * @param luaFuncId     回调
     * @param type          会话类型
     * @param conversationId 会话id
     * @param flag          状态
     */
    public static void setConversationNotificationStatus(final int luaFuncId, String type, String conversationId, boolean flag) {
        Conversation.ConversationNotificationStatus conversationNotificationStatus;
        if (flag) {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        } else {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }
        RongIMClient.getInstance().setConversationNotificationStatus(getConversationType(type), conversationId, conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 获取会话通知状态
     *
     * @param luaFuncId      回调
     * @param type           会话类型
     * @param conversationId 会话id
     */
    public static void getConversationNotificationStatus(final int luaFuncId, String type, String conversationId) {
        RongIMClient.getInstance().getConversationNotificationStatus(getConversationType(type), conversationId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    toCocos(luaFuncId, "0");
                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                    toCocos(luaFuncId, "1");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "-1");
            }
        });
    }

    /**
     * 设置会话消息通知级别
     *
     * @param luaFuncId      回调
     * @param type           会话类型
     * @param conversationId 会话id
     * @param flag           消息级别
     */
    public static void setConversationNotificationLevel(final int luaFuncId,String type,String conversationId ,String flag){
        IRongCoreEnum.PushNotificationLevel notificationLevel;
        if (flag.equals("-1")) {
            // 通知所有消息
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE;
        } else if (flag.equals("1")) {
            //通知包含@ 我的消息
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION;

        } else if (flag.equals("2")) {
            //通知包含@特定人的消息
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS;
        } else if (flag.equals("4")) {
            //通知包含@ 所有人的消息
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL;
        } else if (flag.equals("5")) {
            //不接收所有消息
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED;
        } else {
            notificationLevel = IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT;
        }
        ChannelClient.getInstance().setConversationNotificationLevel(getConversationType(type), conversationId, notificationLevel, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId,"1");
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                toCocos(luaFuncId,"0");
            }
        });
    }

    /**
     * 获取会话消息通知级别
     * @param luaFuncId 回调
     * @param type 会话类型
     * @param conversationId 会话id
     */
    public static void getConversationNotificationLevel(final int luaFuncId,String type,String conversationId){
        ChannelClient.getInstance().getConversationNotificationLevel(getConversationType(type), conversationId, new IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel>() {
            @Override
            public void onSuccess(IRongCoreEnum.PushNotificationLevel pushNotificationLevel) {
                if(pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED){
                    toCocos(luaFuncId,"5");
                }else if (pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL){
                    toCocos(luaFuncId,"4");
                }else if (pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS){
                    toCocos(luaFuncId,"2");
                }else if (pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION){
                    toCocos(luaFuncId,"1");
                }else if (pushNotificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE){
                    toCocos(luaFuncId,"-1");
                }else {
                    toCocos(luaFuncId,"0");
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                toCocos(luaFuncId,"0");
            }
        });
    }

    /**
     * 得到所有未读
     *
     * @param luaFuncId 回调
     */
    public static void getUnReadNumAll(final int luaFuncId) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                toCocos(luaFuncId, integer.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 单独获取系统未读数
     *
     * @param luaFuncId  回调
     * @param targetId 系统会话id
     */
    public static void getSystemUnReadNumById(final int luaFuncId, String targetId) {
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer < 0) {
                    integer = 0;
                }
                toCocos(luaFuncId, integer.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 单独获取私聊未读数
     *
     * @param luaFuncId  回调
     */
    public static void getPrivateUnReadNum(final int luaFuncId) {
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().getUnreadCount(conversationTypes, false, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer < 0) {
                    integer = 0;
                }
                toCocos(luaFuncId, integer.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 清除指定会话未读
     *
     * @param luaFuncId       回调
     * @param targetId        会话id
     * @param conversationType 会话类型
     */
    public static void cleanUnReadMsgNum(final int luaFuncId, String targetId, String conversationType) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(getConversationType(conversationType), targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                toCocos(luaFuncId, aBoolean ? "1" : "0");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 清除系统会话未读
     *
     * @param luaFuncId 回调
     * @param targetId  会话id
     */
    public static void cleanSystemUnReadMsgNum(final int luaFuncId, String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                toCocos(luaFuncId, aBoolean ? "1" : "0");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 发送消息已读回执
     *
     * @param luaFuncId 回调
     * @param targetId  会话id
     */
    public static void sendReadReceiptMessage(final int luaFuncId, String targetId, String messageId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIMClient.getInstance().sendReadReceiptMessage(conversationType, targetId, Long.parseLong(messageId));
        toCocos(luaFuncId, "1");
    }

    /**
     * 清除个别会话下消息
     *
     * @param luaFuncId      回调
     * @param conversationId 会话id
     */
    public static void deleteMessages(final int luaFuncId, String type, String conversationId) {
        RongCoreClient.getInstance().deleteMessages(getConversationType(type), conversationId, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                toCocos(luaFuncId, aBoolean ? "1" : "0");
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                toCocos(luaFuncId, "0");
            }
        });

    }

    /**
     * 移除个别会话
     * @param luaFuncId 回调
     * @param conversationId 会话id
     */
    public static void removeMessages(final int luaFuncId, String type, String conversationId){
        RongIMClient.getInstance().removeConversation(getConversationType(type), conversationId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                toCocos(luaFuncId, aBoolean ? "1" : "0");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId,"0");
            }
        });
    }

    /**
     * 加入黑名单
     *
     * @param luaFuncId 回调
     * @param memberId  屏蔽对象id
     */
    public static void addBlackList(final int luaFuncId, String memberId) {
        RongIMClient.getInstance().addToBlacklist(memberId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 移除屏蔽
     *
     * @param luaFuncId 回调
     * @param memberId  屏蔽对象id
     */
    public static void removeBlackList(final int luaFuncId, String memberId) {
        RongIMClient.getInstance().removeFromBlacklist(memberId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
                Log.e("FlutterChannelIMLib", "" + errorCode);
            }
        });
    }

    /**
     * 撤回消息
     *
     * @param luaFuncId 回调
     * @param type      需要撤回的会话类型
     * @param targetId  用于撤回消息的会话id
     * @param messageId 需要撤回消息的 ID
     */
    public static void recallMessage(final int luaFuncId, String type, String targetId, final int messageId) {
        RongIMClient.getInstance().getHistoryMessages(getConversationType(type), targetId, messageId + 1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Message message;
                // The query returns the next older message when messageId is no longer stored.
                if (messages == null || messages.size() <= 0 || messages.get(0).getMessageId() != messageId) {
                    message = sendMessages.get(String.valueOf(messageId));
                    if (message == null) {
                        toCocos(luaFuncId, "");
                        return;
                    }
                } else {
                    message = messages.get(0);
                }
                RongIMClient.getInstance().recallMessage(message, pushName + "撤回了一条消息", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    @Override
                    public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                        toCocos(luaFuncId, "" + messageId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        toCocos(luaFuncId, "");
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 加入已存在的聊天室
     *
     * @param luaFuncId  回调
     * @param chatRoomId 房间id
     */
    public static void joinExistChatRoom(final int luaFuncId, String chatRoomId) {
        RongIMClient.getInstance().joinExistChatRoom(chatRoomId, 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 加入聊天室，如果不存在，则创建聊天室
     *
     * @param luaFuncId  回调
     * @param chatRoomId 加入房间Id
     */
    public static void joinChatRoom(final int luaFuncId, String chatRoomId) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 退出聊天室
     *
     * @param luaFuncId  回调
     * @param chatRoomId 房间id
     */
    public static void quitChatRoom(final int luaFuncId, String chatRoomId) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 获取聊天室消息，每次 10 条，按时间倒序
     *
     * @param luaFuncId       回调
     * @param chatRoomId      聊天室ID
     * @param recordTime      起始记录时间
     */
    public static void getChatroomHistoryMessages(final int luaFuncId, String chatRoomId, final long recordTime) {
        List<ConversationBean> messageList = new ArrayList<ConversationBean>();
        Gson gson = new Gson();
        RongIMClient.getInstance().getChatroomHistoryMessages(chatRoomId, recordTime, 10, RongIMClient.TimestampOrder.RC_TIMESTAMP_DESC, new IRongCallback.IChatRoomHistoryMessageCallback() {
            @Override
            public void onSuccess(List<Message> messages, long l) {
                if (messages == null) {
                    toCocos(luaFuncId, gson.toJson(messageList));
                    return;
                }

                for (int i = 0; i < messages.size(); i++) {
                    ConversationBean conversationBean = getMyConversationBean(messages.get(i));
                    if (conversationBean != null) {
                        messageList.add(conversationBean);
                    }
                }
                toCocos(luaFuncId, gson.toJson(messageList));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, gson.toJson(messageList));
            }
        });
    }

    /**
     * 通过消息id删除消息
     *
     * @param luaFuncId 回调
     * @param msgId     消息id
     */
    public static void deleteMsg(final int luaFuncId, int msgId) {
        int[] msgIds = {msgId};
        RongIMClient.getInstance().deleteMessages(msgIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                toCocos(luaFuncId, "1");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toCocos(luaFuncId, "0");
            }
        });
    }

    /**
     * 获取推送状态
     *
     * @param luaFuncId 回调
     */
    public static void getNotification(final int luaFuncId) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(mContext);
        boolean isOpened = notification.areNotificationsEnabled();
        toCocos(luaFuncId, isOpened ? "1" : "0");
    }

    /**
     * 打开系统设置
     */
    public static void goNotificationSetting() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mContext.startActivity(intent);
    }

    //发送通知
    public static void sendChatNotify(String title, String content) {
        if (!ActivityLifecycleCallback.isFront) {
            final NotificationManager notificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "chat")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true).setNumber(1);
            Notification notification = builder.build();
            notificationManager.notify(notifyId, notification);
            notifyId++;
        }
    }

    public static void sendChatNotify(Message message) {
        if (!ActivityLifecycleCallback.isFront) {
            String content = "";

            if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                if (message.getContent() instanceof TextMessage) {
                    String txt = ((TextMessage) message.getContent()).getContent();
                    try {
                        JSONObject jsonObject = new JSONObject(txt);
                        content = jsonObject.getString("content");
                        if (content.isEmpty()) {
                            content = jsonObject.getString("title");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                if (message.getContent() instanceof TextMessage) {
                    String extra = ((TextMessage) message.getContent()).getExtra();
                    if ("joinGroup".equals(extra)) {
                        content = "新人报道，欢迎入会！";
                    }
                }
            } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                if (message.getContent() instanceof TextMessage) {
                    if (((TextMessage) message.getContent()).getExtra() != null) {
                        if (((TextMessage) message.getContent()).getExtra().equals("roomInvite")) {
                            content = "[房间邀请]";
                        } else if (((TextMessage) message.getContent()).getExtra().equals("pakSend")) {
                            content = "[装扮礼物]";
                        } else if (((TextMessage) message.getContent()).getExtra().equals("serviceCard")) {
                            content = "[下单邀请]";
                        } else {
                            content = ((TextMessage) message.getContent()).getContent();
                        }
                    } else {
                        content = ((TextMessage) message.getContent()).getContent();
                    }
                } else if (message.getContent() instanceof ImageMessage) {
                    content = "[图片]";
                } else if (message.getContent() instanceof HQVoiceMessage) {
                    content = "[语音]";
                }
            }

            if (content == null) {
                return;
            }
            if (content.isEmpty()) {
                return;
            }

            try {
                Intent it = new Intent(mContext, AppActivity.class);
                PendingIntent pt = PendingIntent.getActivity(mContext, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
                final NotificationManager notificationManager = (NotificationManager) mContext
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "chat")
                        .setContentTitle("鸭咪")
                        .setContentText(content)
                        .setContentIntent(pt)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.icon58)
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher))
                        .setAutoCancel(true).setNumber(1);
                Notification notification = builder.build();
                notificationManager.notify(notifyId, notification);
                notifyId++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    private static ConversationBean getMyConversationBean(Message message) {
        sendMessages.put(String.valueOf(message.getMessageId()), message);
        String sentStatus = "";
        if (message.getSentStatus() == Message.SentStatus.READ) {
            sentStatus = "read";
        } else if (message.getSentStatus() == Message.SentStatus.SENT) {
            sentStatus = "sent";
        } else if (message.getSentStatus() == Message.SentStatus.FAILED ||
                message.getSentStatus() == Message.SentStatus.CANCELED) {
            sentStatus = "failed";
        }
        String messageDirection = "";
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            messageDirection = "receive";
        } else {
            messageDirection = "send";
        }
        String senderUserId = "";
        if (message.getSenderUserId() != null) {
            senderUserId = message.getSenderUserId();
        }
        String type = "";
        switch (message.getConversationType()) {
            case PRIVATE:
                type = Conversation.ConversationType.PRIVATE.getName();
                break;
            case GROUP:
                type = Conversation.ConversationType.GROUP.getName();
                break;
            case CHATROOM:
                type = Conversation.ConversationType.CHATROOM.getName();
                break;
            case SYSTEM:
                type = Conversation.ConversationType.SYSTEM.getName();
                break;
            default:
                break;
        }
        Map<String, String> localMap = new HashMap<String, String>();
        if (message.getExpansion() != null) {
            localMap = message.getExpansion();
        }
        MessageBean messageBean = getMyMessageBean(message.getContent(), messageDirection, message.getObjectName());
        ConversationBean conversationBean = null;
        if (messageBean != null) {
            conversationBean = new ConversationBean(message.getTargetId(), message.getObjectName(), message.getMessageId(),
                    message.getUId() != null ? message.getUId() : "", localMap, message.getReceivedTime(), message.getSentTime(),
                    message.getReadTime(), messageDirection, sentStatus, senderUserId, type, messageBean, 0, 0);
        }

        return conversationBean;
    }

    private static MessageBean getMyMessageBean(MessageContent messageContent, String messageDirection, String objectName) {
        MessageBean messageBean;
        String extra = "";
        String localUri = "";
        String localPath = "";
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = ((TextMessage) messageContent);
            if (textMessage.getExtra() == null) {
                extra = "";
            } else {
                extra = textMessage.getExtra();
            }
            String textContent = "";
            if (textMessage.getContent() != null) {
                textContent = textMessage.getContent();
            }
            messageBean = new MessageBean(extra, textContent, messageDirection);
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = ((ImageMessage) messageContent);
            if (imageMessage.getExtra() == null) {
                extra = "";
            } else {
                extra = imageMessage.getExtra();
            }

            if (imageMessage.getLocalUri() == null) {
                localUri = "";
            } else {
                localUri = imageMessage.getLocalUri().toString();
            }

            if (imageMessage.getRemoteUri() == null) {
                localPath = "";
            } else {
                localPath = imageMessage.getRemoteUri().toString();
            }

            String thumbPath = "";

            if (imageMessage.getThumUri() == null) {
                thumbPath = "";
            } else {
                thumbPath = imageMessage.getThumUri().toString();
            }

            messageBean = new MessageBean(extra, localPath, localUri, thumbPath, messageDirection);
        } else if (messageContent instanceof HQVoiceMessage) {
            HQVoiceMessage voiceMessage = ((HQVoiceMessage) messageContent);
            if (voiceMessage.getExtra() == null) {
                extra = "";
            } else {
                extra = voiceMessage.getExtra();
            }
            if (voiceMessage.getLocalPath() == null) {
                localPath = "";
            } else {
                localPath = voiceMessage.getLocalPath().toString();
            }

            messageBean = new MessageBean(extra, localPath, voiceMessage.getDuration(), messageDirection);
        } else if (messageContent instanceof CommandMessage) {
            CommandMessage commandMessage = ((CommandMessage) messageContent);
            messageBean = new MessageBean(1, commandMessage.getName(), commandMessage.getData(), messageDirection);
        } else if (messageContent instanceof RecallNotificationMessage) {
            messageBean = new MessageBean(messageDirection);
        } else if (messageContent instanceof GroupNotificationMessage) {
            GroupNotificationMessage notificationMessage = ((GroupNotificationMessage) messageContent);
            if (notificationMessage.getExtra() == null) {
                extra = "";
            } else {
                extra = notificationMessage.getExtra();
            }

            String content = "";
            if (notificationMessage.getMessage() != null) {
                content = notificationMessage.getMessage();
            }
            if (!extra.equals("")) {
                try {
                    Gson gson = new GsonBuilder().setLenient().create();
                    Map<String, String> userInfo = gson.fromJson(extra, new HashMap<String, String>().getClass());
                    messageBean = new MessageBean(messageDirection, content, userInfo, objectName);
                } catch (Exception e) {
                    messageBean = new MessageBean(messageDirection, content, "", objectName);
                }
            } else {
                messageBean = new MessageBean(messageDirection, content, extra, objectName);
            }
        } else {
            if (messageContent == null) {
                messageBean = null;
            } else {
                messageBean = new MessageBean("", "未知消息", messageDirection);
            }
        }

        return messageBean;
    }
}
