/*
 * Starts the launcher activity in two states: with no stored user it shows the login form, and
 * with a stored id it goes straight to the dashboard, whose drawer header shows the stored name.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.navigation.NavigationView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void host() throws Exception {
        AppHost.start();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(login.getApplication() instanceof TelnoraApp);
        assertTrue(login.findViewById(R.id.edEmail) instanceof MaterialEditText);
        assertTrue(login.findViewById(R.id.edPassword) instanceof MaterialEditText);
        assertTrue(login.findViewById(R.id.btnLogin) instanceof LoadingButton);
        assertTrue(login.findViewById(R.id.txtSignup).isShown());
        assertTrue(login.findViewById(R.id.reset_btn).isShown());
    }

    @Test
    public void storedUserGoesStraightToTheDashboard() {
        // commit writes synchronously, so the values are in place before MainActivity reads them
        // during setup.
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "41")
                .putString(TelnoraApp.userNameKey, "Marie Jean").commit();

        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes, so back from the dashboard does not return to it.
        assertTrue(login.isFinishing());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.txtName);
        // The header name comes from userNameKey, with no call to the server.
        assertEquals("Marie Jean", name.getText().toString());
    }
}
