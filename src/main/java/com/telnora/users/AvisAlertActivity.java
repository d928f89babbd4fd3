/*
 * Shows a screen of received alerts. onCreate wires the list view to an AlertListAdapter, starts
 * an AlertsPresenter load and shows a spinner the user cannot cancel. The presenter reports back
 * through the AlertsLoadCallback methods. Each one dismisses the spinner, then either shows a
 * failure toast or publishes the alerts and refreshes the list.
 */
package com.telnora.users;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telnora.users.adapter.AlertListAdapter;
import com.telnora.users.network.AlertItem;
import com.telnora.users.presenter.AlertsPresenter;
import com.telnora.users.view.AlertsLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class AvisAlertActivity extends AppCompatActivity implements AlertsLoadCallback {
    private AlertListAdapter adapter;
    private ImageView backButton;
    private ListView listView;
    private AlertsPresenter fetcher;
    private KProgressHUD progressHud;
    private TextView titleView;

    @Override
    public void onAlertsFailed() {
        // The spinner cannot be cancelled, so dismissing it here is what frees the screen after a
        // failed load.
        progressHud.dismiss();
        Toast.makeText(getApplicationContext(), " Failed ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAlertsLoaded(ArrayList<AlertItem> alerts) {
        // Replaces the static DashboardActivity.dashboardItems list, which is state shared beyond
        // this activity, and then asks the adapter to redraw.
        DashboardActivity.dashboardItems = alerts;
        progressHud.dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avisalert);
        listView = findViewById(R.id.lstAvisAlert);
        titleView = findViewById(R.id.txtTitle);

        backButton = findViewById(R.id.imgBack);
        titleView.setText("Alèt Resevwa ");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "proximareg.otf");
        Typeface.createFromAsset(getAssets(), "proximabold.otf");
        titleView.setTypeface(typeface);
        backButton.setOnClickListener(new AvisAlertCloseListener(this));
        adapter = new AlertListAdapter(this, this);
        listView.setAdapter(adapter);
        // The presenter is given this activity, which implements AlertsLoadCallback, so the
        // activity can receive onAlertsLoaded or onAlertsFailed.
        fetcher = new AlertsPresenter(this, this);
        fetcher.run();
        progressHud = KProgressHUD.create(this);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setLabel("Please Wait");
        // The HUD is set up after the load has started. Making it non-cancellable keeps it on
        // screen until one of the callbacks dismisses it.
        progressHud.setCancellable(false);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        progressHud.show();
    }
}
