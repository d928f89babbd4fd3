/*
 * Tests the dashboard's home screen against the stub server that AppHost.start returns: the
 * unread-notice badge, the questions asked one dialog at a time, the location permission and
 * provider checks behind the alert card, and the navigation of each card. openHome creates a user,
 * seeds his notices and questions, stores his id and name in prefs, and gets the dashboard's start
 * intent from the login screen. settle must follow any step that sends a request, because replies
 * run on OkHttp threads and their callbacks are posted to the main looper.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.telnora.users.network.ApiClient;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Title expected on the first question's dialog in place of the question's own title; later
     * questions show their own title, as answer's calls show.
     */
    static final String FIRST = "Bonjou! Èske alèt ou te fè a rezoud? Men alèt la:";
    StubServer server;
    String userId;
    ActivityController<DashboardActivity> controller;
    DashboardActivity dashboard;

    @Before
    public void host() throws Exception {
        server = AppHost.start();
        // ShadowMediaPlayer needs media info for every data source it is given. This registers the
        // default notification sound as 500 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Logs a fresh user in, seeds his notices ("isread" flags) and questions, and opens Home. */
    void openHome(String[] isread, String... questions) throws Exception {
        String email = AppHost.newUser("Rose Noel");
        // Reads the new user's id from data[0].id of the login reply, so the notices and questions
        // below can be seeded under that id.
        try (InputStream in = new URL(TelnoraApp.apiUrl + "login/" + email + "/pass/t").openStream()) {
            userId = new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        }
        // One notice is added per flag, and an extra notice with isread "1" always follows, so the
        // extra one never adds to the unread count. For example, {"0","1","0"} gives four notices,
        // two of them unread, hence the badge "2".
        StringBuilder seed = new StringBuilder("{\"notices\":[");
        for (String flag : isread) {
            seed.append("{\"userid\":\"").append(userId).append("\",\"title\":\"Avi\",\"isread\":\"").append(flag).append("\"},");
        }
        seed.append("{\"userid\":\"").append(userId).append("\",\"title\":\"Vye\",\"isread\":\"1\"}],\"questions\":[");
        // Every question but the first is preceded by a comma, and each description is "Desc "
        // plus the title, which answer checks as the dialog message.
        for (int i = 0; i < questions.length; i++) {
            seed.append(i == 0 ? "" : ",").append("{\"userid\":\"").append(userId).append("\",\"title\":\"")
                    .append(questions[i]).append("\",\"description\":\"Desc ").append(questions[i]).append("\"}");
        }
        server.seed(seed.append("]}").toString());
        // With the id already in prefs, the login screen starts the dashboard on its own during
        // setup, so its next started intent is the dashboard's.
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, userId).putString(TelnoraApp.userNameKey, "Rose Noel").commit();
        Intent start = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        // The controller is kept so that tests can drive pause, stop, restart and resume.
        controller = Robolectric.buildActivity(DashboardActivity.class, start).setup();
        dashboard = controller.get();
        settle();
    }

    /** Lets the app's pending requests finish and their replies reach the main thread. */
    static void settle() {
        // The OkHttp client behind Retrofit is fetched for its dispatcher, whose running-call
        // count tells when the replies are in.
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        // The first idle sends the requests queued from the main thread. The wait covers the
        // network calls, and the second idle runs the reply callbacks posted back to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Dialog> showing() {
        List<Dialog> dialogs = new ArrayList<>();
        // ShadowDialog lists every dialog ever shown, including dismissed ones, so isShowing
        // filters them down to those on screen now.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialogs.add(d);
        return dialogs;
    }

    TextView badge() {
        return dashboard.findViewById(R.id.txtUnread);
    }

    @Test
    public void badgeCountsUnreadNoticesAndIsRecountedOnResume() throws Exception {
        openHome(new String[]{"0", "1", "0"});

        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("2", badge().getText().toString());
        // No questions were seeded, so no dialog may be up.
        assertTrue(showing().isEmpty());

        // The seed adds one more unread notice; the test expects the earlier two plus this one, so
        // 3.
        server.seed("{\"notices\":[{\"userid\":\"" + userId + "\",\"title\":\"Nouvo\",\"isread\":\"0\"}]}");
        dashboard.findViewById(R.id.cardAvis).performClick();
        // The dashboard is paused and stopped before the notices screen is built, as when leaving
        // it. The badge is only expected to read 3 after restart and resume, so the count must be
        // fetched again on resume.
        controller.pause().stop();
        Robolectric.buildActivity(AvisAlertActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        settle();
        controller.restart().resume();
        assertEquals("3", badge().getText().toString());

        // A second user with no notices flagged: the badge is hidden altogether (GONE) rather than
        // showing 0.
        openHome(new String[0]);
        assertEquals(View.GONE, badge().getVisibility());
    }

    /** Clicks the button of the question on screen and lets the reply come back. */
    void answer(String title, String message, int button) {
        List<Dialog> dialogs = showing();
        // The newest showing dialog is the one checked, because the question on screen is expected
        // to be on top.
        AlertDialog dialog = (AlertDialog) dialogs.get(dialogs.size() - 1);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // The reply to this answer may open the next question, so settle runs before the caller
        // checks anything.
        dialog.getButton(button).performClick();
        settle();
    }

    @Test
    public void questionsAreAskedOneAtATimeAndAnswersRecorded() throws Exception {
        openHome(new String[0], "Fatra", "Limyè", "Dlo");

        // Each question appears only after the previous answer. answersOf is expected to list one
        // answer per question in seeded order, null while unanswered. Positive, negative and
        // neutral map to WI, NON and M PA KONNEN.
        answer(FIRST, "Desc Fatra", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("WI", null, null), server.answersOf(userId));
        answer("Limyè", "Desc Limyè", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("WI", "NON", null), server.answersOf(userId));
        answer("Dlo", "Desc Dlo", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList("WI", "NON", "M PA KONNEN"), server.answersOf(userId));
        assertTrue(showing().isEmpty());
    }

    @Test
    public void firstQuestionTakesEveryAnswer() throws Exception {
        openHome(new String[0], "Fatra", "Limyè");
        // The first question, with its fixed title, must record negative and neutral answers as
        // well, not only positive ones.
        answer(FIRST, "Desc Fatra", DialogInterface.BUTTON_NEGATIVE);
        answer("Limyè", "Desc Limyè", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("NON", "WI"), server.answersOf(userId));
        assertTrue(showing().isEmpty());

        openHome(new String[0], "Pon");
        answer(FIRST, "Desc Pon", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList("M PA KONNEN"), server.answersOf(userId));
        assertTrue(showing().isEmpty());
    }

    /** Taps the alert card without a location permission; the host grants the ones it asks for, or not. */
    void tapAlert(boolean granted) {
        dashboard.findViewById(R.id.cardAlert).performClick();
        Intent ask = shadowOf(dashboard).getNextStartedActivity();
        // Robolectric records the permission request as an activity started for result. Its names
        // extra must hold coarse then fine location, in that order.
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked));
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting in the shadow application first makes later permission checks agree with the
        // result fed back below, which gives the same code for both permissions.
        if (granted) shadowOf(dashboard.getApplication()).grantPermissions(asked);
        shadowOf(dashboard).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    @Test
    public void alertCardAsksForLocationThenChecksTheProviders() throws Exception {
        openHome(new String[0]);
        ShadowLocationManager location = shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE));
        // Both providers are off, so after the grant the app shows its GPS prompt instead of
        // opening the alert screen.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        tapAlert(true);
        clickGps(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the system location settings.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(dashboard).getNextStartedActivity().getAction());

        // The permission is now held, so this tap goes straight to the provider check and shows
        // the prompt again without a request.
        dashboard.findViewById(R.id.cardAlert).performClick();
        assertFalse(clickGps(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Permissions are revoked and GPS is turned on. The GPS dialog is captured so the test can
        // show that a denied request shows no new dialog and starts nothing.
        shadowOf(dashboard.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Dialog gps = ShadowDialog.getLatestDialog();
        tapAlert(false);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertSame(gps, ShadowDialog.getLatestDialog());
        tapAlert(true);
        // After a grant, with GPS on, the alert card opens the alert screen.
        assertEquals(MakeAlertActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(location.getLocationUpdateListeners().isEmpty()); // the provider check does not keep listening
    }

    Dialog clickGps(int button) {
        // Expects the latest dialog to be the appcompat GPS prompt, checks its message, presses
        // the button, and idles so that what the click posts runs before the caller checks.
        androidx.appcompat.app.AlertDialog gps = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gps.isShowing());
        assertEquals("GPS is not enabled. Do you want to go to settings menu?",
                ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return gps;
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        openHome(new String[0]);
        // With coarse location held and the network provider on, the alert card passes both checks
        // and starts its screen directly. The null getLastRequestedPermission at the end shows
        // that no card asked for a permission.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        int[] cards = {R.id.cardAlert, R.id.cardMaintain, R.id.cardAvis, R.id.cardUrgence};
        Class<?>[] screens = {MakeAlertActivity.class, MesAlertActivity.class, AvisAlertActivity.class, UrgencyActivity.class};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(dashboard).getLastRequestedPermission());
    }
}
