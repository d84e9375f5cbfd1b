/*
 * Sets up process-wide state once when the application starts, in this order: the screen width,
 * foreground tracking, the chat notification channel, the EasyHttp client, the toast helper and
 * the OSS client.
 */
package com.ds.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.ds.cocos.AliOss;
import com.ds.network.RequestHandler;
import com.ds.network.RequestServer;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;

import okhttp3.OkHttpClient;

public class App extends Application {
    public static int SCREEN_WIDTH;

    @Override
    public void onCreate() {
        super.onCreate();
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
        // RongIm posts chat notifications to this channel
        NotificationChannel channel = new NotificationChannel("chat", "chat", NotificationManager.IMPORTANCE_HIGH);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        EasyConfig.with(new OkHttpClient())
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(this))
                .into();
        ToastUtils.init(this);
        // The OSS client reads Config's endpoint only at this point, so a later change to the
        // oss.endpoint property needs another init.
        AliOss.getInstance().init(this);
    }
}
