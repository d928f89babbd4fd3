/*
 * Covers the sign-up screen: navigation between login and sign-up, the order of the form checks, a
 * successful sign-up read back from the server, and a rejected duplicate email. Each test starts
 * the stub server and a fresh login screen, and openSignup reaches the form through the login
 * screen's link. leaves asserts both where an activity went and that it finished. Because
 * getNextStartedActivity removes the intent it returns, leaves can be called only once per
 * navigation.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.ProfileRequest;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    StubServer server;
    MainActivity login;

    @Before
    public void start() throws Exception {
        server = AppHost.start();
        login = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the intent it checked, so the caller can build the next activity from it.
     */
    static Intent leaves(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    SignupActivity openSignup() {
        login.findViewById(R.id.txtSignup).performClick();
        return Robolectric.buildActivity(SignupActivity.class, leaves(login, SignupActivity.class)).setup().get();
    }

    /**
     * Fills every field with a valid value, so a test can change just one field to reach a single
     * check.
     */
    static void fill(SignupActivity s, String email) {
        s.fullNameField.setText("Ana Pierre");
        s.mobileField.setText("37000000");
        s.emailField.setText(email);
        s.passwordField.setText("secret");
        s.confirmPasswordField.setText("secret");
        s.addressField.setText("Rue 5");
    }

    @Test
    public void linksAndBackJoinLoginAndSignup() {
        SignupActivity signup = openSignup();
        signup.findViewById(R.id.txtLogin).performClick();
        leaves(signup, MainActivity.class);

        // Built with no intent, so the back behaviour does not depend on having arrived from the
        // login screen.
        SignupActivity again = Robolectric.buildActivity(SignupActivity.class).setup().get();
        again.onBackPressed();
        leaves(again, MainActivity.class);
    }

    @Test
    public void checksRunInOrderWithTheirToasts() {
        // Each click fails on the first empty or invalid field. For example, the first click sees
        // an empty name; once the name is set, the next click stops on the empty mobile number.
        // The 4-digit mobile passes, so the mobile check here only tests for empty, and the
        // confirmation field reuses the password's empty message.
        SignupActivity s = openSignup();
        // each click shows the toast of the first failing check; then that field is filled in
        Object[][] steps = {
                {s.fullNameField, "Ana", "Please Enter Your Name"},
                {s.mobileField, "3700", "Please Enter Mobile Number"},
                {s.emailField, "ana.example.ht", "Please Enter E-mail Address"},
                {s.emailField, "ana@example.ht", "Fòma imel la pa bon! Tanpri korije epi eseye ankò"},
                {s.passwordField, "secret", "Please Enter Password"},
                {s.confirmPasswordField, "secreT", "Please Enter Password"},
                {s.confirmPasswordField, "secret", "Modpas yo pa koresponn"},
                {s.addressField, "Rue 5", "Please Enter Address"},
        };
        for (Object[] step : steps) {
            s.findViewById(R.id.btnSignup).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            ((MaterialEditText) step[0]).setText((String) step[1]);
        }
        // Eight failing clicks start nothing; the loop fills the address last and never clicks
        // again.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void signupSendsCommuneAndTokenAndOpensTheDashboard() throws Exception {
        SignupActivity s = openSignup();
        // nanoTime makes the email unique on each run, so the server does not report it as already
        // registered.
        String email = "new" + System.nanoTime() + "@Mail.Komin-2.ht"; // a subdomain, capitals, a digit, a hyphen
        fill(s, email);
        // Slashes, an ampersand, a question mark and a hash in the name and address must reach the
        // server and come back unchanged.
        s.fullNameField.setText("Ana/Pierre & Fis?");
        s.addressField.setText("Ri 5 #2 / Delmas");
        s.communeSpinner.setSelection(3);
        // Idling lets the spinner's selection reach its listener before the click reads the
        // commune; index 3 comes back from the server as Pétion-Ville.
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(R.id.btnSignup).performClick();

        // Sign-up is asynchronous; peek waits without consuming the intent that leaves checks
        // next.
        AppHost.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        leaves(s, DashboardActivity.class);
        String id = AppHost.prefs().getString(TelnoraApp.userIdKey, "");
        assertFalse(id.isEmpty());
        assertEquals("Ana/Pierre & Fis?", AppHost.prefs().getString(TelnoraApp.userNameKey, null));
        // A new user has no image, and the image key is stored as an empty string rather than left
        // out.
        assertEquals("", AppHost.prefs().getString(TelnoraApp.userImageKey, null));
        assertFalse(TelnoraApp.gcmToken.isEmpty());
        // The server must hold the same push token the app keeps in TelnoraApp.gcmToken.
        assertEquals(TelnoraApp.gcmToken, server.tokenOf(id));
        ProfileRequest profile = ApiClient.getRetrofit().create(ApiService.class)
                .fetchProfile(new ProfileRequest(id)).execute().body();
        assertEquals("Pétion-Ville", profile.getProfiles().get(0).getCom1());
        assertEquals(email, profile.getProfiles().get(0).getEmail());
        assertEquals("Ri 5 #2 / Delmas", profile.getProfiles().get(0).getAddress());
    }

    @Test
    public void registeredEmailShowsTheServersMessage() {
        SignupActivity s = openSignup();
        // newUser registers the email first and returns it, so this sign-up hits the server's
        // duplicate check.
        fill(s, AppHost.newUser("Lina Dor"));
        s.findViewById(R.id.btnSignup).performClick();

        AppHost.waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        Button button = s.findViewById(R.id.btnSignup);
        // A failed request marks the button with a leading ✗ and leaves it enabled, so the user
        // can retry.
        assertTrue(button.getText().toString().startsWith("✗"));
        assertTrue(button.isEnabled());
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
