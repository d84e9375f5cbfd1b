/*
 * Static entry points that Lua calls through Cocos2dxLuaJavaBridge, plus helpers that push strings
 * back into Lua. Every call into Lua or into the crash reporter is posted with
 * Cocos2dxHelper.runOnGLThread, so the Java caller returns before the Lua side runs. The only
 * shared state is luaListenerCallFun: registerNativeListener must store it before toCocos delivers
 * anything. File work is handed to SeasFileUtils, and the remaining getters read the clipboard,
 * system settings and the app's package info.
 */
package org.cocos2dx.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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

public class LuaNativeBridge {
	private static final String TAG = "LuaNativeBridge";
	/**
	 * Lua function handle used by toCocos; 0 means nothing registered, and registering again
	 * overwrites the stored handle.
	 */
	private static int luaListenerCallFun = 0;

	/**
	 * Any activity that handles ACTION_VIEW for the parsed URI is started, so an http URL usually
	 * opens an external browser rather than an in-game view.
	 */
	public static void goOutWebView(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		Cocos2dxActivity.getContext().startActivity(intent);
	}

	public static void registerNativeListener(int luaFunc) {
		Log.d(TAG, "registerNativeListener");
		luaListenerCallFun = luaFunc;
	}

	public static void bridgeMethed(String data, int luaFunc) {
		Log.d(TAG, "bridgeMethed--data: " + data);
		Gson gson = new Gson();
		// Gson turns the JSON object into a map whose values are strings, Doubles, lists or nested
		// maps, so className is read with a String cast.
		Map<String, Object> map = gson.fromJson(data,
				new TypeToken<HashMap<String, Object>>() {
				}.getType());
		String className = (String) map.get("className");
		Log.d(TAG, "className的值为: " + className + "---" + map.toString()
				+ "luaFunc:" + luaFunc);
		// Input without a non-empty className stops here before any dispatch.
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
     
		if ("Utils".equals(className)) {
		}
		 Log.d(TAG,"className的值为: " + className);
	}

	/**
	 * 通过LuaFunctionName调用cocos的lua代码
	 */
	public static void toCocosGlobalFunc(final String funName, final String data) {
		// The Lua state is used on the GL thread only, so the call is queued there instead of
		// running on the caller's thread.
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
		// Any handle of zero or below counts as unregistered, and the data is dropped with only a
		// log line.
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

	/**
	 * The handle stays alive here, so the same Lua callback can be fired many times;
	 * onCocosResponse below is the one-shot form.
	 */
	public static void toCocosByHandler(final int hand, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(hand, data);
			}
		});
	}
	
	public static void onCocosResponse(final int hand, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// The release comes after the call inside the same runnable, so the handle is
				// valid while Lua runs and must not be reused once this runs.
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(hand, data);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(hand);
			}
		});
	}
	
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
		// The Lua handle is passed through unchanged; SeasFileUtils decides when to call it.
		SeasFileUtils.INSTANCE.downloadFile(url, filePath, fileName, fileTag,
				luaFunc);
	}

	public static void unzipFile(String url, String filePath, final int luaFunc) {
		SeasFileUtils.INSTANCE.unzipFile(url, filePath, luaFunc);
	}

	public static void copyImageToGallery(String filePath, final int luaFunc) {
		SeasFileUtils.INSTANCE.copyImageToGallery(Cocos2dxActivity.getContext(), filePath,
				luaFunc);
	}

	/**
	 * 设置uid到Bugly后台
	 */
	public static void setUserId(final String uid) {
		// Posted to the GL thread like the Lua calls, so the uid is set after any GL work already
		// queued.
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				CrashReport.setUserId(uid);
			}
		});
	}

	/**
	 * These read the clipboard, the device and the package; the clipboard text is empty when there is
	 * none.
	 */
	public static String fromClipboardPasteText() {
		ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		// No clip, an empty clip, or a first item without text, such as one carrying only a URI,
		// all yield the empty string.
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return "";
		}
		return clip.getItemAt(0).getText().toString();
	}

	public static String deviceName() {
		String name = Settings.Global.getString(Cocos2dxActivity.getContext().getContentResolver(),
				Settings.Global.DEVICE_NAME);
		// When the DEVICE_NAME setting has no value, the hardware model string is returned
		// instead.
		return name == null ? Build.MODEL : name;
	}

	public static String appName() {
		Context context = Cocos2dxActivity.getContext();
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
	
	public static int versionCode() {
		// getLongVersionCode packs versionCodeMajor into the high 32 bits; the int cast keeps the
		// low 32 bits, so major 1 with versionCode 42 gives 42.
		return (int) packageInfo().getLongVersionCode();
	}
	
	public static String version() {
		return packageInfo().versionName;
	}
	
	public static String phoneModel() {
		return Build.MODEL;
	}
	
	public static String phoneVersion() {
		return Build.VERSION.RELEASE;
	}

	private static PackageInfo packageInfo() {
		Context context = Cocos2dxActivity.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for the app's own package, and the checked exception is rethrown
			// unchecked so callers declare no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
