/*
 * Static helpers reached from the Cocos side. One files a message with Bugly as a caught
 * exception; the other reads the channel from the manifest through the running Cocos activity's
 * context.
 */
package com.ds.cocos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MobileData {

    /**
     * Reports an error message to Bugly as a caught exception.
     */
    public static void sendBuglyError(String message) {
        CrashReport.postCatchedException(new Exception(message));
    }

    /**
     * The app's channel: the manifest meta-data CHANNEL, empty when unset.
     */
    public static String getChannel() {
        Context context = Cocos2dxActivity.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf is used rather than getString because Android stores a numeric
                // meta-data value such as 100 as an Integer, and getString returns null for it.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return "";
    }
}
