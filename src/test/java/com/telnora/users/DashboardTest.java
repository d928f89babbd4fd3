/*
 * Robolectric tests of DashboardActivity opened after a real login against the stub server. They
 * cover the drawer header's name and picture, each menu item's fragment, title, checked item and
 * web page, back navigation, the call and map permission flows, and logout both accepted and
 * refused. The helpers open the drawer and click rows inside the navigation view's RecyclerView,
 * letting the slide settle by idling the looper and calling computeScroll. Each test registers its
 * own user, so tests share no profile data.
 */
package com.telnora.users;

import static android.Manifest.permission.*;
import static android.view.Gravity.START;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.telnora.users.network.ApiClient;
import com.telnora.users.ui.*;
import com.telnora.users.util.TelnoraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.*;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the drawer shows all its items
public class DashboardTest {

    /**
     * Reassigned by open, which some tests call twice to restart the screen.
     */
    DashboardActivity dashboard;
    DrawerLayout drawer;
    NavigationView nav;

    @Before
    public void host() throws Exception {
        AppHost.start();
    }

    /**
     * Logs in with an existing email and password pass, then opens the dashboard from exactly the
     * intent the login started.
     */
    void login(String email) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.emailField.setText(email);
        login.passwordField.setText("pass");
        login.loginButton.performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        open(shadowOf(login).getNextStartedActivity());
    }

    /**
     * A null intent is a cold start with no login extras, so the screen runs on what the stored
     * preferences hold.
     */
    void open(Intent intent) {
        dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        drawer = dashboard.findViewById(R.id.drawer_layout);
        nav = dashboard.findViewById(R.id.nav_view);
    }

    /** Runs the main looper and lets the drawer's slide settle (it settles when drawn). */
    void idle() {
        // 30 rounds of 20 ms give the drawer 600 ms of looper time; computeScroll advances its
        // slide, which drawing would otherwise do.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    void openDrawer() {
        // START is the leading side, the left one in left-to-right layouts.
        drawer.openDrawer(START);
        idle();
        assertTrue(drawer.isDrawerOpen(START));
    }

    void choose(int id) {
        openDrawer();
        // The menu rows live in a RecyclerView, the navigation view's first child; only laid-out
        // rows are found, which is why the configured screen is tall.
        RecyclerView list = (RecyclerView) nav.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Headers and separators are other view types; comparing the item id clicks only the
            // wanted row.
            if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == id) {
                v.performClick();
            }
        }
        idle();
        // Any choice must also close the drawer.
        assertFalse(drawer.isDrawerOpen(START));
    }

    String next() {
        // Consumes the next started intent, so each call sees a new one; with none started it
        // throws NullPointerException.
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    Fragment shown() {
        // The fragment placed in content_frame, where menu choices are shown.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The host answers the permission request the app made. */
    void answer(String permission, boolean granted) {
        // Idling first lets the request posted by the click be made.
        idle();
        assertEquals(permission, AppHost.answer(dashboard, shadowOf(dashboard).getNextStartedActivity(), granted));
        // Idling afterwards lets the activity act on the answer.
        idle();
    }

    /** The back end holds a picture for the user (as from an earlier profile upload). */
    static void givePicture(String email) throws Exception {
        // Takes the numeric id from the raw login reply with a regex; without a match, replaceAll
        // returns the whole line unchanged.
        String id = new Scanner(new URL(TelnoraApp.apiUrl + "login/" + email + "/pass/").openStream())
                .nextLine().replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
        // Posts a form like the app's profile upload, with the image as base64 text whose padding
        // is URL-encoded.
        URLConnection post = new URL(TelnoraApp.apiUrl + "services.php?profile_upload").openConnection();
        // Writing a body with doOutput set makes the connection send a POST.
        post.setDoOutput(true);
        post.getOutputStream().write(("id=" + id + "&image=iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII%3D").getBytes());
        // Reading the reply sends the request; the reply must report success 1.
        assertTrue(new Scanner(post.getInputStream()).nextLine().contains("\"success\":1"));
    }

    @Test
    public void drawerHeaderShowsUserAndOpensProfileEditing() throws Exception {
        String email = AppHost.newUser("Ana Pierre");
        givePicture(email);
        login(email);
        View header = nav.getHeaderView(0);
        assertEquals("Ana Pierre", ((TextView) header.findViewById(R.id.txtName)).getText().toString());
        ImageView picture = header.findViewById(R.id.profile_image);
        // The picture arrives asynchronously from the server, so the test waits for a bitmap.
        AppHost.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

        openDrawer();
        // The edit link starts EditProfileActivity, closes the drawer and finishes the dashboard.
        header.findViewById(R.id.edit_profile).performClick();
        idle();
        assertEquals(EditProfileActivity.class.getName(), next());
        assertFalse(drawer.isDrawerOpen(START));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void menuItemsShowTheirScreens() {
        login(AppHost.newUser("Rose Anne"));
        // no picture on the server: the placeholder stays
        ImageView picture = nav.getHeaderView(0).findViewById(R.id.profile_image);
        // getCreatedFromResId shows the drawable is still the profile placeholder resource.
        assertEquals(R.drawable.profile, shadowOf(picture.getDrawable()).getCreatedFromResId());
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // items, screens, titles and urls are parallel arrays read at the same index; Home comes
        // last, so the loop ends where it began.
        int[] items = {R.id.nav_menu2, R.id.nav_menu3, R.id.nav_menu4, R.id.nav_menu5, R.id.nav_menu6,
                R.id.nav_menu7, R.id.nav_menu8, R.id.nav_menu9, R.id.nav_menu1};
        Class<?>[] screens = {MeriFragment.class, HelpFragment.class, ActivityFragment.class, MapFragment.class,
                EvaluationFragment.class, CovidFragment.class, AboutFragment.class, CallFragment.class, HomeFragment.class};
        String[] titles = {"Meri", "T-Check", "Aktivite", "Navigasyon", "Evalyasyon Kovid", "Kat Kovid",
                "Konsènan Commu-Note'm", "Konsènan Nova Studio", dashboard.getString(R.string.app_name)};
        // urls[0] is null because Meri has no web page; only indexes 1 to 5 are web screens.
        String[] urls = {null, "https://ticheck.org/",
                "https://novastudio.example/telnora/activity/preview.php?theme=1&view=calendar&icons=T&cid=0",
                "https://www.google.com/maps", "https://zoomsante.xyz/", "https://chis.sisnu.net:8444/covid19/#"};
        for (int i = 0; i < items.length; i++) {
            choose(items[i]);
            assertEquals(screens[i], shown().getClass());
            assertEquals(titles[i], toolbar.getTitle().toString());
            assertEquals(items[i], nav.getCheckedItem().getItemId());
            // Skips Meri at 0 and the screens past the end of urls.
            if (i > 0 && i < urls.length) {
                // The map, at index 3, uses its own web view id.
                WebView web = shown().getView().findViewById(i == 3 ? R.id.webView : R.id.help_webview);
                assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
                // JavaScript must be enabled in every web screen.
                assertTrue(web.getSettings().getJavaScriptEnabled());
                if (i != 3) { // the map's client only hides its progress bar
                    // -2 is WebViewClient's host-lookup error; the client must toast the
                    // description exactly as given.
                    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline " + i, urls[i]);
                    assertEquals("offline " + i, ShadowToast.getTextOfLatestToast());
                }
            }
        }
        // Meri's two entries each start their own activity.
        choose(R.id.nav_menu2);
        dashboard.findViewById(R.id.txt_delmas).performClick();
        assertEquals(MarieServiceActivity.class.getName(), next());
        dashboard.findViewById(R.id.second).performClick();
        assertEquals(MarieServicePetion.class.getName(), next());
    }

    @Test
    public void backReturnsHomeThenLeaves() {
        // Back from the About screen returns Home and rechecks its item; a second back, on Home,
        // finishes.
        login(AppHost.newUser("Lui Jozef"));
        assertTrue(shown() instanceof HomeFragment);
        choose(R.id.nav_menu8);
        dashboard.onBackPressed();
        idle();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(R.id.nav_menu1, nav.getCheckedItem().getItemId());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());

        open(null); // the same user at a fresh start: Home, nothing chosen yet
        // Even with nothing chosen yet, back on Home leaves at once.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void callTextPlacesTheCallOnceCallPhoneIsGranted() {
        login(AppHost.newUser("Pol Andre"));
        choose(R.id.nav_menu9);
        View call = dashboard.findViewById(R.id.txt_call);
        // No rationale flag: the request goes straight to the system, and the user denies it.
        call.performClick();
        answer(CALL_PHONE, false);
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
        // Denied, so no call is started.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // With the rationale flag set, the tap first shows an explaining dialog whose positive
        // button makes the request.
        shadowOf(dashboard.getPackageManager()).setShouldShowRequestPermissionRationale(CALL_PHONE, true);
        call.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Granting starts the call right away.
        answer(CALL_PHONE, true);
        assertEquals("Permissions granted.", ShadowToast.getTextOfLatestToast());
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15550100100", dial.getDataString());

        // Already held: a toast, and the call starts with no request.
        call.performClick();
        assertEquals("Permissions already granted", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CALL, shadowOf(dashboard).getNextStartedActivity().getAction());
    }

    @Test
    public void mapAnswersThePagesGeolocationPromptWithTheGrant() {
        login(AppHost.newUser("Sem Lui"));
        choose(R.id.nav_menu5);
        WebView web = dashboard.findViewById(R.id.webView);
        // The page's chrome client is called directly, as a page asking for location would.
        WebChromeClient page = shadowOf(web).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // Each prompt for a.ht makes a request; it is denied, then granted, and each callback gets
        // that answer.
        for (boolean granted : new boolean[]{false, true}) {
            page.onGeolocationPermissionsShowPrompt("https://a.ht", (o, allow, retain) -> answers.add(o + " " + allow));
            answer(ACCESS_FINE_LOCATION, granted);
        }
        // The permission is now held, so b.ht is allowed at once without any answer.
        page.onGeolocationPermissionsShowPrompt("https://b.ht", (o, allow, retain) -> answers.add(o + " " + allow));
        // Revoked with the rationale flag set, c.ht is refused at once.
        shadowOf(dashboard.getApplication()).denyPermissions(ACCESS_FINE_LOCATION);
        shadowOf(dashboard.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        page.onGeolocationPermissionsShowPrompt("https://c.ht", (o, allow, retain) -> answers.add(o + " " + allow));
        // One callback per prompt, in prompt order.
        assertEquals(Arrays.asList("https://a.ht false", "https://a.ht true", "https://b.ht true", "https://c.ht false"), answers);
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        login(AppHost.newUser("Mari Klod"));
        choose(R.id.nav_menu_logout);
        // The progress dialog shown while logging out; it must be gone afterwards.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next());
        // Success stores an empty user id rather than removing the key.
        assertEquals("", AppHost.prefs().getString(TelnoraApp.userIdKey, null));
        assertFalse(progress.isShowing());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void refusedLogoutKeepsTheSession() {
        AppHost.prefs().edit().putString(TelnoraApp.userIdKey, "0").commit(); // no such user on the server
        open(null);
        choose(R.id.nav_menu_logout);
        // Refusal changes nothing visible, so the test waits until the OkHttp dispatcher behind
        // Retrofit has no running calls.
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        AppHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // Then the reply's main-thread callback runs.
        idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Refused: the progress dialog stays up, the id stays 0, and no screen opens.
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals("0", AppHost.prefs().getString(TelnoraApp.userIdKey, null));
        assertFalse(dashboard.isFinishing());
    }
}
