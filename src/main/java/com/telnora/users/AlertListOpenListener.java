/*
 * Opens the alert-type picker. A click hides the keyboard, then shows a bottom sheet that lists
 * activity.alertTypes. The sheet's close button is stored in activity.closeButton. Close taps and
 * row taps go to listeners that receive both this listener and the sheet instance.
 */
package com.telnora.users;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class AlertListOpenListener implements View.OnClickListener {
    final MakeAlertActivity activity;

    AlertListOpenListener(MakeAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        BottomSheetDialog bsd = new BottomSheetDialog(this.activity);
        View content = activity.getLayoutInflater().inflate(R.layout.fragment_alert_list, null);
        ListView lstData = content.findViewById(R.id.lstData);
        lstData.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, activity.alertTypes));
        activity.closeButton = content.findViewById(R.id.bt_close);
        activity.closeButton.setOnClickListener(new SheetCloseClickListener(this, bsd));
        bsd.setContentView(content);
        bsd.show();
        // The item listener is attached after show and gets the same sheet instance as the close
        // listener.
        lstData.setOnItemClickListener(new SheetItemClickListener(this, bsd));
    }
}
