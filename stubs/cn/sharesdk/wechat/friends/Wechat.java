// Stand-in for the share and third-party login SDK (not rebuilt here): the Wechat platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
