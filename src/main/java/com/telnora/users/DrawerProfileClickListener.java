package com.telnora.users;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerProfileClickListener implements View.OnClickListener {

    final DashboardActivity dashboard;

    DrawerProfileClickListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Opens profile editing and finishes the dashboard, so Back from the editor does not
        // return to this instance.
        Intent intent = new Intent(dashboard, EditProfileActivity.class);
        dashboard.startActivity(intent);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // This runs before finish so the drawer call reaches a live activity.
        drawer.closeDrawer(Gravity.START);
        dashboard.finish();
    }
}
