/*
 * Robolectric tests of AvisAlertActivity, the notice list opened from Home's card, run against the
 * stub server. Each test seeds notices for a fresh user, opens the list and waits for the loading
 * HUD to close before reading rows. They cover the row fields and new badge, a failed load, and
 * tapping an unread notice: its HTML message, one open at a time, and the read flag stored on the
 * server.
 */
package com.telnora.users;

import static com.telnora.users.MesAlertTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.*;

import com.telnora.users.util.TelnoraApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AvisAlertTest {

    StubServer server;
    AvisAlertActivity avis;
    String user;

    @Before
    public void host() throws Exception {
        server = AppHost.start();
    }

    /** Seeds notices (isread flags; picture: an alert's media) for a new user, opens them from Home. */
    ListView notices(String... isRead) throws Exception {
        // home, userId, post and PNG are MesAlertTest's statics; the value post returns goes into
        // every notice's image field.
        DashboardActivity home = home();
        user = userId();
        String image = post(PNG, "image", "", "", "");
        String seed = "";
        for (String flag : isRead) {
            // Relaxed JSON with unquoted keys and single quotes; each notice starts with a comma,
            // which substring(1) removes once, so flags "0","1" give an unread then a read notice.
            seed += ",{userid:'" + user + "',deptname:DGI,type:Avi,date:'2026-12-01',title:Taks,isread:'" + flag
                    + "',image:'" + image + "',description:'Peye <b>CFPB</b> <a href=\"http://dgi.ht\">la</a>'}";
        }
        server.seed("{notices:[" + seed.substring(1) + "]}");
        return open(home);
    }

    /** Returns once the HUD goes. */
    ListView open(DashboardActivity home) {
        // The card only queues an intent; Robolectric does not launch it, so the activity is built
        // from it here.
        home.findViewById(R.id.cardAvis).performClick();
        avis = Robolectric.buildActivity(AvisAlertActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Taken right after setup, so it is the dialog shown while the list loads.
        Dialog hud = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !hud.isShowing());
        return avis.findViewById(R.id.lstAvisAlert);
    }

    static int badge(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.imgNew).getVisibility();
    }

    String onServer(int row) throws Exception {
        // Reads isread from the server through the API client, so the check covers what was
        // stored, not what the screen shows.
        return api.getAlerts(TelnoraApp.apiUrl + "getalertavis/" + user).execute().body().getData().get(row).getIsRead();
    }

    @Test
    public void noticesShowWithPictureAndNewBadge() throws Exception {
        ListView list = notices("0", "1");
        assertEquals("Alèt Resevwa", text(avis.getWindow().getDecorView(), R.id.txtTitle).trim());
        View row = list.getChildAt(0);
        assertEquals("DGI Avi 2026-12-01 Taks", text(row, R.id.txtAdmin) + " " + text(row, R.id.txtType)
                + " " + text(row, R.id.txtDate) + " " + text(row, R.id.txtTitle));
        assertEquals(View.VISIBLE, badge(list, 0));
        assertEquals(View.GONE, badge(list, 1));
        // comes only if Glide got imageBaseUrl + image from the server
        AppHost.waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);
        avis.findViewById(R.id.imgBack).performClick();
        assertTrue(avis.isFinishing());
    }

    @Test
    public void loadFailureShowsFailedAndTheHudGoes() {
        DashboardActivity home = home();
        // apiUrl is a shared static; it is restored in finally so later tests reach the stub
        // server again.
        String api = TelnoraApp.apiUrl;
        TelnoraApp.apiUrl = "http://127.0.0.1:1/Api/"; // nothing answers there
        try {
            open(home);
            assertEquals(" Failed ", ShadowToast.getTextOfLatestToast());
        } finally {
            TelnoraApp.apiUrl = api;
        }
    }

    @Test
    public void tappingAnUnreadNoticeShowsItAndMarksItReadUnlessRefused() throws Exception {
        ListView list = notices("0", "0");
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.txtMessage);
        // Tags are stripped from the shown text, which is 12 characters long, and the anchor
        // becomes a URLSpan within that range.
        assertEquals("Peye CFPB la", message.getText().toString());
        assertEquals("http://dgi.ht", ((Spanned) message.getText()).getSpans(0, 12, URLSpan.class)[0].getURL());
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);

        list.getChildAt(1).performClick(); // while the first is pending: nothing opens
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The badge drops only once the mark-read reply arrives, hence the wait.
        AppHost.waitFor(() -> badge(list, 0) == View.GONE);
        assertEquals(View.VISIBLE, badge(list, 1));
        assertEquals("1", onServer(0));
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());

        // the stored id isn't the owner (signed out elsewhere): refused, the badge stays, taps are free
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "").commit();
        // The id was written with commit, so it is stored synchronously before this tap.
        list.getChildAt(1).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // Taps repeat: they are ignored while the refused request is pending, then one opens a new
        // dialog, which ends the wait.
        AppHost.waitFor(() -> {
            list.getChildAt(1).performClick();
            return ShadowDialog.getLatestDialog() != first;
        });
        assertEquals(View.VISIBLE, badge(list, 1));
        // The server kept 0 for the second notice.
        assertEquals("0", onServer(1));
    }
}
