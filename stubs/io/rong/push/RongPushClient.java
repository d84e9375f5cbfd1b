// Stand-in for the IM SDK's push client (io.rong.*, not served): keeps the push configuration; there is
// no push service here.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
