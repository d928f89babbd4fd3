/*
 * Tests login from the login screen against the stub server. A seeded user must reach the
 * dashboard with his id, name and an empty image stored in prefs, and his name shown in the drawer
 * header. A wrong password must leave the screen open with nothing stored. submit fills both
 * fields and presses login, and since the reply arrives off the main thread, each test waits with
 * AppHost.waitFor before checking.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    MainActivity login;

    @Before
    public void start() throws Exception {
        AppHost.start();
        login = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void submit(String email, String password) {
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.loginButton.performClick();
    }

    @Test
    public void registeredUserLogsInAndReachesTheDashboard() throws Exception {
        // The password holds '/', '?', '#' and a space, which have special meaning in a URL, and
        // nanoTime keeps the email unique.
        String email = "lena" + System.nanoTime() + "@example.ht", password = "p/a?s#s w";
        // start is called again only to get the server and seed the user.
        AppHost.start().seed("{users:[{email:'" + email + "',password:'" + password + "',fullname:'Lena Paul'}]}");
        submit(email, password);

        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppHost.prefs().getString(TelnoraApp.userIdKey, "").isEmpty());
        assertEquals("Lena Paul", AppHost.prefs().getString(TelnoraApp.userNameKey, null));
        // A user without an image has an empty string stored, not a missing key.
        assertEquals("", AppHost.prefs().getString(TelnoraApp.userImageKey, null));

        // The dashboard, built from the intent that login started, shows the stored name in the
        // drawer header.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        assertEquals("Lena Paul", ((TextView) drawer.getHeaderView(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsLoginFailedAndStays() {
        String email = AppHost.newUser("Jak Mari");
        submit(email, "wrong");

        AppHost.waitFor(() -> "Login Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.loginButton.isEnabled());
        // The failed attempt leaves the button enabled with its label starting with ✗, and no user
        // id stored.
        assertTrue(login.loginButton.getText().toString().startsWith("✗"));
        assertEquals("", AppHost.prefs().getString(TelnoraApp.userIdKey, ""));
    }
}
