// Stand-in for the share and third-party login SDK (not rebuilt here): one shared Platform per name.
// This device has no QQ or WeChat client, so every login (showUser) and share answers onError; the
// static answerSuccess and answerCancel, which only a test or a console line calls, make the next one
// complete with the given user map (a JSON object) or cancel. lastShare tells where the last share
// went and with what.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    static HashMap<String, Object> nextUser;
    static boolean nextCancel;
    static String lastShare;

    public static Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /** For a test or a console line only: the next login or share completes with this user map. */
    public static void answerSuccess(String userJson) throws JSONException {
        JSONObject json = new JSONObject(userJson);
        nextUser = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            nextUser.put(key, json.get(key));
        }
        nextCancel = false;
    }

    /** For a test or a console line only: the user cancels the next login or share. */
    public static void answerCancel() {
        nextUser = null;
        nextCancel = true;
    }

    /** The platform name and parameters of the last share, for a test or a console line. */
    public static String lastShare() {
        return lastShare;
    }
}
