/*
 * Turns each incoming FCM message into a system notification. onMessageReceived maps the data
 * payload to a Data object with Gson. It builds a launch intent carrying every data entry, wraps
 * it in a PendingIntent keyed by Data.id and prepares a fresh NotificationCompat.Builder.
 * sendNotificatoin then chooses image, text, inbox or plain style from the "type" value. The
 * builder, the PendingIntent and dataObject are instance fields written for each message and read
 * by the send methods, so onMessageReceived must run first. Image notifications are posted before
 * their picture arrives; the picture is loaded afterwards through a Handler.
 */
package com.prisarel.appui.notification;

import static com.prisarel.appui.notification.Constants.FCM_TYPE;
import static com.prisarel.appui.notification.Constants.FCM_TYPE_IMAGE;
import static com.prisarel.appui.notification.Constants.FCM_TYPE_INBOX;
import static com.prisarel.appui.notification.Constants.FCM_TYPE_TEXT;
import static com.prisarel.appui.notification.Constants.NOTIFICATION_CHANNEL_ID;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.notification.model.Data;
import com.daldelia.arvind.logging.AppLogger;
import com.daldelia.arvind.utils.ImageRepositoryUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private NotificationCompat.Builder notificationBuilder;
    private Handler mHandler;
    private PendingIntent pendingIntent;
    private Data dataObject;

    public CustomFirebaseMessagingService() {
        super();
        // The Handler is bound to the looper of the thread that constructs the service, and image
        // loads are posted to it.
        mHandler = new Handler();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.info(TAG, "remoteMessage = " + remoteMessage.toString());
        AppLogger.debug(TAG, "From: " + remoteMessage.getFrom());
        Map<String, String> dataMap = remoteMessage.getData();
        Gson gson = new Gson();
        // The string map goes through a JSON tree so that Gson can bind its entries to Data's
        // fields.
        JsonElement element = gson.toJsonTree(dataMap);
        dataObject = gson.fromJson(element, Data.class);
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage("com.prisarel.storeapp");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (dataMap != null) {
            // Every payload entry is copied as a string extra, so the launched activity receives
            // the raw data.
            for (String key : dataMap.keySet()) {
                intent.putExtra(key, dataMap.get(key));
                AppLogger.info(TAG, "dataMap = " + dataMap.get(key) + " Key : " + key);
            }
        }
        // The request code is Data.id, so messages with the same id share one PendingIntent, and
        // UPDATE_CURRENT or CANCEL_CURRENT makes it carry the newest extras. FLAG_IMMUTABLE exists
        // only from API 23, hence the branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, dataObject.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, dataObject.id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A new builder is created for each message, so a style set for an earlier message does
        // not carry over.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.launcher1)
                .setAutoCancel(true)
                .setColor(ResourcesCompat.getColor(getResources(), R.color.brandColor, getTheme()))
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri);
        sendNotificatoin(dataMap, remoteMessage);
    }

    protected void sendNotificatoin(Map<String, String> dataMap, RemoteMessage remoteMessage) {
        try {
            // Switching on a null string throws NullPointerException, so a message without a type
            // goes to the catch and gets the plain notification.
            switch (dataMap.get(FCM_TYPE)) {
                case FCM_TYPE_IMAGE:
                    sendImageNotification(dataObject);
                    break;
                case FCM_TYPE_TEXT:
                    sendTextNotification(dataObject);
                    break;
                case FCM_TYPE_INBOX:
                    sendInboxNotification(dataObject);
                    break;
                default:
                    // Types not listed here use the title and body of the message's notification
                    // payload. If that payload is absent, the NullPointerException lands in the
                    // catch below.
                    sendNotification(remoteMessage.getNotification().getBody(), dataObject, remoteMessage.getNotification().getTitle());
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            // Without a notification payload, title and body come from Data alone.
            if (remoteMessage.getNotification() != null)
                sendNotification(remoteMessage.getNotification().getBody(), dataObject, remoteMessage.getNotification().getTitle());
            else
                sendNotification(null, dataObject, null);
        }
    }

    /**
     * The subtitle is data.subTitle when present, otherwise the message body. The title is the
     * argument when given, otherwise data.title. For example, a null title with data.title "Sale"
     * shows "Sale". If data is null, the exception is caught and nothing is posted.
     */
    private void sendNotification(String messageBody, Data data, String title) {
        try {
            String subTitle;
            if (data != null && data.subTitle != null)
                subTitle = data.subTitle;
            else
                subTitle = messageBody;
            if (title == null)
                if (data.title != null)
                    title = data.title;
                else
                    title = null;
            notificationBuilder.setContentTitle(title)
                    .setContentText(subTitle);
            // The notification id is data.id, so a later message with the same id replaces this
            // notification.
            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets BigPictureStyle with data.text as the summary, posts the notification, then loads
     * data.image into the expanded view. Below N it uses the framework's big_picture view; from N
     * onward it uses a custom notification_big_picture layout.
     */
    private void sendImageNotification(Data data) {
        try {
            notificationBuilder
                    .setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .setSummaryText(data.text))
                    .setContentText(data.subTitle);
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                final Notification notification = showNotification(data.id);
                // This is the expanded layout that BigPictureStyle produced for the notification
                // just posted.
                final RemoteViews views = notification.bigContentView;
                // Looks up the framework's big_picture id by full name; getIdentifier returns 0 if
                // that name is not found.
                int image = getResources().getIdentifier("android:id/big_picture",null,null);
                mHandler.post(() -> {
                    ImageRepositoryUtil.loadNotification(getApplicationContext(),image,views,notification,data.id,data.image );
                    AppLogger.debug(TAG,data.image);
                });
            }else{
                final RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_big_picture);
                // setCharSequence invokes setText on these TextViews inside the remote layout.
                views.setCharSequence(R.id.big_picture_title,"setText",data.title);
                views.setCharSequence(R.id.big_picture_text,"setText",data.text);
                // A failure to attach the custom view is only logged, and the notification is
                // still posted.
                try{
                    notificationBuilder.setCustomBigContentView(views);
                }catch (Exception e){
                    e.printStackTrace();
                }
                final Notification notification = showNotification(data.id);
                mHandler.post(()->{
                    ImageRepositoryUtil.loadNotification(getApplicationContext(),R.id.big_picture,views,notification,data.id,data.image );
                    AppLogger.debug(TAG,data.image);
                });

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapsed, the notification shows data.subTitle; expanded, BigTextStyle shows data.text.
     */
    private void sendTextNotification(Data data) {
        try {
            notificationBuilder
                    .setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(data.text))
                    .setContentText(data.subTitle);
            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void sendInboxNotification(Data data) {
        try {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // A null or empty inbox list gives an InboxStyle with no lines.
            if (data.inbox != null && data.inbox.size() > 0) {
                for (String message : data.inbox) {
                    inboxStyle.addLine(message);
                }
            }
            notificationBuilder
                    .setContentTitle(data.title)
                    .setContentText(data.subTitle)
                    .setStyle(inboxStyle);
            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    /**
     * Builds from the shared builder and posts under the given id. It returns the Notification so
     * that the image path can pass it to ImageRepositoryUtil.
     */
    private Notification showNotification(int id) {
        Notification notification=notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
        return notification;

    }
}
