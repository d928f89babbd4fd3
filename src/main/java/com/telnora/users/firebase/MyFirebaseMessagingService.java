/*
 * Handles incoming push messages and token refreshes. For each message it reads type, title and
 * description from the data map, posts a toast of type and title to the main thread, then posts a
 * system notification that opens AvisAlertActivity when tapped. A new token starts a fresh
 * instance-ID fetch, and TokenRegistrationListener stores the result in TelnoraApp.gcmToken. Only
 * the data payload is read here.
 */
package com.telnora.users.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.telnora.users.AvisAlertActivity;
import com.telnora.users.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Keys missing from the data map come back null, and string concatenation turns them into the
     * text "null" in the log and toast.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.logBlank();

        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        String title = data.get("title");
        String description = data.get("description");

        Logger.log("Message received val1=" + type + " val2=" + title);

        // Firebase runs this callback off the main thread, and a Toast needs a Looper thread, so
        // the toast is posted to a Handler on the main looper.
        new Handler(getMainLooper()).post(new ShowToastRunnable(this, type, title));

        showNotification(title, description, type);
    }

    void showNotification(String title, String description, String type) {
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from API 26 (O) onward. Creating a channel whose ID already exists leaves
        // its sound and importance as they were, so changes made here reach only new installs or a
        // new channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel("YOUR_CHANNEL_ID", "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
            notificationChannel.setSound(ringtone, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "YOUR_CHANNEL_ID");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(description);
        // On API 26 and up the channel's sound applies and this call has no effect; it matters
        // only below O.
        mBuilder.setSound(ringtone);
        mBuilder.setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; FLAG_IMMUTABLE states its mutability, as Android 12 requires.
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this.getApplicationContext(), AvisAlertActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // The fixed ID 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, mBuilder.build());
    }

    @Override
    public void onNewToken(String registrationToken) {
        Logger.log("Firebase #onNewToken registrationToken=" + registrationToken);

        // The token argument is only logged; it is fetched again here, as FcmTokenRegistrationService
        // does, since Android 8 refuses to start a service from the background.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenRegistrationListener(this));
    }
}
