/*
 * Runs five presenters while AppHost.offline keeps the server unreachable, each with an anonymous
 * view that records the callback it received as a phrase in the shared set told. The wait sits
 * inside the offline block so that every request fails before the network comes back. told is a
 * TreeSet, so the final string lists the phrases alphabetically whatever order the failures arrive
 * in. The expected set shows the callback each presenter uses on failure; for SettingsPresenter
 * that is onAlertsEmpty, not hideLoading.
 */
package com.telnora.users;

import static org.junit.Assert.assertEquals;

import com.telnora.users.network.NotificationItem;
import com.telnora.users.network.ProfileData;
import com.telnora.users.network.SignupData;
import com.telnora.users.presenter.*;
import com.telnora.users.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkFailureTest {

    /**
     * Duplicate phrases collapse, so the count of 5 means five distinct outcomes.
     */
    final Set<String> told = new TreeSet<>();

    @Test
    public void presentersTellTheirScreenWhenTheServerCannotBeReached() throws Exception {
        AppHost.start();
        AppHost.offline(() -> {
            new ProfilePresenter(new ProfileView() {
                public void onProfileLoaded(ArrayList<ProfileData> p) { told.add("profile loaded"); }
                public void onProfileSaved() { told.add("profile saved"); }
                public void onProfileSaveComplete() { told.add("profile saved"); }
                public void onProfileError() { told.add("profile failed"); }
            }).updateProfile("1", "", "Ana", "ana@example.ht", "Delmas", "3700", "Delmas", "", "", "");
            new RegistrationPresenter(new RegistrationView() {
                public void onSignupSuccess(SignupData d) { told.add("signed up"); }
                public void onSignupError(String message) { told.add("signup failed"); }
            }).accept("Ana", "ana@example.ht", "pass", "3700", "Delmas", "Delmas 33");
            new ReportPresenter(new ReportView() {
                public void resetSelection() { told.add("notice not read"); }
                public void markSelectedRead() { told.add("notice read"); }
            }).handle("1", "1");
            new SettingsPresenter(new AlertListView() {
                public void showAlertDialog(ArrayList<NotificationItem> ns) { told.add("questions"); }
                public void onAlertsEmpty() { told.add("no questions"); }
                public void onAlertAnswered() { told.add("answered"); }
                public void hideLoading() { told.add("answer failed"); }
            }).accept("1");
            new SignUpPresenter(new SignUpView() {
                public void onError() { told.add("alert failed"); }
                public void onSuccess() { told.add("alert sent"); }
            }).accept("1", "18.5", "-72.3", "Dife", "Lari a", "Delmas", "2026-12-01", "image", "AAAA");
            // Returns only when all five presenters have reported; until then the block, and so
            // the offline state, stays in place.
            AppHost.waitFor(() -> told.size() == 5);
        });
        assertEquals("[alert failed, no questions, notice not read, profile failed, signup failed]", told.toString());
    }
}
