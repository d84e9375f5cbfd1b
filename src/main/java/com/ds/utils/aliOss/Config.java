/*
 * Constants that AliOss builds its client from. Only the endpoint is read at run time, so setting
 * oss.endpoint affects clients built afterwards, as the tests do.
 */
package com.ds.utils.aliOss;

/**
 * OSS settings: the bucket the chat media goes to, the endpoint and the credentials.
 */
public class Config {
    public static final String BUCKET_NAME = "your-oss-bucket";

    public static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";

    public static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * The endpoint is a setting: the system property oss.endpoint, else the public endpoint.
     */
    public static String getEndpoint() {
        return System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    }
}
