// Stand-in for the Weibo share SDK's share request (com.sina.weibo.sdk, not served); toString tells the
// console what was shared.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
    public String packageName;

    @Override
    public String toString() {
        return "text=" + multiMessage.textObject.text + " image=" + (multiMessage.imageObject.image != null)
                + " page=" + multiMessage.mediaObject.title + " " + multiMessage.mediaObject.actionUrl;
    }
}
