/*
 * Robolectric tests of EditProfileActivity reached as a user would: login, dashboard, drawer
 * header link. They check that the server profile fills a read-only form, that the update button
 * toggles editing, validates and saves, and that camera and gallery pictures are uploaded, shown,
 * remembered in preferences and kept on the server. A third test breaks each step (HTTP error,
 * unknown user, bare refusal, unreadable picture, refused save) and verifies nothing changes.
 * Helpers play the host: permission answers, the picker's result and a fake media store.
 */
package com.telnora.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telnora.users.network.ApiClient;
import com.telnora.users.util.TelnoraApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.URL;
import java.util.Scanner;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * The editor under test, replaced by every open.
     */
    EditProfileActivity edit;

    @Before
    public void host() throws Exception {
        AppHost.start();
    }

    /** Logs in, opens the editor through the drawer header's link and waits for the profile. */
    void open(String email, String password) {
        // commit stores the empty id before the login form is built.
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "").commit(); // logged out
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Built from the login's intent; the drawer is then opened and its header link clicked, as
        // a user would.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.edit_profile).performClick();
        // The editor starts from the intent the header link queued.
        edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // progressDialog covers the profile fetch; once it is hidden, the fields are filled.
        AppHost.waitFor(() -> !edit.progressDialog.isShowing());
        // Lets posted work such as spinner selections run before the test reads the form.
        idle();
    }

    static void idle() {
        // Runs 100 ms of posted main-thread work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Phone|address|email|password|the five spinners' choices. */
    String shown() {
        // Blank spinner entries print as nothing, so a user with one commune ends in Delmas||||.
        String s = edit.mobileField.getText() + "|" + edit.addressField.getText() + "|" + edit.emailField.getText()
                + "|" + edit.passwordField.getText();
        for (int id : new int[]{R.id.txtCo1, R.id.txtCo2, R.id.txtCo3, R.id.txtCo4, R.id.txtCo5}) {
            s += "|" + ((Spinner) edit.findViewById(id)).getSelectedItem();
        }
        return s;
    }

    /**
     * Only phone and password are typed; the other fields keep whatever the test set.
     */
    void save(String phone, String password) {
        edit.mobileField.setText(phone);
        edit.passwordField.setText(password);
        edit.updateButton.performClick();
    }

    String dashboardNext() {
        // Consumes the next started intent, throwing NullPointerException if there is none.
        return shadowOf(edit).getNextStartedActivity().getComponent().getClassName();
    }

    /** The dialog's choice; the host answers the permission request with that code, if one is made. */
    void choose(int option, int code, Boolean granted) {
        // upload_profile opens a choice dialog, and picking an option must close it.
        edit.findViewById(R.id.upload_profile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertFalse(dialog.isShowing());
        // null means the permission is already held, so no request is expected.
        if (granted == null) return;
        // The request code is the app's: 100 for the camera, 102 for the gallery.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(code, request.requestCode);
        AppHost.answer(edit, request.intent, granted);
    }

    /** The picker the app started (with that request code) returns this result; then the upload's reply. */
    void picked(int code, Intent result) {
        // The picker has its own code: 101 for the camera, 103 for the gallery.
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The upload HUD is up right after the result, showing the upload started.
        assertTrue(edit.progressHud.isShowing());
        AppHost.waitFor(() -> !edit.progressHud.isShowing());
    }

    static Intent photo() {
        // A 40x30 bitmap in the data extra, the way a camera returns a thumbnail; the tests expect
        // it shown at the same size.
        return new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
    }

    String shownPicture() {
        // Throws ClassCastException if the view still holds a drawable that is not a bitmap.
        Bitmap b = ((BitmapDrawable) edit.profileImage.getDrawable()).getBitmap();
        return b.getWidth() + "x" + b.getHeight();
    }

    /** The host's media store: the picked picture's file path, or no row if null. */
    static void mediaStore(File file) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            // Every query, whatever the URI, gets one row holding the path; MatrixCursor needs one
            // value per column, so only a single requested column works.
            public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(columns);
                if (file != null) c.addRow(new Object[]{file.getPath()});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Test
    public void serverProfileIsShownUnlockedValidatedAndSaved() {
        String email = AppHost.newUser("Ana Jozef");
        open(email, "pass");
        // The loading dialog was really shown, not merely never opened.
        assertTrue(ShadowDialog.getShownDialogs().contains(edit.progressDialog));
        TextView name = edit.findViewById(R.id.edName);
        assertEquals("Ana Jozef", name.getText().toString());
        // From newUser's seed: phone 3700, address Delmas 33, password pass, first commune Delmas.
        assertEquals("3700|Delmas 33|" + email + "|pass|Delmas||||", shown());
        // Opened read-only: fields and spinners stay disabled until the update button is pressed.
        assertFalse(edit.mobileField.isEnabled() || edit.emailField.isEnabled() || name.isEnabled()
                || edit.commune1Spinner.isEnabled() || edit.commune2Spinner.isEnabled() || edit.commune3Spinner.isEnabled());
        // commune2 has one more entry than commune1, and its first entry is blank.
        assertEquals(6, edit.commune1Spinner.getCount());
        assertEquals(7, edit.commune2Spinner.getCount());
        assertEquals("", edit.commune2Spinner.getItemAtPosition(0));

        // The first press unlocks editing and relabels the button.
        edit.updateButton.performClick();
        assertEquals("Anrejistre", edit.updateButton.getText().toString());
        assertTrue(edit.mobileField.isEnabled() && edit.passwordField.isEnabled() && edit.commune1Spinner.isEnabled());
        // A phone of one space is refused, so whitespace does not count as a number.
        save(" ", "nouvo");
        assertEquals("Please Enter Phone Number", ShadowToast.getTextOfLatestToast());
        save("3800", "");
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        // Failed validation never shows the saving dialog.
        assertFalse(edit.progressDialog.isShowing());
        // Positions 4, 2 and 6 read back after reopening as Tabarre, Delmas and
        // Croix-des-Bouquets.
        edit.commune1Spinner.setSelection(4);
        edit.commune2Spinner.setSelection(2);
        ((Spinner) edit.findViewById(R.id.txtCo5)).setSelection(6);
        // Lets the spinners' selection events be delivered before saving.
        idle();
        save("3800", "nouvo");
        // Saving shows progressDialog until the server replies.
        AppHost.waitFor(() -> !edit.progressDialog.isShowing());
        // After success the button reads as saved, and pressing it again re-enters editing.
        assertEquals("Anrejistreman an fèt", edit.updateButton.getText().toString());
        assertEquals("Profile Successfully Updated", ShadowToast.getTextOfLatestToast());
        edit.updateButton.performClick();
        assertEquals("Anrejistre", edit.updateButton.getText().toString());
        assertTrue(edit.mobileField.isEnabled());
        // Back returns to the dashboard and finishes the editor.
        edit.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), dashboardNext());
        assertTrue(edit.isFinishing());

        // Logging in with the new password proves it was saved; the form shows what the server
        // stored.
        open(email, "nouvo");
        assertEquals("3800|Delmas 33|" + email + "|nouvo|Tabarre|Delmas|||Croix-des-Bouquets", shown());
        // The back arrow behaves like back.
        edit.findViewById(R.id.imgBack).performClick();
        assertEquals(DashboardActivity.class.getName(), dashboardNext());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cameraAndGalleryPicturesAreUploadedShownAndStored() throws Exception {
        String email = AppHost.newUser("Pol Jan");
        open(email, "pass");
        // Denied: no camera is started, otherwise the next choose would find code 101 instead of
        // 100.
        choose(R.id.ll_camera, 100, false);
        assertEquals("Denied", ShadowToast.getTextOfLatestToast());
        choose(R.id.ll_camera, 100, true);
        // Granted: the camera starts under 101 and its photo is uploaded.
        picked(101, photo());
        assertEquals("Profile picture updated", ShadowToast.getTextOfLatestToast());
        assertEquals("40x30", shownPicture());
        // The image name from the server's reply is kept in preferences.
        String first = AppHost.prefs().getString(TelnoraApp.userImageKey, "");
        assertTrue(first.endsWith(".jpg"));

        // The gallery's picture is the 1000x600 JPEG tagged as turned, served by the fake media
        // store.
        mediaStore(AppHost.turnedPicture(edit.getCacheDir()));
        choose(R.id.ll_gallery, 102, false);
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        choose(R.id.ll_gallery, 102, true);
        picked(103, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Shown as 300x500: the EXIF turn makes 1000x600 into 600x1000, which is then halved.
        assertEquals("300x500", shownPicture());
        String name = AppHost.prefs().getString(TelnoraApp.userImageKey, "");
        // A new upload gets a new name.
        assertNotEquals(first, name);
        // The server's copy has the same turned and scaled size as the shown picture.
        Bitmap stored = BitmapFactory.decodeStream(new URL(TelnoraApp.imageBaseUrl + name).openStream());
        assertEquals("300x500", stored.getWidth() + "x" + stored.getHeight());
        // The login reply now carries the new name, so the profile record was updated.
        String login = new Scanner(new URL(TelnoraApp.apiUrl + "login/" + email + "/pass/").openStream()).nextLine();
        assertTrue(login.contains("\"image\":\"" + name + "\""));
        open(email, "pass"); // Picasso loads the stored picture
        AppHost.waitFor(() -> edit.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals("300x500", shownPicture());
    }

    @Test
    public void failedAndRefusedUploadsAndSaveLeaveTheProfileAsItWas() throws Exception {
        // taken belongs to another user and is used later to make the server refuse the save.
        String taken = AppHost.newUser("Jak Pyè"), email = AppHost.newUser("Mari Lis");
        open(email, "pass");
        // Granting up front means choose expects no permission request.
        shadowOf(edit.getApplication()).grantPermissions("android.permission.CAMERA");
        String api = TelnoraApp.apiUrl;
        // Restored in finally so later requests reach the working API.
        TelnoraApp.apiUrl = TelnoraApp.baseUrl + "Nowhere/"; // the upload gets an HTTP error
        try {
            choose(R.id.ll_camera, 0, null);
            picked(101, photo());
        } finally {
            TelnoraApp.apiUrl = api;
        }
        // The error toast starts with the Volley error's class name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error :com.android.volley."));
        // Kept so the real id can be restored before the save part.
        String id = AppHost.prefs().getString(TelnoraApp.userIdKey, "");
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "0").commit(); // the server knows no such user
        choose(R.id.ll_camera, 0, null);
        picked(101, photo());
        // Unknown user: the photo is not shown and the stored image name stays empty.
        assertEquals("Unknown user", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals("", AppHost.prefs().getString(TelnoraApp.userImageKey, null));
        // Shown by hand so the listener's hiding of the HUD can be checked.
        edit.progressHud.show();
        // A reply of 0 becomes a warning toast with the reply appended.
        new ProfileImageUploadListener(edit).onResponse(new String("0")); // the server's bare refusal, as read off the network
        assertEquals("Warning!! 0", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.progressHud.isShowing());
        mediaStore(null); // a picked picture that the store no longer has
        shadowOf(edit.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The permission is held, so the gallery opens straight away.
        choose(R.id.ll_gallery, 0, null);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Returned directly rather than through picked, because no upload should follow.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals("Image could not be read", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.progressHud.isShowing()); // nothing uploaded, not even the last photo

        // The real id is restored so the save reaches this user's record.
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, id).commit();
        // Unlocks editing.
        edit.updateButton.performClick();
        edit.emailField.setText(taken); // the server refuses another user's email
        save("3999", "pass");
        // Refusal shows nothing on screen, so the test waits until OkHttp's dispatcher has no
        // running calls.
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        AppHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
        assertEquals("Anrejistre", edit.updateButton.getText().toString());
        // The refused save leaves the button unchanged and the dialog up.
        assertTrue(edit.progressDialog.isShowing());
        open(email, "pass");
        // Reopened, the profile is exactly as seeded; the phone 3999 was not stored.
        assertEquals("3700|Delmas 33|" + email + "|pass|Delmas||||", shown());
    }
}
