/*
 * Feeds data messages straight to MyFirebaseMessagingService and checks the toast and notification
 * it posts. It then follows the notification's PendingIntent into AvisAlertActivity. push builds a
 * RemoteMessage from a map and idles the main looper, so whatever the service posted is visible to
 * the shadows. The second test seeds notices for a stored login and checks that the list screen
 * loads them when it is entered only through the notification.
 */
package com.telnora.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.telnora.users.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** Runs in a JVM of its own (see the pom): the app is started for the push, nothing is loaded before. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** Google's push service hands the app's service a data message. */
    static void push(MyFirebaseMessagingService service, String type, String title, String description) {
        // Map.of rejects null values, so every field is given; the case with no fields builds its
        // own message from an empty map.
        service.onMessageReceived(new RemoteMessage(Map.of("type", type, "title", title, "description", description)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataMessageShowsToastAndNotificationOpeningNotices() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        push(service, "Avi", "Taks", "Peye CFPB anvan 31 mas");
        // The toast echoes only the type and the title; the description goes into the
        // notification.
        assertEquals("Message received val1=Avi val2=Taks", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(0);
        // A notification posted on a channel that was never created is not shown on recent Android
        // versions, so the channel itself must exist.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("Taks", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Peye CFPB anvan 31 mas", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // phones refuse a PendingIntent without its mutability from target 31, and ungranted notifications from 33
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        // Pins the target SDK at 30 or below, so the limits named in the comment above do not yet
        // apply.
        assertTrue(service.getApplicationInfo().targetSdkVersion <= 30);
        assertEquals(AvisAlertActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        push(service, "Kesyon", "Fatra", "Fatra nan lari a");
        assertEquals("Message received val1=Kesyon val2=Fatra", ShadowToast.getTextOfLatestToast());
        // A second push still leaves one notification, so each push replaces the previous one
        // instead of adding to it.
        assertEquals(1, notifications.size());
        assertEquals("Fatra", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        service.onMessageReceived(new RemoteMessage(Map.of())); // no type, title nor description
        shadowOf(Looper.getMainLooper()).idle();
        // Missing keys come out as the text null in the toast, and the message still replaces the
        // notification rather than failing.
        assertEquals("Message received val1=null val2=null", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notifications.size());
    }

    @Test
    public void notificationListsTheStoredUsersNoticesWithNothingLoadedBefore() throws Exception {
        StubServer server = AppHost.start();
        // Only the login runs, storing the user id in preferences; no screen has loaded data
        // before the push.
        AppHost.logIn("Ana"); // a stored login; the dashboard is never opened
        String user = MesAlertTest.userId();
        // Seeds two notices for this user, one unread and one read, in lenient JSON with the id
        // quoted.
        server.seed("{notices:[{userid:'" + user + "',title:Taks,isread:'0'},{userid:'" + user + "',title:Dlo,isread:'1'}]}");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push(service, "Avi", "Taks", "Peye CFPB");
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        AvisAlertActivity avis = Robolectric.buildActivity(AvisAlertActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        ListView list = avis.findViewById(R.id.lstAvisAlert);
        AppHost.waitFor(() -> list.getChildCount() == 2);
        // Both notices are listed, read or not, in the order they were seeded.
        assertEquals("Dlo", MesAlertTest.text(list.getChildAt(1), R.id.txtTitle));
    }
}
