// Stand-in for the share and third-party login SDK (not rebuilt here): the QQ platform's name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
