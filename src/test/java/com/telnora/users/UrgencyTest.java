/*
 * Walks the emergency screen through the whole CALL_PHONE permission flow and then checks that
 * every card dials its own number. A first tap is denied. A tap with the rationale flag set shows
 * a dialog, which is first dismissed and then accepted. After the grant, each card starts an
 * ACTION_CALL intent. answer stands in for the system's reply to the permission request and checks
 * the app's toast. urgency is the shared activity both methods act on.
 */
package com.telnora.users;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UrgencyTest {

    UrgencyActivity urgency;

    /** The host answers the CALL_PHONE request the app made. */
    void answer(boolean granted) {
        shadowOf(Looper.getMainLooper()).idle();
        // The permission request goes out as a started activity with request code 1000.
        assertEquals(1000, shadowOf(urgency).getNextStartedActivityForResult().requestCode);
        // AppHost.answer delivers the result and returns the permission that was asked for, which
        // must be CALL_PHONE alone.
        assertEquals(CALL_PHONE, AppHost.answer(urgency, shadowOf(urgency).getNextStartedActivity(), granted));
        assertEquals(granted ? "Permissions granted." : "Permissions denied.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(urgency).getNextStartedActivity()); // the tap that asked places no call
    }

    @Test
    public void everyCardDialsItsOwnNumberOnceCallPhoneIsGranted() throws Exception {
        AppHost.start();
        MainActivity login = AppHost.logIn("Jan Batis");
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.cardUrgence).performClick();
        urgency = Robolectric.buildActivity(UrgencyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        int[] cards = {R.id.cardCallCan, R.id.cardCallPnh, R.id.cardCallChr, R.id.cardCallDpc, R.id.cardCallEdh,
                R.id.cardCallDinepa, R.id.cardCallBes, R.id.cardCallPomp, R.id.cardCallCoro};

        urgency.findViewById(cards[0]).performClick();
        answer(false);

        // With the rationale flag set, the next tap shows an explanation dialog instead of
        // requesting at once.
        shadowOf(urgency.getPackageManager()).setShouldShowRequestPermissionRationale(CALL_PHONE, true);
        urgency.findViewById(cards[0]).performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rationale.isShowing());
        // Dismissing the explanation neither requests the permission nor places a call.
        assertNull(shadowOf(urgency).getNextStartedActivity());
        urgency.findViewById(cards[0]).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answer(true);

        Set<String> dialed = new HashSet<>();
        for (int card : cards) {
            ViewGroup view = urgency.findViewById(card);
            view.performClick();
            // Once the permission is granted, each tap reports that it already is and calls at
            // once.
            assertEquals("Permissions already granted", ShadowToast.getTextOfLatestToast());
            Intent call = shadowOf(urgency).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel", call.getData().getScheme());
            String label = ((TextView) view.getChildAt(0)).getText().toString();
            String number = call.getData().getSchemeSpecificPart().replaceAll("\\D", "");
            // The label's digits after the last colon and space must equal the dialed digits; for
            // example, "Name: 12 34" gives 1234.
            assertEquals(label, label.replaceAll(".*: ", "").replaceAll("\\D", ""), number);
            dialed.add(number);
        }
        // All nine numbers differ, so no two cards dial the same number.
        assertEquals(cards.length, dialed.size());

        urgency.findViewById(R.id.imgBack).performClick();
        assertTrue(urgency.isFinishing());
    }
}
