// Stand-in for the share and third-party login SDK (not rebuilt here): the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
