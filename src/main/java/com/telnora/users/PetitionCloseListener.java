/*
 * Click handler that finishes the MarieServicePetion activity it holds, so that screen closes when
 * its close control is tapped.
 */
package com.telnora.users;

import android.view.View;

class PetitionCloseListener implements View.OnClickListener {
    final MarieServicePetion activity;

    PetitionCloseListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //Close the window
        activity.finish();
    }
}
