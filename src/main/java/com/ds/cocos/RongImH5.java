/*
 * Bridges a Cocos/H5 front end to the IM SDK and to an OSS upload client through static methods
 * that take plain string and int arguments. Most methods turn a conversation type string into an
 * SDK enum with getConversationType and make one asynchronous SDK call. They answer through
 * WebViewCocos.callH5Back with a JSON map holding "data" and a fixed "tid" per method, while
 * history messages go one by one through callMessageHistory. Image, voice and video sends first
 * upload files to OSS, then go out through sendTextMsg as text messages whose content is a JSON
 * description of the upload and whose extra names the message kind. getMyConversationBean and
 * getMyMessageBean turn SDK messages into beans for Gson, and getMyConversationBean also caches
 * each message by id in the static sendMessages map that recallMessage falls back on. init must
 * run before the upload methods and goNotificationSetting, which use the stored activity, and
 * setUserName supplies the name put into push texts and recall notices.
 */
package com.ds.cocos;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ds.bean.ConversationBean;
import com.ds.bean.ConversationListBean;
import com.ds.bean.MessageBean;
import com.ds.utils.aliOss.Config;
import com.ds.voiceyami.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.toast.ToastUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.bridge.LuaNativeBridge;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * All fields and methods are static, so the object from getInstance carries no state of its own;
 * calling the static methods directly on the class has the same effect.
 */
public class RongImH5 {
    private static RongImH5 instance;

    /**
     * Creates the single object on the first call and returns that same object afterwards.
     */
    public static RongImH5 getInstance() {
        if (instance == null) {
            instance = new RongImH5();
        }
        return instance;
    }



    /**
     * Activity set by init; the three upload methods post their work to its UI thread and
     * goNotificationSetting starts an activity from it, so all four throw NullPointerException if
     * init has not run.
     */
    private static Cocos2dxActivity mContext = null;

    /**
     * Name set by setUserName; sendTextMsg prefixes push content with it and recallMessage builds
     * the recall notice from it. Until it is set, Java string concatenation writes it as "null",
     * e.g. "null：hi".
     */
    private static String pushName;

    public static void setUserName(String name){
        pushName = name;
    }

    /**
     * Keeps the activity for later calls; a second call replaces the earlier one.
     */
    public static void init(Cocos2dxActivity context) {
        mContext = context;
    }


    /******************************  base 方法开始 ******************************/

    //消息数据缓存
    private static Map<String, Message> sendMessages = new HashMap<String, Message>();

    /**
     * 消息类型转化
     *
     * @param stringConversationType
     * @return
     */
    private static Conversation.ConversationType getConversationType(String stringConversationType) {
        // Maps the front end's type string onto the SDK enum; anything not matched, including
        // "private", the empty string and null, becomes PRIVATE.
        Conversation.ConversationType conversationType;
        // A Java switch on a null String throws NullPointerException, so null is turned into ""
        // first and then reaches the default branch.
        if (stringConversationType == null) stringConversationType = "";
        // Matching is exact and case-sensitive: "chatroom" gives CHATROOM, but "Chatroom" or "
        // group" give PRIVATE.
        switch (stringConversationType) {
            case "group":
                conversationType = Conversation.ConversationType.GROUP;
                break;
            case "chatroom":
                conversationType = Conversation.ConversationType.CHATROOM;
                break;
            case "system":
                conversationType = Conversation.ConversationType.SYSTEM;
                break;
            default:
                conversationType = Conversation.ConversationType.PRIVATE;
                break;
        }
        return conversationType;
    }

    /******************************  base 方法结束 ******************************/
    /******************************  发消息方法开始 ******************************/

    /**
     * 文本消息发送
     *
     * @param text
     * @param targetId
     */
    public static void sendTextMsg(String type, String text, String targetId, String stringConversationType) {

        //获取融云消息类型
        Conversation.ConversationType conversationType = getConversationType(stringConversationType);

        //实时消息就用 此种方法 .message为 消息对象
        TextMessage textMessage = TextMessage.obtain(text);
        // The caller's type becomes the message extra. Receivers decode it in getMyMessageBean: an
        // empty extra means the content is plain text, any other value means the content is parsed
        // as a JSON map.
        textMessage.setExtra(type);
        String extra = textMessage.getExtra();
        // Only the local text variable changes here, and it is used just for the push content; the
        // message body keeps the text passed in. For example, type "imgMsg" with a JSON upload
        // description as text sends that JSON as content, while the push reads the user name, a
        // full-width colon and "[图片]". Plain messages and unknown types keep their full text in
        // the push.
        switch (extra) {
            case ""://普通消息
                break;
            case "imgMsg"://图片消息
                text = "[图片]";
                break;
            case "serviceCard"://服务消息
                text = "[服务]";
                break;
            case "voiceMsg"://语音消息
                text = "[语音]";
                break;
            case "dressupgive"://装扮
                text = "[装扮]";
                break;
            case "giftMsg":
                text = "[礼物]";
                break;
            case "giveMsg"://送礼提醒
                text = "[礼物赠送]";
                break;
            case "roomInvite"://语音房邀请消息
                text = "[房间邀请]";
                break;
            case "say_hello"://打招呼
                text = "[打招呼]";
                break;
            case "globalTips"://打招呼礼物
                text = "[打招呼礼物提示]";
                break;
            // Both gift reminder types fall through to the same push label.
            case "giftTimeOut"://礼物提醒
            case "giftTimeOutUser"://礼物回赠提醒
                text = "[礼物提示]";
                break;
            case "worksshare":
                text = "[作品]";
                break;
            case "videoMsg":
                text = "[视频]";
                break;
            default:
                break;
        }

        // The fourth argument is the push content, built as pushName plus a full-width colon plus
        // the possibly replaced text; the push data argument is null.
        RongIMClient.getInstance().sendMessage(conversationType, targetId, textMessage, pushName+"："+text, null, new IRongCallback.ISendMessageCallback() {
            // Failure and success build identical payloads with the same tid, so the front end can
            // tell them apart only from fields inside the converted message, such as the
            // sentStatus that getMyConversationBean maps.
            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                Gson gson = new GsonBuilder().setLenient().create();
                Map<String, Object> param = new HashMap<String, Object>();
                // Converting the message also records it in sendMessages under its id, which lets
                // recallMessage find a just-sent message later. The bean is null when the message
                // has no content.
                param.put("data", getMyConversationBean(message));
                param.put("tid", 19099);//返回唯一标示控制后期处理
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onSuccess(Message message) {
                Gson gson = new GsonBuilder().setLenient().create();
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", getMyConversationBean(message));
                param.put("tid", 19099);//返回唯一标示控制后期处理
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            // Called when the message is stored locally before sending; nothing is reported at
            // that point, only the final outcome.
            @Override
            public void onAttached(Message message) {
            }
        });
    }

    /**
     * UPLoadImg-发送im消息图片
     *
     * @param objectName
     * @param uploadFilePath
     * @param targetId
     */
    public static void sendImgMsg(String type, String objectName, String uploadFilePath, String targetId, String stringConversationType) {
        // The request is built and started on the activity's UI thread; this method returns at
        // once, and the outcome arrives later through the OSS callbacks.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uploads the local file at uploadFilePath to the configured bucket under the key
                // objectName; the same key is later written into the message so receivers can
                // locate the file.
                PutObjectRequest put = new PutObjectRequest(Config.BUCKET_NAME, objectName, uploadFilePath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Progress is only logged, as a percentage: 512 of 2048 bytes gives 512 /
                        // 2048 * 100 = 25.0. Because the division is done in double, a totalSize
                        // of 0 yields Infinity or NaN rather than an exception.
                        float progress = (float) (currentSize * 1.0 / totalSize * 100.0);
                        Log.d("上传进度", "pro: " +progress);
                    }
                });

                // Without an OSS client the send stops here with only a toast; no message is sent
                // and neither H5 nor Cocos is told.
                if (AliOss.getInstance().getOSS() == null) {
                    ToastUtils.show("聊天服务器链接失败~");
                    return;
                }
                // asyncPutObject starts the upload and returns its task, which is handed to
                // AliOss.setTask together with the request so the success callback can look it up
                // again with getTask.
                AliOss.getInstance().setTask(put, AliOss.getInstance().getOSS().asyncPutObject(put,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // The upload description becomes the text content, with keys objectName,
                        // localUrl, status "Success" and extra, e.g. objectName "chat/a.jpg" with
                        // localUrl "/sdcard/a.jpg". HashMap gives no fixed key order in the JSON.
                        Gson gson = new Gson();
                        Map<String, Object> param = new HashMap<>();
                        param.put("objectName", objectName);
                        param.put("localUrl", uploadFilePath);
                        param.put("status", "Success");
                        param.put("extra",type);
                        // Passing type as the extra means getMyMessageBean on the receiving side
                        // parses this content back into a map instead of showing raw JSON; the
                        // same type also picks the push label.
                        sendTextMsg(type,gson.toJson(param),targetId,stringConversationType);

                        // Runs right after sendTextMsg is started, without waiting for the send
                        // result: the task registered for this request, if any, is cancelled and
                        // AliOss's stored task is cleared.
                        if (AliOss.getInstance().getTask(putObjectRequest) != null) {
                            AliOss.getInstance().getTask(putObjectRequest).cancel();
                            AliOss.getInstance().clearTask();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        // Client-side and service errors show a toast and notify Cocos, under the
                        // name getSecurityToken with the error code and raw message, or the client
                        // error's message.
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null || clientException != null) {

                            ToastUtils.show(R.string.upload_failtips);
                            Map<String, String> map = new HashMap<>();
                            map.put("name", "getSecurityToken");
                            // When both exceptions are present the service exception wins, and its
                            // code and raw message are joined by "---": a code "E1" with raw
                            // message "bad" gives "E1---bad".
                            map.put("msg", serviceException != null ? serviceException.getErrorCode() + "---" + serviceException.getRawMessage() : clientException.getMessage());
                            String data = new Gson().toJson(map);
                            LuaNativeBridge.toCocos(data);
                        }
                    }
                }));

            }
        });


    }

    /**
     * UPLoadImg-发送im语音
     *
     * @param objectName
     * @param uploadFilePath
     * @param targetId
     */
    public static void sendVoiceMsg(String type, String objectName, String uploadFilePath, int voiceDuration, String targetId, String stringConversationType) {
        // Same flow as sendImgMsg: upload on the UI thread, then a text message describing the
        // upload. The only added field is voiceDuration.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(Config.BUCKET_NAME, objectName, uploadFilePath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        float progress = (float) (currentSize * 1.0 / totalSize * 100.0);
                        Log.d("上传进度", "pro: " +progress);
                    }
                });

                if (AliOss.getInstance().getOSS() == null) {
                    ToastUtils.show("聊天服务器链接失败~");
                    return;
                }
                // The task is registered with AliOss so the success callback can cancel and clear
                // it after the message has been handed to sendTextMsg.
                AliOss.getInstance().setTask(put, AliOss.getInstance().getOSS().asyncPutObject(put,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        Gson gson = new Gson();
                        Map<String, Object> param = new HashMap<>();
                        param.put("objectName", objectName);
                        param.put("localUrl", uploadFilePath);
                        param.put("status", "Success");
                        // voiceDuration is written as a JSON number. When getMyMessageBean parses
                        // the content back into an untyped map, Gson reads numbers as Double, so a
                        // duration of 12 comes back as 12.0.
                        param.put("voiceDuration", voiceDuration);
                        param.put("extra",type);
                        // The voice payload travels as a text message, not as an HQVoiceMessage,
                        // so receivers go through the TextMessage branch of getMyMessageBean.
                        sendTextMsg(type,gson.toJson(param),targetId,stringConversationType);
                        if (AliOss.getInstance().getTask(putObjectRequest) != null) {
                            AliOss.getInstance().getTask(putObjectRequest).cancel();
                            AliOss.getInstance().clearTask();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        // Failure handling matches the image path: a stack trace for client
                        // errors, then a toast and a "getSecurityToken" notice to Cocos when
                        // either exception is present.
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null || clientException != null) {

                            ToastUtils.show(R.string.upload_failtips);
                            Map<String, String> map = new HashMap<>();
                            map.put("name", "getSecurityToken");
                            map.put("msg", serviceException != null ? serviceException.getErrorCode() + "---" + serviceException.getRawMessage() : clientException.getMessage());
                            String data = new Gson().toJson(map);
                            LuaNativeBridge.toCocos(data);
                        }
                    }
                }));

            }
        });
    }

    /**
     * Uploads two files one after the other: objectName/uploadFilePath first, then
     * mediaObjectName/mediaFilePath. The message goes out only after both succeed, with the first
     * under imgurl and the second under mediaurl. If the first upload fails, the second never
     * starts.
     */
    public static void sendVideoMsg(String type, String objectName, String uploadFilePath, String mediaObjectName, String mediaFilePath, String targetId, String stringConversationType) {
        // Both uploads start from this UI-thread post; the second is chained from the first one's
        // success callback, so the two never run at the same time.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // First upload: the file at uploadFilePath under objectName, later sent as imgurl.
                PutObjectRequest put = new PutObjectRequest(Config.BUCKET_NAME, objectName, uploadFilePath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        float progress = (float) (currentSize * 1.0 / totalSize * 100.0);
                        Log.d("上传进度", "pro: " +progress);
                    }
                });

                // If the OSS client is missing before the first upload, nothing is uploaded and
                // only a toast is shown.
                if (AliOss.getInstance().getOSS() == null) {
                    ToastUtils.show("聊天服务器链接失败~");
                    return;
                }
                AliOss.getInstance().setTask(put, AliOss.getInstance().getOSS().asyncPutObject(put,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // This upload's task leaves the shared slot before the second upload stores
                        // its own task there.
                        if (AliOss.getInstance().getTask(putObjectRequest) != null) {
                            AliOss.getInstance().getTask(putObjectRequest).cancel();
                            AliOss.getInstance().clearTask();
                        }
                        // A new request for the second file, mediaFilePath under mediaObjectName;
                        // this local put shadows the outer one inside the callback.
                        PutObjectRequest put = new PutObjectRequest(Config.BUCKET_NAME, mediaObjectName, mediaFilePath);
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                float progress = (float) (currentSize * 1.0 / totalSize * 100.0);
                                Log.d("上传进度", "pro: " +progress);
                            }
                        });

                        // Checked again because the second upload starts later; if the client is
                        // gone by then, the first file stays uploaded but no message is sent.
                        if (AliOss.getInstance().getOSS() == null) {
                            ToastUtils.show("聊天服务器链接失败~");
                            return;
                        }
                        // Registers the second task under its own request, so the inner success
                        // callback looks up this task and not the first one.
                        AliOss.getInstance().setTask(put, AliOss.getInstance().getOSS().asyncPutObject(put,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                Gson gson = new Gson();
                                Map<String, Object> param = new HashMap<>();
                                // The message carries both keys and both local paths: imgurl and
                                // localUrl for the first file, mediaurl and medialocalurl for the
                                // second.
                                param.put("imgurl", objectName);
                                param.put("localUrl", uploadFilePath);
                                param.put("status", "Success");
                                param.put("mediaurl", mediaObjectName);
                                param.put("medialocalurl", mediaFilePath);
                                param.put("extra",type);
                                // Sent as a text message like images and voice, so receivers parse
                                // it through the TextMessage JSON branch; with type "videoMsg" the
                                // push reads "[视频]".
                                sendTextMsg(type,gson.toJson(param),targetId,stringConversationType);
                                // Same cleanup as the other upload paths, for the second task
                                // only; the first was cleared before this upload began.
                                if (AliOss.getInstance().getTask(putObjectRequest) != null) {
                                    AliOss.getInstance().getTask(putObjectRequest).cancel();
                                    AliOss.getInstance().clearTask();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                if (clientException != null) {
                                    clientException.printStackTrace();
                                }
                                if (serviceException != null || clientException != null) {

                                    ToastUtils.show(R.string.upload_failtips);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("name", "getSecurityToken");
                                    map.put("msg", serviceException != null ? serviceException.getErrorCode() + "---" + serviceException.getRawMessage() : clientException.getMessage());
                                    String data = new Gson().toJson(map);
                                    LuaNativeBridge.toCocos(data);
                                }
                                // This toast shows on every failure of the second upload, even
                                // when neither exception is set. When an exception is present it
                                // follows the upload-failure toast, so the user can see two toasts
                                // in a row.
                                ToastUtils.show("聊天服务器链接失败~");
                            }
                        }));
                    }

                    // A failure of the first upload reports to Cocos the same way as the image
                    // path and shows no connection toast.
                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null || clientException != null) {

                            ToastUtils.show(R.string.upload_failtips);
                            Map<String, String> map = new HashMap<>();
                            map.put("name", "getSecurityToken");
                            map.put("msg", serviceException != null ? serviceException.getErrorCode() + "---" + serviceException.getRawMessage() : clientException.getMessage());
                            String data = new Gson().toJson(map);
                            LuaNativeBridge.toCocos(data);
                        }
                    }
                }));

            }
        });
    }

    /**
     * 发送一条命令消息
     *
     * @param commandName 命令名称
     * @param commandData 命令数据
     * @param targetId    目标 Id
     */
    public static void sendCommandMsg(String commandName, String commandData, String targetId) {
        // Built from a name and a data string; getMyMessageBean later reads these back through its
        // CommandMessage branch with a fixed messageType of 1.
        CommandMessage commandMsg = CommandMessage.obtain(commandName, commandData);
        // Commands always go to a PRIVATE conversation, with a fixed push text that does not
        // mention the command and an empty push data string.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, commandMsg, "一条命令消息" + "：" + "一条命令消息", "", new IRongCallback.ISendMessageCallback() {
            // Both outcomes report the converted message under tid 19102, in the same way
            // sendTextMsg does under its own tid.
            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {

                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", getMyConversationBean(message));
                param.put("tid", 19102);//返回唯一标示控制后期处理
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onSuccess(Message message) {

                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", getMyConversationBean(message));
                param.put("tid", 19102);//返回唯一标示控制后期处理
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onAttached(Message message) {
            }
        });
    }

    /******************************
     * 发消息方法结束
     ******************************/


    /******************************  会话列表开始 ******************************/

/**
 * 获取系统会话
 *
 * @param targetId
 */
public static void getConversationSystem(String targetId) {
    // Holds at most one entry, for the SYSTEM conversation with the given targetId.
    final List<ConversationListBean> conversationListBeans = new ArrayList<ConversationListBean>();
    //会话内容与im消息内容的实体不同
    Gson gson = new Gson();
    //返回会话内容列表
    RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Conversation>() {
        @Override
        public void onSuccess(Conversation conversation) {
            // A missing conversation ends the callback with no entry.
            if (conversation == null) return;

            MessageContent latestMessage = conversation.getLatestMessage();
            String type = "";
            String objectName = conversation.getObjectName();
            // type is passed as "", so the latest-message bean carries no send or receive
            // direction; objectName matters only for group notifications.
            MessageBean messageBean = getMyMessageBean(latestMessage, type, objectName);
            String conversationType = "";
            // Turns the enum back into its SDK name string; types outside these four leave
            // conversationType as "".
            switch (conversation.getConversationType()) {
                case SYSTEM:
                    conversationType = Conversation.ConversationType.SYSTEM.getName();
                    break;
                case PRIVATE:
                    conversationType = Conversation.ConversationType.PRIVATE.getName();
                    break;
                case CHATROOM:
                    conversationType = Conversation.ConversationType.CHATROOM.getName();
                    break;
                case GROUP:
                    conversationType = Conversation.ConversationType.GROUP.getName();
                    break;
                default:
                    break;
            }
            // Only NOTIFY gives "1"; DO_NOT_DISTURB and any other status keep the default "0".
            String notificationStatus = "0";
            if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                notificationStatus = "1";
            } else if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                notificationStatus = "0";
            }
            Map<String, String> extra = new HashMap<String, String>();
            // The latest message's expansion map is used when present, else an empty map, so the
            // bean never gets a null extra.
            if (conversation.getLatestExpansion() != null) {
                extra = conversation.getLatestExpansion();
            }
            // getMyMessageBean returns null only when the latest message content is null, so only
            // conversations without latest content are left out.
            if (messageBean != null) {
                ConversationListBean myConversationListBean = new ConversationListBean(conversation.getTargetId(),
                        conversation.getObjectName(),
                        conversation.getConversationTitle(),
                        conversation.getUnreadMessageCount(),
                        conversation.isTop(),
                        extra,
                        conversation.getReceivedTime(),
                        conversation.getSentTime(),
                        conversation.getLatestMessageId(),
                        conversationType,
                        conversation.getSenderUserId(),
                        notificationStatus,
                        messageBean);
                conversationListBeans.add(myConversationListBean);
            }
        }

        // Errors are ignored here, and nothing is reported.
        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }
    });

}

    /**
     * 获取会话列表
     */
    public static void getConversationListByPage(final int pageNo, final int pageSize) {
        // Filled inside the callback and sent whole; on a null list or an error it stays empty and
        // is still sent.
        final List<ConversationListBean> conversationListBeans = new ArrayList<ConversationListBean>();
        //会话内容与im消息内容的实体不同
        Gson gson = new Gson();
        //返回会话内容列表
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                //获取会话列表成功
                if (conversationList == null) {
                    // A null list is answered with the empty list under the same tid, so the front
                    // end always receives a reply.
                    Map<String, Object> param = new HashMap<>();
                    param.put("data", conversationListBeans);
                    param.put("tid", 19103);
                    WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                    return;
                }
                for (int i = 0; i < conversationList.size(); i++) {
                    MessageContent latestMessage = conversationList.get(i).getLatestMessage();
                    String objectName = conversationList.get(i).getObjectName();
                    String type = "";
                    // Each conversation's latest message is converted with an empty type, so
                    // MessageBean entries in the list carry no direction.
                    MessageBean messageBean = getMyMessageBean(latestMessage, type, objectName);

                    String conversationType = "";
                    // Same enum-to-name mapping as for single messages; unknown types give "".
                    switch (conversationList.get(i).getConversationType()) {
                        case SYSTEM:
                            conversationType = Conversation.ConversationType.SYSTEM.getName();
                            break;
                        case PRIVATE:
                            conversationType = Conversation.ConversationType.PRIVATE.getName();
                            break;
                        case CHATROOM:
                            conversationType = Conversation.ConversationType.CHATROOM.getName();
                            break;
                        case GROUP:
                            conversationType = Conversation.ConversationType.GROUP.getName();
                            break;
                        default:
                            break;
                    }
                    // "1" only for NOTIFY; every other status is reported as "0".
                    String notificationStatus = "0";
                    if (conversationList.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                        notificationStatus = "1";
                    } else if (conversationList.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        notificationStatus = "0";

                    }

                    Map<String, String> extra = new HashMap<String, String>();
                    if (conversationList.get(i).getLatestExpansion() != null) {
                        extra = conversationList.get(i).getLatestExpansion();
                    }
                    // Conversations whose latest message content is null are skipped, the only
                    // case where getMyMessageBean returns null; the rest keep the SDK's list
                    // order.
                    if (messageBean != null) {
                        ConversationListBean myConversationListBean = new ConversationListBean(conversationList.get(i).getTargetId(),
                                conversationList.get(i).getObjectName(),
                                conversationList.get(i).getConversationTitle(),
                                conversationList.get(i).getUnreadMessageCount(),
                                conversationList.get(i).isTop(),
                                extra,
                                conversationList.get(i).getReceivedTime(),
                                conversationList.get(i).getSentTime(),
                                conversationList.get(i).getLatestMessageId(),
                                conversationType,
                                conversationList.get(i).getSenderUserId(),
                                notificationStatus,
                                messageBean);
                        conversationListBeans.add(myConversationListBean);
                    }
                }
                // One reply carries the whole list: two private chats and one group give a data
                // array of three entries.
                Map<String, Object> param = new HashMap<>();
                param.put("data", conversationListBeans);
                param.put("tid", 19103);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            // Errors send the same shape as success with an empty list, so the front end cannot
            // tell a failed query from having no conversations.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //获取会话列表失败
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", conversationListBeans);
                param.put("tid", 19103);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);

    }


    /**
     * 获取单聊会话列表
     *
     */
    public static void getConversationPrivateList() {
        // Same steps as getConversationListByPage, but only for private chats and under its own
        // tid.
        final List<ConversationListBean> conversationListBeans = new ArrayList<ConversationListBean>();
        //会话内容与im消息内容的实体不同
        Gson gson = new Gson();
        //返回会话内容列表
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                //获取会话列表成功
                if (conversationList == null) {
                    // As in the full list, a null result still gets an answer, here with an empty
                    // list.
                    Map<String, Object> param = new HashMap<>();
                    param.put("data", conversationListBeans);
                    param.put("tid", 19132);
                    WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                    return;
                }
                for (int i = 0; i < conversationList.size(); i++) {
                    MessageContent latestMessage = conversationList.get(i).getLatestMessage();
                    String type = "";
                    String objectName = conversationList.get(i).getObjectName();
                    MessageBean messageBean = getMyMessageBean(latestMessage, type, objectName);

                    String conversationType = "";

                    // Entries of any other type are dropped.
                    if (conversationList.get(i).getConversationType() == Conversation.ConversationType.PRIVATE) {
                        conversationType = Conversation.ConversationType.PRIVATE.getName();

                        String notificationStatus = "0";
                        if (conversationList.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                            notificationStatus = "1";
                        } else if (conversationList.get(i).getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            notificationStatus = "0";

                        }

                        Map<String, String> extra = new HashMap<String, String>();
                        if (conversationList.get(i).getLatestExpansion() != null) {
                            extra = conversationList.get(i).getLatestExpansion();
                        }
                        // Conversations whose latest message content is null are left out, as in
                        // the full list.
                        if (messageBean != null) {
                            ConversationListBean myConversationListBean = new ConversationListBean(conversationList.get(i).getTargetId(),
                                    conversationList.get(i).getObjectName(),
                                    conversationList.get(i).getConversationTitle(),
                                    conversationList.get(i).getUnreadMessageCount(),
                                    conversationList.get(i).isTop(),
                                    extra,
                                    conversationList.get(i).getReceivedTime(),
                                    conversationList.get(i).getSentTime(),
                                    conversationList.get(i).getLatestMessageId(),
                                    conversationType,
                                    conversationList.get(i).getSenderUserId(),
                                    notificationStatus,
                                    messageBean);
                            conversationListBeans.add(myConversationListBean);
                        }
                    }

                }
                Map<String, Object> param = new HashMap<>();
                param.put("data", conversationListBeans);
                param.put("tid", 19132);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            // Errors answer with the empty list, the same as a successful query with no private
            // chats.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //获取会话列表失败
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", conversationListBeans);
                param.put("tid", 19132);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        }, Conversation.ConversationType.PRIVATE);

    }

    /******************************  会话列表结束 ******************************/
    /******************************
     * 消息内容开始
     ******************************/

    public static void getHistoryMessagesFirst(final int limit,final String targetId, String stringConversationType) {
        final List<ConversationBean> listBean = new ArrayList<ConversationBean>();
        //消息内容与im消息内容的实体不同
        final Gson gson = new Gson();
        // The type string maps as in getConversationType, so an unknown type looks up a PRIVATE
        // conversation.
        Conversation.ConversationType conversationType = getConversationType(stringConversationType);
        // getConversation only acts as a gate. Any success, even one with a null conversation,
        // goes on to load history, while an error answers with an empty string.
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // Starts from message id -1, which getHistoryMessages passes unchanged to the SDK
                // as the starting message id.
                getHistoryMessages(limit,targetId,stringConversationType,-1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // An empty string through callMessageHistory is the "nothing to show" answer, the
                // same one getHistoryMessages sends for empty results.
                WebViewCocos.getInstance().callMessageHistory("");
            }

        });
    }
    /**
     * 获取历史消息
     */
    public static void getHistoryMessages(final int limit,final String targetId, String stringConversationType,int firstMessageId) {
        final List<ConversationBean> listBean = new ArrayList<ConversationBean>();
        Conversation.ConversationType conversationType = getConversationType(stringConversationType);
        // firstMessageId and limit go to the SDK as the starting message id and the number of
        // messages to fetch.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, firstMessageId, limit, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                //获取成功
                if (result == null || result.size() == 0) {
                    // Null or empty results send a single empty string, so the front end gets at
                    // least one call even when there is nothing to show.
                    WebViewCocos.getInstance().callMessageHistory("");
                    return;
                }
                // Each message is reported in a callback of its own, in the order the SDK returns
                // them.
                for (int i = 0; i < result.size(); i++) {
                    // Converting also caches every message in sendMessages, so any message shown
                    // in history can later be recalled through the fallback path in recallMessage.
                    ConversationBean conversationBean = getMyConversationBean(result.get(i));
                    if (conversationBean != null) {
                        Gson gson = new Gson();
                        // nowCount is the 0-based index and maxCount the result size: three
                        // messages give calls with nowCount 0, 1 and 2 and maxCount 3. A message
                        // with null content is skipped but still counted, so with null content at
                        // index 1 only nowCount 0 and 2 arrive, both with maxCount 3.
                        conversationBean.setNowCount(i);
                        conversationBean.setMaxCount(result.size());
                        WebViewCocos.getInstance().callMessageHistory(gson.toJson(conversationBean));
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors get the same empty-string answer as an empty history.
                WebViewCocos.getInstance().callMessageHistory("");
            }
        });

    }


/******************************  消息内容结束 ******************************/

    /******************************
     * 会话管理业务开始
     ******************************/
    /**
     * 设置某一会话为置顶或者取消置顶
     *
     * @param conversationType
     * @param targetId
     * @param isTop            是否置顶（true 置顶，false 取消置顶）
     */
    public static void setConversationToTop(String conversationType, String targetId, boolean isTop) {
        // Uses RongCoreClient rather than RongIMClient; the type string maps as in
        // getConversationType.
        Conversation.ConversationType convertType = getConversationType(conversationType);

        RongCoreClient.getInstance().setConversationToTop(convertType, targetId, isTop, new IRongCoreCallback.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean success) {

                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();
                // Any success callback reports "1" without looking at the Boolean it carries.
                param.put("data", "1");
                param.put("tid", 19104);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));

            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();
                // Errors report "0"; the reply holds no error code.
                param.put("data", "0");
                param.put("tid", 19104);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));

            }
        });
    }

    /**
     * 获取某一会话是否置顶，回传 "1" 表示置顶，"0" 表示未置顶
     *
     * @param conversationType：会话类型
     * @param targetId：        会话 Id
     */
    public static void getConversationTopStatus(String conversationType, String targetId) {
        Conversation.ConversationType convertType = getConversationType(conversationType);
        // The SDK call takes targetId before the type, the reverse of the other conversation calls
        // here.
        RongCoreClient.getInstance().getConversationTopStatus(targetId, convertType, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Gson gson = new Gson();

                Map<String, Object> param = new HashMap<>();
                // true becomes "1" and false "0"; an error also gives "0", so the front end cannot
                // tell an error from an unpinned conversation.
                if (aBoolean) {
                    param.put("data", "1");
                } else {
                    param.put("data", "0");
                }
                param.put("tid", 19129);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19129);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }


    /**
     * 拉取所有的置顶会话的数量
     */
    public static void getTopConversationCount() {
        // Only the size of the returned list is used; the types after the callback are SYSTEM,
        // PRIVATE and GROUP, matching the conversation list.
        RongIMClient.getInstance().getTopConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {

            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null list is reported as "0", the same as having no pinned conversations.
                if (conversations == null) {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<>();
                    param.put("data", "0");
                    param.put("tid", 19128);
                    WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                    return;
                }

                int size = conversations.size();

                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                // Sent as a string: three pinned conversations give "3".
                param.put("data", String.valueOf(size));
                param.put("tid", 19128);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            // Errors report "0" too, so a failure looks like having none pinned.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19128);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }


    /**
     * 根据不同的会话类型，设置通知状态
     *
     * @param conversationType 会话类型
     * @param targetId         会话 Id
     * @param isNotify         true 接收新消息通知，false 不接收新消息通知
     */
    public static void setConversationNotificationStatus(String conversationType, String targetId, boolean isNotify) {
        Conversation.ConversationType convertType = getConversationType(conversationType);
        Conversation.ConversationNotificationStatus notificationStatus = null;
        // true means NOTIFY and false DO_NOT_DISTURB, the same two statuses the list methods map
        // to "1" and "0".
        if (isNotify) {
            notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        } else {
            notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }
        RongIMClient.getInstance().setConversationNotificationStatus(convertType, targetId, notificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                // Success reports "1" whatever status the SDK passes back.
                param.put("data", "1");
                param.put("tid", 19105);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19105);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }

    /**
     * 会话管理业务结束
     */

    public static void updateMessageExpansion(final String strExpansion, String uid){
        // The whole setup runs inside try so that a JSON parse failure still answers the front end
        // with "0".
        try {
            Gson gson = new GsonBuilder().setLenient().create();
            Map<String, String> newExpansion = new HashMap<String, String>();
            // Parses the JSON object into an untyped HashMap: "{\"k\":\"v\"}" gives one entry k →
            // v. Malformed JSON throws and lands in the catch below.
            newExpansion = gson.fromJson(strExpansion, newExpansion.getClass());
            // uid goes to the SDK as the message UId, the same value getMyConversationBean exposes
            // from getUId.
            RongIMClient.getInstance().updateMessageExpansion(newExpansion, uid, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("data", "1");
                    param.put("tid", 19130);
                    WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("data", "0");
                    param.put("tid", 19130);
                    WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                }
            });
        }catch (Exception e){
            // Only exceptions thrown while parsing or starting the call land here; failures the
            // SDK reports later go through onError, and both answer "0".
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("data", "0");
            param.put("tid", 19130);
            WebViewCocos.getInstance().callH5Back(gson.toJson(param));
        }
    }

    /**
     * 会话管理业务开始
     */
    public static void getUnReadNumAll() {
        // Total unread count, reported as a string such as "5".
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", integer.toString());
                param.put("tid", 19106);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            // Errors send nothing, so the front end gets no reply for a failed count.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 会话管理业务（会话内容页使用）
     */
    public static void cleanUnReadMsgNum(String targetId, String conversationType) {
        Conversation.ConversationType convertType = getConversationType(conversationType);
        // Clears unread status for one conversation; the type string maps as in
        // getConversationType.
        RongIMClient.getInstance().clearMessagesUnreadStatus(convertType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();

                // The SDK's Boolean decides the answer: true gives "1" and false gives "0", the
                // same value an error gives.
                String cleared = "0";
                if (aBoolean) {
                    cleared = "1";
                }
                param.put("data", cleared);
                param.put("tid", 19107);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("data", "0");
                param.put("tid", 19107);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });

    }

    /**
     * 发送消息已读状态消息
     *
     * @param targetId
     * @param time
     */
    public static void sendReadReceiptMessage(String targetId, String time) {
        // The receipt always targets a PRIVATE conversation. time must be decimal text that fits a
        // long, such as "12345"; Long.parseLong throws NumberFormatException for null, empty or
        // non-numeric text, and then no reply is sent.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, Long.parseLong(time));
        // "1" is sent right after the call is issued, without waiting for anything from the SDK,
        // because this call takes no callback.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("data", "1");
        param.put("tid", 19108);
        WebViewCocos.getInstance().callH5Back(gson.toJson(param));
        return;
    }

    /**
     * 清除指定会话的所有消息
     */
    public static void deleteMessages(String conversationType, String targetId) {
        // Deletes the messages of one conversation by type and id; the type string maps as in
        // getConversationType.
        Conversation.ConversationType convertType = getConversationType(conversationType);
        RongIMClient.getInstance().deleteMessages(convertType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                // The SDK's Boolean is reported directly: true gives "1" and false gives "0".
                param.put("data", aBoolean ? "1" : "0");
                param.put("tid", 19109);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19109);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }

    /**
     * 从会话列表中移除指定会话
     */
    public static void removeMessages(String conversationType, String targetId) {
        // Calls removeConversation, not deleteMessages; the reply follows the returned Boolean as
        // in deleteMessages.
        Conversation.ConversationType convertType = getConversationType(conversationType);
        RongIMClient.getInstance().removeConversation(convertType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", aBoolean ? "1" : "0");
                param.put("tid", 19110);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19110);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }


    /**
     * Wraps the single id in a one-element array because the SDK's delete-by-ids call takes an
     * array.
     */
    public static void deleteMsg(int messageId) {
        int[] ids = new int[1];
        ids[0] = messageId;
        RongIMClient.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                // Success reports "1" without looking at the Boolean the SDK returns.
                param.put("data", "1");
                param.put("tid", 19118);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19118);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }

    /******************************  添加黑名单 ******************************/
    public static void addBlackList(String userId) {
        // Reports "1" on success and "0" on error, both under tid 19111; removeBlackList mirrors
        // this under its own tid.
        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "1");
                param.put("tid", 19111);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19111);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }

    /******************************  移除黑名单 ******************************/
    public static void removeBlackList(String userId) {
        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "1");
                param.put("tid", 19112);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Gson gson = new Gson();
                Map<String, Object> param = new HashMap<>();
                param.put("data", "0");
                param.put("tid", 19112);
                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
            }
        });
    }

    // 撤回消息
    public static void recallMessage(String conversationType, String targetId, final int messageId) {
        Conversation.ConversationType convertType = getConversationType(conversationType);
        // Asks for one message older than messageId + 1. That is the message with messageId
        // itself, as long as it is still in local storage; else it is an older one, not taken.
        RongIMClient.getInstance().getHistoryMessages(convertType, targetId, messageId + 1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> messages) {
                        Message message = null;
                        // The fetched message is used only if its id matches; otherwise the cache
                        // filled by getMyConversationBean is tried. For messageId 57 the query
                        // asks for one message before 58; if 57 is gone locally and 55 comes back,
                        // the ids differ and "57" is looked up in sendMessages.
                        if (messages != null && messages.size() > 0 && messages.get(0).getMessageId() == messageId) {
                            message = messages.get(0);
                        } else {
                            // The cache key is the id as a String, matching how
                            // getMyConversationBean stores it.
                            message = sendMessages.get(String.valueOf(messageId));
                            // Neither source has the message, so the front end gets "0" and no
                            // recall is attempted.
                            if (message == null) {
                                Gson gson = new Gson();
                                Map<String, Object> param = new HashMap<>();
                                param.put("data", "0");
                                param.put("tid", 19113);
                                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                                return;
                            }
                        }

                        // The recall notice text is pushName followed by the fixed text saying a
                        // message was withdrawn.
                        RongIMClient.getInstance().recallMessage(message, pushName + "撤回了一条消息", new RongIMClient.ResultCallback<RecallNotificationMessage>() {

                            @Override
                            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                                Gson gson = new Gson();
                                Map<String, Object> param = new HashMap<>();
                                // Success reports the recalled id itself as a string, e.g. "57",
                                // while every failure reports "0", so the front end checks for a
                                // value other than "0".
                                param.put("data", messageId + "");
                                param.put("tid", 19113);
                                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Gson gson = new Gson();
                                Map<String, Object> param = new HashMap<>();
                                param.put("data", "0");
                                param.put("tid", 19113);
                                WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                            }
                        });
                    }

                    // A failed history lookup also reports "0", without trying the cache.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Gson gson = new Gson();
                        Map<String, Object> param = new HashMap<>();
                        param.put("data", "0");
                        param.put("tid", 19113);
                        WebViewCocos.getInstance().callH5Back(gson.toJson(param));
                    }
                });
    }

    // 跳转到系统设置
    public static void goNotificationSetting() {
        // Opens the device's general settings screen through ACTION_SETTINGS, started from the
        // activity given to init.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mContext.startActivity(intent);
    }

    /**
     * 获取会话内容列表转化成json数据
     */
    private static ConversationBean getMyConversationBean(Message message) {



        // Every converted message is cached under its id as a String, and a later message with the
        // same id replaces the earlier entry; recallMessage reads this cache when local history
        // does not return the message.
        sendMessages.put(String.valueOf(message.getMessageId()), message);

        String sentStatus = "";

        // Maps SentStatus to the front end's words: READ gives "read", SENT gives "sent", FAILED
        // or CANCELED gives "failed", and any other status gives "".
        if (message.getSentStatus() == Message.SentStatus.READ) {
            sentStatus = "read";
        } else if (message.getSentStatus() == Message.SentStatus.SENT) {
            sentStatus = "sent";
        } else if (message.getSentStatus() == Message.SentStatus.FAILED || message.getSentStatus() == Message.SentStatus.CANCELED) {
            sentStatus = "failed";
        } else {
            sentStatus = "";
        }


        String type = "";
        // The direction string doubles as the MessageBean type handed to getMyMessageBean below.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            type = "receive";
        } else {
            type = "send";
        }
        String sendId = "";
        // A null sender becomes "", so the bean never holds null here.
        if (message.getSenderUserId() == null) {
            sendId = "";
        } else {
            sendId = message.getSenderUserId();
        }

        String conversationType = "";

        // Same mapping as in the conversation lists; unknown types leave "".
        switch (message.getConversationType()) {
            case SYSTEM:
                conversationType = Conversation.ConversationType.SYSTEM.getName();
                break;
            case PRIVATE:
                conversationType = Conversation.ConversationType.PRIVATE.getName();
                break;
            case CHATROOM:
                conversationType = Conversation.ConversationType.CHATROOM.getName();
                break;
            case GROUP:
                conversationType = Conversation.ConversationType.GROUP.getName();
                break;
            default:
                break;
        }

        // The message expansion, or an empty map when there is none.
        Map<String, String> extra = new HashMap<String, String>();
        if (message.getExpansion() != null) {
            extra = message.getExpansion();
        }

        ConversationBean conversationBean = null;
        // The MessageBean is null only when the content is null, and then this method returns
        // null; getHistoryMessages skips such results.
        MessageBean messageBean = getMyMessageBean(message.getContent(), type, message.getObjectName());
        if (messageBean != null) {
            conversationBean = new ConversationBean(message.getTargetId(),
                    message.getObjectName(), message.getMessageId(),
                    message.getUId() != null ? message.getUId() : "",
                    extra,
                    message.getReceivedTime(),
                    message.getSentTime(),
                    message.getReadTime(), type, sentStatus, sendId,
                    conversationType,
                    messageBean, 0, 0);
        }
        // May be null; the send callbacks put it into their payload as it is.
        return conversationBean;
    }

    /**
     * 获取最新消息内容
     */
    private static MessageBean getMyMessageBean(MessageContent content, String type, String objectName) {
        // objectName is passed on only for group notifications. type is "" for conversation list
        // entries, and "receive" or "send" for single messages.
        MessageBean messageBean = null;

        //循环内容数据 消息内容为文本
        if (content instanceof TextMessage) {
            // Text messages split on extra: empty means plain text, anything else means the
            // content holds JSON written by the upload methods or by the caller of sendTextMsg.
            TextMessage textMessage = (TextMessage) content;
            String extra = textMessage.getExtra();
            textMessage.getUserInfo();

            // A null extra counts as empty, so such messages take the plain-text path.
            if (extra == null) extra = "";
            if (extra.equals("")) {
                //纯文本
                messageBean = new MessageBean(extra, textMessage.getContent() != null ? textMessage.getContent() : "", type);
            } else {
                // With a non-empty extra the content is parsed leniently into an untyped map; the
                // image payload, for instance, gives a map with objectName, localUrl, status and
                // extra.
                String strContent = textMessage.getContent();
                try {
                    Gson gson = new GsonBuilder().setLenient().create();
                    Map<String, Object> jsonValue = new HashMap<String, Object>();
                    // Gson fills the raw HashMap with its default types: strings stay strings,
                    // numbers become Double and nested objects become maps.
                    jsonValue = gson.fromJson(strContent, jsonValue.getClass());

                    messageBean = new MessageBean(extra, jsonValue, type);
                } catch (Exception e) {
                    // When the content is not a JSON object, e.g. extra "giftMsg" with content
                    // "hi", the exception is caught and the message is reported as plain text with
                    // an empty extra, so its type is dropped.
                    messageBean = new MessageBean("", textMessage.getContent() != null ? textMessage.getContent() : "", type);
                }
            }

        }

        //循环内容数据 消息内容为图片
        else if (content instanceof ImageMessage) {
            // Image messages: the remote, thumbnail and local URIs become strings, each "" when
            // missing.
            ImageMessage imageMessage = (ImageMessage) content;
            String extra = imageMessage.getExtra();
            if (extra == null) extra = "";
            String imgUrl = "";
            if (imageMessage.getRemoteUri() != null) {
                imgUrl = imageMessage.getRemoteUri().toString();
            }
            String thumbUrl = "";
            if (imageMessage.getThumUri() != null) {
                thumbUrl = imageMessage.getThumUri().toString();
            }

            String uploadFilePath = "";
            if (imageMessage.getLocalUri() != null) {
                uploadFilePath = imageMessage.getLocalUri().toString();
            }
            messageBean = new MessageBean(extra, imgUrl, uploadFilePath, thumbUrl, type);
        }

        //循环内容数据 消息内容为语音
        else if (content instanceof HQVoiceMessage) {
            // Voice messages give the local path and the SDK's duration; a missing path becomes
            // "".
            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) content;
            String extra = hqVoiceMessage.getExtra();
            if (extra == null) extra = "";
            String uploadFilePath = "";

            if (hqVoiceMessage.getLocalPath() != null) {
                uploadFilePath = hqVoiceMessage.getLocalPath().toString();
            }
            messageBean = new MessageBean(extra, uploadFilePath, hqVoiceMessage.getDuration(), type);
        }

        //循环内容数据 消息内容为文件
        else if (content instanceof FileMessage) {
            // File messages reuse the voice-shaped constructor, with the media URL as the path and
            // 1 in the duration slot.
            FileMessage fileMessage = (FileMessage) content;
            String extra = fileMessage.getExtra();
            if (extra == null) extra = "";
            String uploadFilePath = "";

            if (fileMessage.getMediaUrl() != null) {
                uploadFilePath = fileMessage.getMediaUrl().toString();
            }
            messageBean = new MessageBean(extra, uploadFilePath, 1, type);
        } else if (content instanceof CommandMessage) {
            // Commands become a bean with messageType 1, the command name and its data.
            CommandMessage commandMessage = (CommandMessage) content;
            int messageType = 1;
            messageBean = new MessageBean(messageType, commandMessage.getName(), commandMessage.getData(), type);

        } else if (content instanceof RecallNotificationMessage) {
            // Recall notices carry only the direction type, with no content.
            messageBean = new MessageBean(type);
        } else if (content instanceof GroupNotificationMessage) {
            // Group notifications work the other way round from text messages: extra itself is
            // parsed as JSON, while the message text is kept as it is; objectName is passed
            // through.
            GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) content;

            String extra = groupNotificationMessage.getExtra();
            if (extra == null) extra = "";

            String message = groupNotificationMessage.getMessage();

            // An empty or null extra keeps the notice as plain text with an empty extra.
            if (extra.equals("")) {
                //纯文本(群里一般都是加群等验证消息)
                messageBean = new MessageBean(type, message != null ? message : "", extra, objectName);
            } else {
                try {
                    Gson gson = new GsonBuilder().setLenient().create();
                    Map<String, Object> jsonValue = new HashMap<String, Object>();
                    // Parsed into an untyped map as for text-message JSON: extra
                    // "{\"gid\":\"g1\"}" gives one entry gid → g1.
                    jsonValue = gson.fromJson(extra, jsonValue.getClass());

                    messageBean = new MessageBean(type, message != null ? message : "", jsonValue, objectName);
                } catch (Exception e) {
                    // An unparseable extra keeps the notice text with an empty extra.
                    messageBean = new MessageBean(type, message != null ? message : "", "", objectName);
                }

            }


        } else {
            // Null content is the only case that returns null, which callers use to skip entries.
            if (content == null) return null;
            // Any other content type becomes a placeholder bean whose fixed text means "unknown
            // message", with an empty extra.
            messageBean = new MessageBean("", "未知消息", type);
        }
        return messageBean;
    }


/******************************  消息内容结束 ******************************/
}
