/*
 * String keys and values for FCM data payloads: the type key, the three type values that choose a
 * notification style, and the notification channel id.
 */
package com.prisarel.appui.notification;

public class Constants {
    public static final String FCM_DEEP_LINK = "deeplink_data";
    public static final String FCM_SUBTITLE = "subtitle";
    public static final String FCM_TYPE = "type";
    public static final String FCM_TYPE_IMAGE = "image";
    public static final String FCM_TYPE_TEXT = "text";
    public static final String FCM_TYPE_INBOX = "inbox";
    public static final String NOTIFICATION_CHANNEL_ID = "omuni_general_notification";
}
