/*
 * Lists the stored user's alerts. onCreate reads the user id from the app's private preferences
 * and passes it to an AlertDetailPresenter that holds this activity as its AlertDetailView. The
 * list is filled when showAlerts is called back with report items.
 */
package com.telnora.users;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnora.users.adapter.MessageListAdapter;
import com.telnora.users.model.StringConsumer;
import com.telnora.users.network.ReportItem;
import com.telnora.users.presenter.AlertDetailPresenter;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.AlertDetailView;

import java.util.ArrayList;

public class MesAlertActivity extends AppCompatActivity implements AlertDetailView {

    private TextView titleText;

    private ListView alertList;
    Typeface typeface;
    private ImageView backButton;


    StringConsumer presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mes_alert);
        backButton= findViewById(R.id.imgBack);
        titleText = findViewById(R.id.txtTitle);
        alertList= findViewById(R.id.lstAvisAlert);
        presenter=new AlertDetailPresenter(this);
        // The font is loaded from the asset file once and kept in a field; only the title uses it
        // here.
        typeface=Typeface.createFromAsset(getAssets(),"proximareg.otf");
        titleText.setTypeface(typeface);
        backButton.setOnClickListener(new MesAlertCloseListener(this));
        // With no stored id, the empty string is passed to the presenter as is.
        SharedPreferences prefs=getSharedPreferences(TelnoraApp.keyPrefix,MODE_PRIVATE);
        String userId=prefs.getString(TelnoraApp.userIdKey,"");
        presenter.accept(userId);
    }

    @Override
    public void showAlerts(ArrayList<ReportItem> reportList) {
        // Each call installs a new adapter that replaces any earlier one, so the list shows only
        // the latest reportList rather than appending to it.
        MessageListAdapter adapter=new MessageListAdapter(this,this,reportList);
        alertList.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
    }
}
