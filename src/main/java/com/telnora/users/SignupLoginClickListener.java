/*
 * Opens MainActivity and finishes the signup screen, so back from there does not return to signup.
 */
package com.telnora.users;

import android.content.Intent;
import android.view.View;

class SignupLoginClickListener implements View.OnClickListener {
    final SignupActivity signupActivity;
    SignupLoginClickListener(SignupActivity activity) {
        signupActivity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(signupActivity, MainActivity.class);
        signupActivity.startActivity(intent);
        signupActivity.finish();
    }
}
