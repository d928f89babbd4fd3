/*
 * Moves from MainActivity to SignupActivity when the attached view is clicked.
 */
package com.telnora.users;

import android.content.Intent;
import android.view.View;

class MainToSignupListener implements View.OnClickListener {
    final MainActivity activity;

    MainToSignupListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SignupActivity.class);
        this.activity.startActivity(intent);
        // Finishing MainActivity removes it from the back stack, so pressing Back on the sign-up
        // screen does not return here.
        this.activity.finish();
    }
}
