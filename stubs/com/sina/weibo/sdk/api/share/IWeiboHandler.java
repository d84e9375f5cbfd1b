// Stand-in for the Weibo share SDK's handler of the Weibo client's answers (com.sina.weibo.sdk, not served).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
