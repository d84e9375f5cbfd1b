// Stand-in for the share and third-party login SDK (not rebuilt here): a platform (QQ, WeChat...) that
// answers through its listener as ShareSDK's answers say; its db keeps what the last login gave.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private final Db db = new Db();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
    }

    /**
     * Ignores its flag; in ShareSDK, passing true turns off authorizing through the installed
     * client, so login goes through a web page instead.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public Db getDb() {
        return db;
    }

    /**
     * The account argument is ignored, and no platform is queried; the outcome and user map come
     * only from what ShareSDK.answerSuccess or answerCancel set beforehand.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        ShareSDK.lastShare = name + " " + params.values;
        answer(SHARE);
    }

    private void answer(int action) {
        HashMap<String, Object> user = ShareSDK.nextUser;
        boolean cancel = ShareSDK.nextCancel;
        ShareSDK.nextUser = null;
        ShareSDK.nextCancel = false;
        if (listener == null) {
            return;
        }
        if (cancel) {
            listener.onCancel(this, action);
        } else if (user != null) {
            if (action == ACTION_USER_INFOR) {
                db.data.putAll(user);
            }
            listener.onComplete(this, action, user);
        } else {
            listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        }
    }

    /** What the platform keeps of the signed-in account: the fields the login gave, userID among them. */
    public static class Db {
        final Map<String, Object> data = new HashMap<>();

        public String getUserId() {
            return (String) data.get("userID");
        }

        public String exportData() {
            return new JSONObject(data).toString();
        }
    }

    public static class ShareParams {
        final Map<String, Object> values = new LinkedHashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setWxUserName(String userName) {
            values.put("wxUserName", userName);
        }

        public void setWxPath(String path) {
            values.put("wxPath", path);
        }
    }
}
