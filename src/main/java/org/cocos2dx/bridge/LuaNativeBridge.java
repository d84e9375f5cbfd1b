package org.cocos2dx.bridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ds.utils.SeasFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;

/**
 * Static entry points called from Lua. Calls back into Lua are posted to the GL thread, where the
 * Cocos Lua state runs.
 */
public class LuaNativeBridge {
	private static final String TAG = "LuaNativeBridge";
	/**
	 * 0 means no listener is registered, and toCocos drops its data while the value is 0 or below.
	 */
	private static int luaListenerCallFun = 0;

	/**
	 * ACTION_VIEW hands the URL to whichever installed app handles it, such as a browser for http
	 * links.
	 */
	public static void goOutWebView(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		Cocos2dxActivity.getContext().startActivity(intent);
	}

	public static void registerNativeListener(int funName) {
		Log.d(TAG, "registerNativeListener");
		luaListenerCallFun = funName;
	}

	/**
	 * Expects a JSON object with a className key and returns early if it is missing or empty.
	 */
	public static void bridgeMethed(String data, int luaFunc) {
		Log.d(TAG, "bridgeMethed--data: " + data);
		Gson gson = new Gson();
		Map<String, Object> map = gson.fromJson(data,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());
		String className = (String) map.get("className");
		Log.d(TAG, "className的值为: " + className + "---" + map.toString()
				+ "luaFunc:" + luaFunc);
		if (className == null || className.length() == 0) {
			return;
		}
		if (className.equals("game")) {
			String funName = (String) map.get("funName");
			if (funName.equals("updateitems")) {
			}
		}
	}

	public static void bridgeMethed(String data) throws JSONException {
		Log.d(TAG, "bridgeMethedNoCall--data: " + data);
		Gson gson = new Gson();
		Map<String, Object> map = gson.fromJson(data,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());
		String className = (String) map.get("className");
     
		if (className.equals("Utils")) {
		}
		 Log.d(TAG,"className的值为: " + className);
	}

	/**
	 * 通过LuaFunctionName调用cocos的lua代码
	 */
	public static void toCocosGlobalFunc(final String funName, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						funName, data);
			}
		});
	}

	/**
	 * 通过已注册的lua监听函数把数据传给cocos
	 */
	public static void toCocos(final String data) {
		if (luaListenerCallFun <= 0) {
			Log.d(TAG, "invokeLua--not registerListener");
			return;
		}
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
						luaListenerCallFun, data);
			}
		});
	}

	public static void toCocosByHandler(final int hand, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(hand, data);
			}
		});
	}
	
	/**
	 * This is a one-shot reply: the handle is called and then released, so it must not be used
	 * again. toCocosByHandler keeps the handle alive instead.
	 */
	public static void onCocosResponse(final int hand, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(hand, data);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(hand);
			}
		});
	}
	
	/**
	 * Releases the handle without calling it, for callbacks that will never get a reply.
	 */
	public static void releaseCocosHandler(final int hand) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.releaseLuaFunction(hand);
			}
		});
	}

	public static void downloadFile(String url, String filePath,
			String fileName, String fileTag, final int luaFunc) {
		SeasFileUtils.INSTANCE.downloadFile(url, filePath, fileName, fileTag,
				luaFunc);
	}

	public static void unzipFile(String url, String filePath, final int luaFunc) {
		SeasFileUtils.INSTANCE.unzipFile(url, filePath, luaFunc);
	}

	/**
	 * 设置uid到Bugly后台
	 */
	public static void setUserId(final String uid) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				CrashReport.setUserId(uid);
			}
		});
	}

	/**
	 * These return fixed strings and numbers, not values read from the device or package.
	 */
	public static String fromClipboardPasteText() {
		return "获取剪切板文字";
	}

	public static String deviceName() {
		return "设备名";
	}

	public static String appName() {
		return "鸭咪";
	}
	
	public static int versionCode() {
		return 100;
	}
	
	public static String version() {
		return "1.0.0";
	}
	
	public static String phoneModel() {
		return "手机型号";
	}
	
	public static String phoneVersion() {
		return "手机版本号";
	}
}
