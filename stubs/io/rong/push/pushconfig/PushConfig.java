// Stand-in for the IM SDK's push configuration (io.rong.*, not served): the builder takes the vendor
// push settings; there is no push service here.
package io.rong.push.pushconfig;

public class PushConfig {
    /**
     * Each enable method ignores its arguments, and build returns a PushConfig holding no
     * settings, unlike the SDK's builder, which keeps them.
     */
    public static class Builder {
        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
