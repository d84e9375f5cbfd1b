// Stand-in for the share and third-party login SDK (not rebuilt here): the QZone platform's name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
