// Stand-in for the Weibo share SDK's image part of a message (com.sina.weibo.sdk, not served): keeps the bitmap.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
