// Stand-in for the Weibo share SDK's web page part of a message (com.sina.weibo.sdk, not served).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify, title, description, actionUrl, defaultText;
    public Bitmap thumb;

    public void setThumbImage(Bitmap bitmap) {
        thumb = bitmap;
    }
}
