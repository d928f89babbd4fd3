/*
 * Drives the screen that lists the logged-in user's own alerts from start to finish, under
 * Robolectric, against the stub server that AppHost.start brings up before each test. home logs a
 * user in and waits for the dashboard's loading dialog to close. post then adds alerts through the
 * same ApiService the app uses and reads back the media name the server stored. open taps the
 * dashboard card and waits for the expected row count, and tap and icon reach into the MediaDialog
 * a row opens. home must run before post, because post reads the user id that the login stored in
 * preferences.
 */
package com.telnora.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.google.gson.Gson;
import com.telnora.users.network.*;
import com.telnora.users.util.TelnoraApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MesAlertTest {

    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mNgAAAAAgAB5Sfe/AAAAABJRU5ErkJggg==";
    /**
     * Built once from ApiClient's Retrofit instance, so these calls go to the same base URL the
     * app is configured with.
     */
    static final ApiService api = ApiClient.getRetrofit().create(ApiService.class);
    /**
     * Set by open; the back-office statuses test and the final back-button check use it after open
     * returns.
     */
    MesAlertActivity mine;

    @Before
    public void host() throws Exception {
        AppHost.start();
    }

    /** A new user logs in; returns once Home has loaded. */
    static DashboardActivity home() {
        MainActivity login = AppHost.logIn("Ana");
        // The dashboard is built from the intent the login screen started, so it receives the same
        // extras a real launch would.
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The latest dialog right after setup is the dashboard's loading dialog; waiting for it to
        // hide marks the end of the home data load.
        Dialog hud = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !hud.isShowing());
        return home;
    }

    static String userId() {
        // Falls back to an empty string when no login has stored an id, and post and the report
        // URL would then name no user.
        return AppHost.prefs().getString(TelnoraApp.userIdKey, "");
    }

    /** Posts an alert as the app does; returns its media's name on the server. */
    static String post(String media, String type, String lat, String lng, String address) throws Exception {
        // Only the media, type, coordinates and address vary; the title and message are fixed, and
        // the first test reads them back as the row title and the dialog message.
        api.addAlert(new AddAlertRequest(userId(), media, "Fatra", "Lari a sal", lat, lng, type, "2026-03-01", address)).execute();
        // Fetches the user's reports and takes the last one, which relies on the server appending
        // new alerts. The server, not the caller, names the media, and the audio test needs that
        // name to register its data sources.
        ArrayList<ReportItem> all = api.getReports(TelnoraApp.apiUrl + "getalert/" + userId()).execute().body().getReports();
        return all.get(all.size() - 1).getMedia();
    }

    ListView open(DashboardActivity home, int rows) {
        home.findViewById(R.id.cardMaintain).performClick();
        mine = Robolectric.buildActivity(MesAlertActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = mine.findViewById(R.id.lstAvisAlert);
        // Counts laid-out children rather than adapter items, so it returns only once the rows
        // exist; with zero rows it returns at once.
        AppHost.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static MediaDialog tap(ListView list, int row) {
        list.getChildAt(row).performClick();
        return (MediaDialog) ShadowDialog.getLatestDialog();
    }

    static int icon(MediaDialog d) {
        // Compares the resource id the drawable was created from, because play and pause drawables
        // cannot be told apart as instances.
        return shadowOf(d.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myAlertsShowStatusAndOpenTheirTextPlaceAndImage() throws Exception {
        DashboardActivity home = home();
        // The four alerts cover each location case: an address, coordinates with the placeholder
        // address, coordinates with an empty address, and nothing at all.
        post(PNG, "image", "18.5", "-72.3", "Delmas 33");
        post("", "", "18.5", "-72.3", "emplacement non defini");
        post("", "", "18.6", "-72.4", "");
        post("", "", "", "", "");
        ListView list = open(home, 4);
        View row = list.getChildAt(0);
        // Row 0 is the first alert posted, so the list keeps server order; a newly added alert has
        // status 1, which shows as "Li ale" in blue.
        assertEquals("Fatra 2026-03-01 Li ale", text(row, R.id.txtTitle) + " " + text(row, R.id.txtSentDate) + " " + text(row, R.id.txtStatus));
        assertEquals(Color.parseColor("#0984f7"), ((TextView) row.findViewById(R.id.txtStatus)).getCurrentTextColor());

        MediaDialog dialog = tap(list, 0);
        View shown = dialog.getWindow().getDecorView();
        assertEquals("Lari a sal", text(shown, R.id.txtMessage));
        assertEquals("(Delmas 33)", text(shown, R.id.txtLocation));
        assertEquals(View.GONE, shown.findViewById(R.id.linAudio).getVisibility());
        ImageView image = shown.findViewById(R.id.imgData);
        // comes only if Glide got imageBaseUrl + media from the server
        AppHost.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        dialog.findViewById(R.id.txtClose).performClick();
        assertFalse(dialog.isShowing());
        String[] places = {"(18.5, -72.3)", "(18.6, -72.4)", "no location"};
        // Rows 1 to 3 show the coordinates in parentheses when the address is empty or the
        // placeholder, and "no location" when the coordinates are empty too.
        for (int i = 0; i < places.length; i++) {
            assertEquals(places[i], text(tap(list, i + 1).getWindow().getDecorView(), R.id.txtLocation));
        }
        mine.findViewById(R.id.imgBack).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void backOfficeStatusesShowTheirLabelAndColour() {
        // Opened with no alerts, so the only contents of the list are what showAlerts supplies.
        ListView list = open(home(), 0);
        // addalert makes all alerts "1": the back office's statuses come in a reply
        for (String[] s : new String[][]{{"2", "Apwouve", "#f7b809"}, {"3", "Rezoud", "#32c206"}, {"0", "Rejte", "#c90404"}}) {
            // Gson accepts the unquoted names here; each pass replaces the list with a single
            // report that carries only a status.
            mine.showAlerts(new Gson().fromJson("{data:[{status:" + s[0] + "}]}", ReportListResponse.class).getReports());
            // Passing a null convertView inflates a fresh row from the adapter, so the check does
            // not wait on ListView layout.
            TextView status = list.getAdapter().getView(0, null, list).findViewById(R.id.txtStatus);
            assertEquals(s[1], status.getText().toString());
            assertEquals(Color.parseColor(s[2]), status.getCurrentTextColor());
        }
    }

    @Test
    public void audioAlertPlaysPausesSeeksAndEnds() throws Exception {
        DashboardActivity home = home();
        // Two audio alerts. The first is given a 125 000 ms clip with a 500 ms preparation delay,
        // and the second throws IOException on load. Both are keyed by imageBaseUrl plus the
        // server's media name, the URL the dialog is expected to load.
        String media = post("AAAAGGZ0eXBNNEEg", "audio", "18.5", "-72.3", "Delmas 33");
        String lost = post("AAAAGGZ0eXBNNEEg", "audio", "18.5", "-72.3", "Delmas 33");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TelnoraApp.imageBaseUrl + media), new MediaInfo(125_000, 500));
        ShadowMediaPlayer.addException(DataSource.toDataSource(TelnoraApp.imageBaseUrl + lost), new java.io.IOException("gone"));
        ListView list = open(home, 2);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        MediaDialog failed = tap(list, 1); // a clip that cannot be loaded cannot be played
        main.idleFor(Duration.ofSeconds(1));
        assertFalse(failed.playButton.isEnabled());
        assertEquals("0 : 00", failed.durationText.getText().toString());
        failed.dismiss();

        MediaDialog dialog = tap(list, 0);
        assertEquals(View.GONE, dialog.findViewById(R.id.imgData).getVisibility());
        assertFalse(dialog.playButton.isEnabled()); // the dialog is up while the clip loads
        // After the 500 ms preparation the button enables, and 125 000 ms reads as 2 : 05
        // (minutes, then zero-padded seconds).
        main.idleFor(Duration.ofMillis(500));
        assertTrue(dialog.playButton.isEnabled());
        assertEquals("2 : 05", dialog.durationText.getText().toString());

        dialog.playButton.performClick();
        assertEquals(R.drawable.ic_pause_black_24dp, icon(dialog));
        // Progress is a percentage of the duration: 30 000 of 125 000 ms gives 24.
        main.idleFor(Duration.ofSeconds(30));
        assertEquals(24, dialog.seekBar.getProgress());
        assertEquals("0 : 31", dialog.durationText.getText().toString());

        // Setting progress to 50 alone does not seek; the touch-down dispatch plus idling makes
        // the dialog seek to 50% of 125 000 ms, which is 62 500.
        dialog.seekBar.setProgress(50);
        dialog.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        main.idle();
        assertEquals(62_500, dialog.mediaPlayer.getCurrentPosition());

        dialog.playButton.performClick();
        assertFalse(dialog.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(dialog));
        dialog.playButton.performClick();
        // Resuming from 62.5 s and running 70 s passes the 125 s end, so completion puts the play
        // icon back.
        main.idleFor(Duration.ofSeconds(70));
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(dialog));
        dialog.findViewById(R.id.txtClose).performClick();
        // Closing the dialog releases the player, leaving the shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(dialog.mediaPlayer).getState());
    }
}
