/*
 * Tests the alert screen: the problem sheet, the GPS switch, the media permission flow, the
 * camera, gallery and voice attachments, the field checks before sending, and what the server
 * stores. Each test logs a user in, grants fine location and builds the screen through a
 * controller kept for pause and resume. The helpers act both as the user and as the device: they
 * set providers and last-known fixes, return camera and gallery results, and write the recorder's
 * file themselves. storedAlert reads the sent alert back from the server to check its fields and
 * media.
 */
package com.telnora.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.location.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.*;
import com.telnora.users.util.TelnoraApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MakeAlertTest {

    /**
     * Permissions the media button asks for, in this order, which the permission test compares
     * with the recorded request.
     */
    static String[] MEDIA = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    ActivityController<MakeAlertActivity> screen;
    MakeAlertActivity alert;

    @Before
    public void start() throws Exception {
        AppHost.start();
        MainActivity login = AppHost.logIn("Rose Pierre");
        shadowOf(login.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        screen = Robolectric.buildActivity(MakeAlertActivity.class).setup();
        alert = screen.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pickProblem(int position) {
        // Opens the problem sheet. The idle lets the list build its rows before the row at
        // position is clicked.
        alert.findViewById(R.id.btnAddProblem).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lstData);
        idle();
        shadowOf(list).performItemClick(position);
    }

    /**
     * Turns both providers on or off, and when a provider is named also stores a last-known fix
     * for it, which is where the switch's reading comes from.
     */
    void location(boolean on, String provider, double lat, double lng) {
        ShadowLocationManager manager = shadowOf(alert.getSystemService(LocationManager.class));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        if (provider == null) return;
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        manager.setLastKnownLocation(provider, fix);
    }

    /** Media button (permissions held), then that option. */
    void option(int position) {
        // Granting first makes the button skip the request and show the choices list directly: 0
        // camera, 1 gallery, 2 voice.
        shadowOf(alert.getApplication()).grantPermissions(MEDIA);
        alert.findViewById(R.id.btnMedia).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        idle();
        shadowOf(options).performItemClick(position);
    }

    void camera() {
        option(0);
        // The 40x30 size comes back as "40x30" from the decoded JPEG, so the picture is expected
        // to be sent at its own size.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Intent capture = shadowOf(alert).getNextStartedActivity();
        // The camera result carries the bitmap in the "data" extra.
        shadowOf(alert).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /** Voice option, record, the recorder's file (host's part), stop. */
    Dialog recordVoice(byte[] sound) throws Exception {
        option(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.start_record).performClick();
        shows(dialog, "Anrejistreman. Peze bouton an pou w fini", R.drawable.btn_stop);
        // The test writes the file the recorder would have produced, and these bytes must come
        // back in encodedData when the recording is kept.
        Files.write(new File(alert.audioPath).toPath(), sound);
        dialog.findViewById(R.id.start_record).performClick();
        shows(dialog, "Tande li", R.drawable.btn_play);
        return dialog;
    }

    static void shows(Dialog dialog, String status, int icon) {
        assertEquals(status, ((TextView) dialog.findViewById(R.id.heading)).getText().toString());
        // Compares the drawable resource that the button's background was created from.
        assertEquals(icon, shadowOf(dialog.findViewById(R.id.start_record).getBackground()).getCreatedFromResId());
    }

    String sentPicture() throws Exception {
        assertEquals("image", alert.mediaType);
        // encodedData is a data URI; decode strips everything up to the first comma and decodes
        // the rest with the MIME decoder, which skips line breaks.
        assertTrue(alert.encodedData.startsWith("data:image/jpeg;base64,"));
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(decode(alert.encodedData)));
        return sent.getWidth() + "x" + sent.getHeight();
    }

    static byte[] decode(String data) {
        return Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
    }

    void send() {
        alert.findViewById(R.id.txtInforme).performClick();
    }

    /** The user's alert in getalert (status "1", media kept): these fields. */
    String storedAlert(String... keys) throws Exception {
        String id = AppHost.prefs().getString(TelnoraApp.userIdKey, "");
        String json = new String(fetch(TelnoraApp.apiUrl + "getalert/" + id), "UTF-8");
        JsonObject reply = new Gson().fromJson(json, JsonObject.class);
        Map<String, String> stored = new Gson().fromJson(reply.getAsJsonArray("data").get(0), Map.class);
        assertEquals("1", stored.get("status"));
        assertArrayEquals(decode(alert.encodedData), fetch(TelnoraApp.baseUrl + "Admin/images/" + stored.get("media")));
        String values = "";
        for (String key : keys) values += stored.get(key) + "|";
        return values;
    }

    static byte[] fetch(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    @Test
    public void problemSheetListsElevenTypes() {
        // Position 6 is expected to fill the field with "Pil fatra" and to close the sheet.
        pickProblem(6);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(11, ((ListView) sheet.findViewById(R.id.lstData)).getAdapter().getCount());
        assertEquals("Pil fatra", alert.problemField.getText().toString());
        assertFalse(sheet.isShowing());

        alert.findViewById(R.id.btnAddProblem).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bt_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void gpsSwitchReadsLocationOrShowsGpsDialog() {
        location(false, null, 0, 0);
        // With both providers off, the switch shows the GPS prompt instead of reading a place.
        alert.gpsSwitch.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", message.getText().toString());

        // Clicks come in pairs so that each read starts from the switch's earlier state. The GPS
        // fix is read first, then the network fix.
        alert.gpsSwitch.performClick();
        location(true, LocationManager.GPS_PROVIDER, 19.1, -72.7);
        alert.gpsSwitch.performClick();
        assertEquals("19.1 -72.7", alert.latitude + " " + alert.longitude);

        alert.gpsSwitch.performClick();
        location(true, LocationManager.NETWORK_PROVIDER, 18.5, -72.3);
        alert.gpsSwitch.performClick();
        assertEquals("18.5 -72.3", alert.latitude + " " + alert.longitude);
        ShadowLocationManager manager = shadowOf(alert.getSystemService(LocationManager.class));
        screen.pause(); // the screen listens for places only while it shows
        assertTrue(manager.getLocationUpdateListeners().isEmpty());
        screen.resume();
        // Resuming registers a listener again.
        assertFalse(manager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mediaButtonAsksPermissionsThenOffersChoices() {
        alert.findViewById(R.id.btnMedia).performClick();
        var asked = shadowOf(alert).getLastRequestedPermission();
        assertArrayEquals(MEDIA, asked.requestedPermissions);
        // Request code 1000 with -1 (denied) for all three gives the refusal toast.
        alert.onRequestPermissionsResult(1000, MEDIA, new int[]{-1, -1, -1});
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());

        // With a rationale to show, the press brings up an explanation dialog whose positive
        // button asks again, so a new request is recorded.
        shadowOf(alert.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA[0], true);
        alert.findViewById(R.id.btnMedia).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(asked, shadowOf(alert).getLastRequestedPermission());

        shadowOf(alert.getApplication()).grantPermissions(MEDIA);
        // All three granted gives the granted toast and then the list of four choices.
        alert.onRequestPermissionsResult(1000, MEDIA, new int[]{0, 0, 0});
        assertEquals("Permissions granted.", ShadowToast.getTextOfLatestToast());
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        idle();
        String items = "";
        for (int i = 0; i < 4; i++) items += options.getAdapter().getItem(i) + "|";
        assertEquals("Fè Foto a|Pran Foto a nan Galri|Anrejistre Yon Vwa|Anile|", items);
    }

    @Test
    public void cameraAndGalleryPicturesBecomeJpegBase64() throws Exception {
        camera();
        assertEquals("40x30", sentPicture());

        // turnedPicture supplies a picture expected back as 300x500, and the content URI serves
        // its bytes to the screen as a gallery would.
        File file = AppHost.turnedPicture(alert.getCacheDir());
        byte[] picture = Files.readAllBytes(file.toPath());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(alert.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        option(1);
        Intent pick = shadowOf(alert).getNextStartedActivity();
        shadowOf(alert).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("300x500", sentPicture());
    }

    @Test
    public void voiceDialogRecordsPlaysKeepsOrDiscards() throws Exception {
        Dialog dialog = recordVoice(new byte[]{1, 2, 3});
        DataSource file = DataSource.toDataSource(alert.audioPath);
        // Media info of 1000 ms lets the player be prepared. Playing then stopping returns the
        // dialog to its listen state, and select keeps the recorded bytes as encodedData.
        ShadowMediaPlayer.addMediaInfo(file, new ShadowMediaPlayer.MediaInfo(1000, 0));
        dialog.findViewById(R.id.start_record).performClick();
        shows(dialog, "L ap jwe", R.drawable.btn_stop);
        dialog.findViewById(R.id.start_record).performClick();
        shows(dialog, "Tande li", R.drawable.btn_play);
        dialog.findViewById(R.id.select_action).performClick();
        assertArrayEquals(new byte[]{1, 2, 3}, decode(alert.encodedData));

        dialog = recordVoice(new byte[]{4, 5});
        // Cancel deletes the recorded file.
        dialog.findViewById(R.id.cancel_action).performClick();
        assertFalse(new File(alert.audioPath).exists());
    }

    @Test
    public void sendChecksFieldsInOrderThenPosts() throws Exception {
        // Each round sends with one field still missing, expects the toast for that field, then
        // fills it. The toasts therefore show that the checks run in the order description,
        // address, attachment, problem.
        String[] toasts = {"Please Add Some Description", "Please Add Some Address",
                "Please Attach Audio or Image", "Please Select Problem"};
        Runnable[] fills = {() -> alert.descriptionField.setText("Fatra nan kanal"),
                () -> alert.locationField.setText("Ri Lamartinière"),
                () -> camera(), () -> pickProblem(6)};
        for (int i = 0; i < 4; i++) {
            send();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        send();
        // With all four set, send posts the alert, and the screen finishes once the reply comes
        // back.
        AppHost.waitFor(alert::isFinishing);
        assertEquals("Alert Added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Pil fatra|Fatra nan kanal|Ri Lamartinière|image|",
                storedAlert("title", "description", "address", "mediatype"));
    }

    @Test
    public void withGpsAnEmptyAddressIsSentUndefined() throws Exception {
        // With a GPS fix the address may stay empty: its toast never appears, and it is stored as
        // "emplacement non defini" together with the fix's coordinates and the audio media type.
        location(true, LocationManager.NETWORK_PROVIDER, 18.5, -72.3);
        alert.gpsSwitch.performClick();
        alert.descriptionField.setText("Dife");
        send();
        assertEquals("Please Attach Audio or Image", ShadowToast.getTextOfLatestToast());
        recordVoice(new byte[]{7, 8, 9}).findViewById(R.id.select_action).performClick();
        pickProblem(4);
        send();
        AppHost.waitFor(alert::isFinishing);
        assertEquals("emplacement non defini|18.5|-72.3|audio|", storedAlert("address", "lat", "lng", "mediatype"));
    }

    @Test
    public void refusedAlertHidesHudAndStays() {
        // With user id "0" the alert is expected to be refused, so the screen is built again to
        // pick up that id.
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "0").commit();
        alert = Robolectric.buildActivity(MakeAlertActivity.class).setup().get();
        alert.descriptionField.setText("Kidnapin");
        alert.locationField.setText("Delmas 33");
        camera();
        pickProblem(3);
        send();
        // The progress dialog shows while the request runs, hides once the refusal arrives, and
        // the screen stays open.
        assertTrue(alert.progressDialog.isShowing());
        AppHost.waitFor(() -> !alert.progressDialog.isShowing());
        assertFalse(alert.isFinishing());
    }
}
