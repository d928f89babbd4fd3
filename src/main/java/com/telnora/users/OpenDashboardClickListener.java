/*
 * Starts the dashboard screen from the profile editor and then finishes the editor, so the editor
 * leaves the back stack.
 */
package com.telnora.users;

import android.content.Intent;
import android.view.View;

class OpenDashboardClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    OpenDashboardClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, DashboardActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
