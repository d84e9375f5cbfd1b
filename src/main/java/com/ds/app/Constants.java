/*
 * Plain static fields that AppActivity's link reading writes and other code reads. The share
 * values change only when a link launches the app; the wake-up pair changes on every link.
 */
package com.ds.app;

/**
 * Values the link that started or woke the app carried (AppActivity fills them), "" when none.
 */
public class Constants {
    public static String SHARE_UID = "";
    public static String SHARE_CHANNEL = "";
    public static String SHARE_CODE = "";
    public static String SHARE_ROOM_ID = "";
    public static String SHARE_ROOM_TYPE = "";
    public static String WAKEUP_ROOM_ID = "";
    public static String WAKEUP_ROOM_TYPE = "";
}
