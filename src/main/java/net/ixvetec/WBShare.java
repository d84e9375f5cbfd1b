package net.ixvetec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ds.voiceyami.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.utils.Utility;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Holds the share API statically, so init must run before ShareWeiBo; until then mContext and
 * wbApi are null.
 */
public class WBShare {
	
	private static Cocos2dxActivity mContext;
	private static IWeiboShareAPI wbApi;
	private static WBShare wbShare = null;
    private int mShareListener;
    public static void init(Cocos2dxActivity context){
    	mContext = context;
        wbApi = WeiboShareSDK.createWeiboAPI(mContext, "YOUR_WB_APP_KEY");
    }
    public static WBShare getInstance(){
    	if(wbShare == null){
    		wbShare = new WBShare();
    	}
    	return wbShare;
    }
    // AppActivity hands the Weibo client's answers to the share API.
    public static IWeiboShareAPI getApi() {
    	return wbApi;
    }
    // Lua calls static methods only: its way into ShareWeiBo.
    public static int shareWeiBo(String desc, int listener) {
    	return getInstance().ShareWeiBo(desc, listener);
    }
    
    /**
     * Calls the Lua handle stored by the most recent ShareWeiBo call. The handle is not released
     * here, so later notifications reach the same function.
     */
    public void OnShareNotify(String sMsg){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mShareListener, sMsg);
    }
    /**
     * Returns 1 if the Weibo client is missing or lacks the share API, and 0 once the request is
     * sent. The listener is stored before these checks, so it is replaced even on an early return;
     * the one it replaces is released.
     */
    public int ShareWeiBo(String desc, int listener) {
        if (this.mShareListener != 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(this.mShareListener);
        }
        this.mShareListener = listener;
        // 未安装微博客户端时返回 1
        if (!wbApi.isWeiboAppInstalled()) {
            return 1;
        }
        // 微博客户端不支持分享接口时返回 1
        if(!wbApi.isWeiboAppSupportAPI()){
        	return 1;
        }

        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // 文字分享
        TextObject textObject = new TextObject();
        textObject.text = desc;

        // This one decoded bitmap serves as both the shared image and the web page thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon58);

        // 图片分享
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);

        // 多媒体（网页）分享
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "荆门麻将";
        mediaObject.description = "刺激，好玩，大家快来一起玩吧！！！";
        mediaObject.actionUrl = "http://www.game.example";
        mediaObject.defaultText = "";
        mediaObject.setThumbImage(bitmap);

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        weiboMessage.mediaObject = mediaObject;
        // 2. 初始化从第三方到微博的消息请求
    	AuthInfo authInfo = new AuthInfo(mContext, "YOUR_WB_APP_KEY", "http://www.sina.com", "all");
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        request.packageName = "com.k3k.qp.jingmenmj";
        // 3. 发送请求消息到微博，唤起微博分享界面
        Log.e("SHARE WEI BO","End "+wbApi.sendRequest(mContext, request, authInfo, null, null));
        return 0;
    }
}
