// Stand-in for the Weibo share SDK's answer from the Weibo client (com.sina.weibo.sdk, not served): errCode 0
// (ok), 1 (cancel) or 2 (fail) and errMsg, which the client sends back as the intent extras named here.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public static final String EXTRA_ERR_CODE = "weibo.share.errCode";
    public static final String EXTRA_ERR_MSG = "weibo.share.errMsg";

    public int errCode;
    public String errMsg;
}
