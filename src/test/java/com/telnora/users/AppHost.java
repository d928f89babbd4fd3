/*
 * Static helpers shared by the Robolectric tests: start brings up the stub backend once per JVM,
 * newUser seeds accounts with unique emails on it, and logIn drives MainActivity's form against
 * it. waitFor is how tests let asynchronous replies land, pumping the main looper while real time
 * passes. The server and the user counter are static, so accounts pile up across tests; offline
 * swaps the server out and back in on the same port.
 */
package com.telnora.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.squareup.picasso.PicassoProvider;
import com.telnora.users.util.TelnoraApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper playing the host's part: the stub backend on the port the build points the app at,
 * the manifest's content provider, and the main looper while replies arrive.
 */
final class AppHost {

    /**
     * One instance per JVM, created by the first start; the same instance serves every test class
     * until offline replaces it.
     */
    private static StubServer server;
    private static final AtomicInteger users = new AtomicInteger();

    static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("stub.port"), null);
        }
        // Registered on every call, not only the first, because Robolectric builds a new
        // application for each test while the server object persists.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.telnora.users.com.squareup.picasso");
        return server;
    }

    /** Runs the step with the backend down, as with no network; then it is up again, empty. */
    static synchronized void offline(Runnable step) throws IOException {
        // The port is reused so the app's configured URLs still reach the restarted server.
        int port = server.port();
        server.stop();
        try {
            step.run();
        } finally {
            // Restarting in finally means a step that throws still leaves a server for later
            // tests.
            server = StubServer.start(port, null);
        }
    }

    /** Registers a new user on the server and returns his email; his password is "pass". */
    static String newUser(String fullName) {
        String email = "user" + users.incrementAndGet() + "@example.ht";
        // The name is spliced into the JSON unescaped, so it must contain no double quote or
        // backslash.
        server.seed("{\"users\":[{\"email\":\"" + email + "\",\"password\":\"pass\",\"fullname\":\""
                + fullName + "\",\"phone\":\"3700\",\"adress\":\"Delmas 33\",\"com1\":\"Delmas\"}]}");
        return email;
    }

    /** A new user logs in through the login form; returns the login screen once it has moved on. */
    static MainActivity logIn(String fullName) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.emailField.setText(newUser(fullName));
        login.passwordField.setText("pass");
        login.loginButton.performClick();
        // Peeking leaves the intent queued, so callers can still take it to open the next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** A 1000x600 JPEG in the folder, tagged as turned 90 degrees, as a phone's gallery holds it. */
    static File turnedPicture(File folder) throws IOException {
        File file = new File(folder, "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Tagged only after the output stream is closed, since saveAttributes rewrites the file in
        // place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        return file;
    }

    /** The host answers the permission request the activity started; returns the permission asked. */
    static String answer(Activity activity, Intent request, boolean granted) {
        // Only the first requested permission is read and answered, as a one-entry result.
        String permission = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0];
        // Granting on the application also makes later permission checks pass, not just this one
        // result.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(permission);
        // Replayed as the platform's permission activity would return it; 0 and -1 are
        // PERMISSION_GRANTED and PERMISSION_DENIED.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{granted ? 0 : -1}));
        return permission;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, because replies come from real network threads that advancing
        // looper time alone does not move.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs 10 ms of posted main-thread work, then sleeps 10 ms so background
            // threads get real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
