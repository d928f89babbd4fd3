/*
 * Drives the guide screens under Robolectric. The test logs a user in, builds the dashboard from
 * the intent that login started, and opens the drawer's nav_menu2 entry. It then taps each town
 * button and checks which guide screen that tap starts. readAll is the shared check for every
 * guide: it verifies the title, opens and closes each numbered card's answer dialog, and checks
 * that both the header back image and the system back finish the screen. Two guides are built
 * directly, without going through the dashboard.
 */
package com.telnora.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * Advances the main looper in 30 steps of 20 ms (600 ms of simulated time), calling
     * computeScroll after each step so the drawer's scroller moves along with the clock instead of
     * staying where it started.
     */
    static void idle(DrawerLayout drawer) {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** Taps every card of the guide: each opens its own non-empty text, closed by the dialog's close. */
    static void readAll(Activity guide, String title, int cards) throws Exception {
        guide.getPackageManager().getActivityInfo(guide.getComponentName(), 0); // the manifest declares it
        assertEquals(title, ((TextView) guide.findViewById(R.id.txtTitle)).getText().toString());
        Set<String> texts = new HashSet<>();
        for (int i = 1; i <= cards; i++) {
            // Card ids are resolved by name, cardQuestion1 through cardQuestion<cards>, so the
            // count passed in must match the layout's numbering.
            guide.findViewById(guide.getResources().getIdentifier("cardQuestion" + i, "id", guide.getPackageName())).performClick();
            // Each click must show an AnswerDialog, and getLatestDialog returns the most recent
            // one, so every pass checks the dialog that its own click opened.
            AnswerDialog dialog = (AnswerDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            String text = ((TextView) dialog.findViewById(R.id.txtAnswer)).getText().toString();
            assertFalse(text.trim().isEmpty());
            // Set.add returns false on a repeat, so two cards with the same answer text fail with
            // a message naming the screen and card, for example "MarieServicePetion card 4".
            assertTrue(guide.getClass().getSimpleName() + " card " + i, texts.add(text));
            dialog.findViewById(R.id.txt_fermer).performClick();
            assertFalse(dialog.isShowing());
        }
        // Back is checked twice: first the header image on this instance, then the system back on
        // a fresh instance, because this one is already finishing.
        guide.findViewById(R.id.imgBack).performClick();
        assertTrue(guide.isFinishing());
        Activity again = Robolectric.buildActivity(guide.getClass()).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void everyGuideCardOpensItsOwnAnswer() throws Exception {
        AppHost.start();
        MainActivity login = AppHost.logIn("Mari Lwiz");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        drawer.openDrawer(Gravity.START);
        idle(drawer);
        // The NavigationView's first child is the RecyclerView that holds its menu rows; only rows
        // already bound are among its children, which is why the drawer is opened and idled first.
        RecyclerView items = (RecyclerView) nav.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            // Header and divider rows are other view types, hence the instanceof check before
            // reading the menu item id.
            if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == R.id.nav_menu2) {
                v.performClick();
            }
        }
        idle(drawer);

        // The arrays run in parallel: index t pairs a town button with the screen it must start,
        // that screen's card count and its title. For example, t = 1 taps R.id.second and expects
        // MarieServicePetion with 10 cards.
        int[] towns = {R.id.txt_delmas, R.id.second};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] guides = new Class[]{MarieServiceActivity.class, MarieServicePetion.class};
        int[] cards = {7, 10};
        String[] titles = {"Sèvis Meri Dèlma", "Sèvis Meri Petyonvil"};
        for (int t = 0; t < towns.length; t++) {
            dashboard.findViewById(towns[t]).performClick();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // The check is by class name, so a wrong target fails here rather than later inside
            // readAll.
            assertEquals(guides[t].getName(), next.getComponent().getClassName());
            readAll(Robolectric.buildActivity(guides[t], next).setup().get(), titles[t], cards[t]);
        }
        // Nothing in the app starts these two: they are opened directly.
        readAll(Robolectric.buildActivity(MarieServicePort.class).setup().get(), "Sèvis Meri Pòtoprens", 10);
        readAll(Robolectric.buildActivity(QuestionActivity.class).setup().get(), "Services de la mairie", 4);
    }
}
