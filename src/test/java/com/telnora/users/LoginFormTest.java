/*
 * Tests the login screen's field checks, the password reset request and the handling of the push
 * token against the stub server. Each test starts with a fresh server and login screen, and clears
 * TelnoraApp.gcmToken first so that a token seen later was fetched during that test. click fills
 * both fields, presses login and returns the latest toast. The reset test captures standard
 * output, where the reset mail shows up, to read back its four-digit code.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telnora.users.firebase.MyFirebaseMessagingService;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {

    StubServer server;
    MainActivity login;

    @Before
    public void start() throws Exception {
        server = AppHost.start();
        // Cleared before the login screen is built, so the token test can see that building it
        // fetches the token.
        TelnoraApp.gcmToken = "";
        login = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    String click(String email, String password) {
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static String installToken() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    @Test
    public void emptyFieldsPromptAndLeaveTheButtonNormal() {
        String label = login.loginButton.getText().toString();
        // Whitespace-only input counts as empty: three spaces fail the email check, and a space
        // plus a tab fail the password check. The email check runs first.
        assertEquals("Please Enter E-mail Address", click("", "pass"));
        assertEquals("Please Enter E-mail Address", click("   ", "pass"));
        assertEquals("Please Enter Password", click("a@example.ht", " \t"));
        // No request was sent, so the button keeps its state and label, and nothing is started.
        assertTrue(login.loginButton.isEnabled());
        assertEquals(label, login.loginButton.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetMakesTheMailedCodeThePassword() {
        // nanoTime keeps the address unique, so the seeded user is new on each run.
        String email = "rose" + System.nanoTime() + "@Mail.Komin-2.ht"; // a domain with a subdomain, capitals, a digit, a hyphen
        server.seed("{users:[{email:'" + email + "',password:pass,fullname:'Rose Pyè'}]}");
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // System.out is swapped for a buffer before the click and restored in finally, so a failed
        // wait never leaves output redirected for later tests.
        System.setOut(new PrintStream(mail, true));
        try {
            login.emailField.setText(email);
            login.findViewById(R.id.reset_btn).performClick();
            AppHost.waitFor(() -> "Modpas ou a risèt! Tanpri verifye imel ou.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // MULTILINE lets $ match at a line end, so the four digits must end the mail's line. The
        // address is quoted because its dots and hyphen are regex characters.
        Matcher code = Pattern.compile("to " + Pattern.quote(email) + " .*password is (\\d{4})$", Pattern.MULTILINE)
                .matcher(mail.toString());
        // The captured output becomes the failure message if no code is found.
        assertTrue(mail.toString(), code.find());

        // Logging in with the code as the password must reach the dashboard, which shows that the
        // reset replaced the password.
        click(email, code.group(1));
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetRefusesBadFormUnknownEmailAndNetworkError() {
        // An address without @ is rejected with a toast on the spot, with no wait.
        login.emailField.setText("ana.example.ht");
        login.findViewById(R.id.reset_btn).performClick();
        assertEquals("Fòma imel la pa bon! Tanpri korije epi eseye ankò", ShadowToast.getTextOfLatestToast());

        login.emailField.setText("nobody@example.ht");
        login.findViewById(R.id.reset_btn).performClick();
        // An unknown address gets the server's warning toast.
        AppHost.waitFor(() -> "Warning!! 0".equals(ShadowToast.getTextOfLatestToast()));

        String api = TelnoraApp.apiUrl;
        // An API path that does not exist makes the request fail, and the toast names the Volley
        // error class. apiUrl is static and shared by later tests, so finally puts it back.
        TelnoraApp.apiUrl = TelnoraApp.baseUrl + "gone/";
        try {
            login.findViewById(R.id.reset_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("error :com.android.volley."));
        } finally {
            TelnoraApp.apiUrl = api;
        }
    }

    @Test
    public void loginScreenFetchesTheTokenAndLoginSendsIt() {
        // Building the login screen in start already fetched the token.
        assertEquals(installToken(), TelnoraApp.gcmToken);
        assertFalse(TelnoraApp.gcmToken.isEmpty());

        click(AppHost.newUser("Tobi Jan"), "pass");
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        String id = AppHost.prefs().getString(TelnoraApp.userIdKey, "");
        // The login request sends the token, which the server stores against the user's id.
        assertEquals(TelnoraApp.gcmToken, server.tokenOf(id));
    }

    @Test
    public void newTokenIsFetchedAgainWithoutAServiceStart() {
        TelnoraApp.gcmToken = "";
        // onNewToken is called on a created service. After the main looper runs what it posted,
        // gcmToken must equal the installation token fetched from FirebaseInstanceId.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("refreshed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(installToken(), TelnoraApp.gcmToken);
        // Android 8 and later refuse to start a service from the background
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
