/*
 * Builds the home dashboard: four cards that open other screens, a badge counting unread items,
 * and a queue of alerts the user is asked to confirm as resolved. On creation it gives a
 * SettingsPresenter this fragment as its view plus the stored user id, and runs an AlertsPresenter
 * with this fragment as its load callback. Loaded items go into a static list on
 * DashboardActivity, which updateUnreadBadge counts. The titles, messages and ids lists form one
 * queue whose index 0 is the alert on screen. The answer listeners send ids.get(0), and
 * onAlertAnswered removes that entry before showing the next.
 */
package com.telnora.users.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.telnora.users.DashboardActivity;
import com.telnora.users.MakeAlertActivity;
import com.telnora.users.R;
import com.telnora.users.model.ResultCallback;
import com.telnora.users.model.VoidCallback;
import com.telnora.users.network.AlertItem;
import com.telnora.users.network.NotificationItem;
import com.telnora.users.presenter.AlertsPresenter;
import com.telnora.users.presenter.SettingsPresenter;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.util.LocationService;
import com.telnora.users.view.AlertListView;
import com.telnora.users.view.AlertsLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements AlertListView, AlertsLoadCallback {

    /**
     * Entry k of titles, messages and ids describes the same notification, so every add or remove
     * must touch all three lists in step.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> messages = new ArrayList<>();
    ArrayList<String> ids = new ArrayList<>();
    private CardView alertCard, maintainCard, avisCard, urgencyCard;
    private TextView unreadText;
    /**
     * Called with one argument, the user id in onCreateView, and with two, an alert id plus the
     * answer WI, NON or M PA KONNEN, from the dialog listeners.
     */
    ResultCallback alertRepository;
    /**
     * Four of the six answer listeners show this dialog, and onAlertAnswered dismisses it. It is
     * not cancelable, so it stays up until an answer is acknowledged.
     */
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    private KProgressHUD progressHud;
    /**
     * Null until onCreateView assigns it; AvisAlertClickListener ignores taps while it is null.
     */
    VoidCallback alertSource;

    @Override
    public void onResume() {
        // The badge is recounted on every return to this screen, so changes to the shared static
        // list made meanwhile are shown.
        updateUnreadBadge();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));

        urgencyCard = v.findViewById(R.id.cardUrgence);
        avisCard = v.findViewById(R.id.cardAvis);
        maintainCard = v.findViewById(R.id.cardMaintain);
        alertCard = v.findViewById(R.id.cardAlert);
        unreadText = v.findViewById(R.id.txtUnread);
        // Stays hidden until updateUnreadBadge finds at least one unread item.
        unreadText.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        prefs = getContext().getSharedPreferences(
                TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
        alertRepository = new SettingsPresenter(this);
        // When no user id has been saved, an empty string is sent.
        alertRepository.accept(prefs.getString(TelnoraApp.userIdKey, ""));
        // Create a ProgressHUD
        progressHud = KProgressHUD.create(getContext());
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setLabel("Please Wait");
        progressHud.setCancellable(false);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        // The HUD stays up until hideLoading or onAlertsLoaded dismisses it; it cannot be
        // cancelled by the user.
        progressHud.show();

        alertSource = new AlertsPresenter(this,getContext());
        alertSource.run();

        alertCard.setOnClickListener(new MakeAlertClickListener(this));
        maintainCard.setOnClickListener(new MesAlertClickListener(this));
        avisCard.setOnClickListener(new AvisAlertClickListener(this));
        urgencyCard.setOnClickListener(new UrgencyClickListener(this));

        return v;
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    /**
     * Handles the location request MakeAlertClickListener makes with code 1000: once either
     * location permission is granted, it repeats its provider check before opening
     * MakeAlertActivity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String permissions[], int[] grantResults) {
        // Because of the OR, granted becomes true if any entry is granted, so coarse location
        // alone is enough. Example: {DENIED, GRANTED} gives true. A cancelled request delivers an
        // empty array, which leaves granted false, and the method does nothing.
        switch (requestCode) {
            case 1000: {
                boolean granted = false;
                for (int result : grantResults) {
                    granted |= result == PackageManager.PERMISSION_GRANTED;
                }
                if (!granted) {
                    break;
                }
                LocationService locationService = new LocationService(getContext());
                locationService.stopUpdates(); // only its provider check is wanted here
                if(!locationService.isProviderEnabled()){
                    locationService.showGpsAlert();
                }else {
                    Intent intent = new Intent(getContext(), MakeAlertActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAlertsEmpty() {
    }

    @Override
    public void onAlertsLoaded(ArrayList<AlertItem> items) {
        // The list is kept in a static field so the badge count here and other screens read the
        // same items.
        DashboardActivity.dashboardItems = items;
        updateUnreadBadge();
        progressHud.dismiss();
    }

    @Override
    public void onAlertsFailed() {

    }

    /**
     * Appends the new notifications to the back of the queue, then shows a dialog for the front
     * entry with the first-dialog listeners.
     */
    @Override
    public void showAlertDialog(ArrayList<NotificationItem> ns) {
        if (ns.size() != 0) {
            for (int i = 0; i < ns.size(); i++) {
                titles.add(ns.get(i).getTitle());
                messages.add(ns.get(i).getDescription());
                ids.add(ns.get(i).getId());
            }
        }
        // This tests the queue rather than the incoming list, so an empty list still shows a
        // dialog while earlier entries remain unanswered.
        if (titles.size() != 0) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            // Plays the default notification sound once as the dialog appears.
            MediaPlayer mp = MediaPlayer.create(getContext(), notification);
            mp.setOnCompletionListener(MediaPlayer::release); // the sound lets its player go when done
            mp.start();
            alertDialog.setTitle("Bonjou! Èske alèt ou te fè a rezoud? Men alèt la:");
            alertDialog.setMessage(messages.get(0));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "WI", new AlertYesAnswerListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NON", new AlertNoAnswerListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "M PA KONNEN", new AlertUnknownNoProgressListener(this));
            alertDialog.show();
            // An AlertDialog's buttons exist only after show(), so the layout changes below must
            // come after it.
            Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button unknownButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            // The same params object is given to all three buttons, so each gets weight 10 and
            // they take equal shares of the row.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
            linearLayoutParams.weight = 10;
            yesButton.setLayoutParams(linearLayoutParams);
            noButton.setLayoutParams(linearLayoutParams);
            unknownButton.setLayoutParams(linearLayoutParams);
        }
    }

    @Override
    public void onAlertAnswered() {
        // Runs after an answer is accepted. It removes the answered front entry from all three
        // lists and, if more remain, shows the next one with the follow-up listeners. Example:
        // with ids [a, b], answering a leaves [b] and opens a dialog for b; answering b leaves an
        // empty queue and no dialog.
        progressDialog.dismiss();
        titles.remove(0);
        ids.remove(0);
        messages.remove(0);
        if (titles.size() != 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            // Follow-up dialogs use the notification's own title, while the first dialog uses a
            // fixed question.
            alertDialog.setTitle(titles.get(0));
            alertDialog.setMessage(messages.get(0));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "WI", new AlertYesPendingListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NON", new AlertNoPendingListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "M PA KONNEN", new AlertUnknownAnswerListener(this));
            alertDialog.show();
            Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button unknownButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
            linearLayoutParams.weight = 10;
            yesButton.setLayoutParams(linearLayoutParams);
            noButton.setLayoutParams(linearLayoutParams);
            unknownButton.setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * Counts items whose isRead value is the string "0". Example: values 0, 1, 0 give a badge of
     * 2. With no list yet, or zero unread items, the badge stays hidden.
     */
    public void updateUnreadBadge() {
        unreadText.setVisibility(View.GONE);
        if(DashboardActivity.dashboardItems == null) {
            return;
        }
        int unread = 0;
        for (int i = 0; i < DashboardActivity.dashboardItems.size(); i++) {
            if (DashboardActivity.dashboardItems.get(i).getIsRead().equals("0")) {
                unread++;
            }
        }
        if (unread > 0) {
            unreadText.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text; passing the int alone
            // to setText would be read as a string resource id.
            unreadText.setText("" + unread);
        }
    }
}
