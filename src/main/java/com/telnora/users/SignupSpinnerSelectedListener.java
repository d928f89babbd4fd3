/*
 * Copies the spinner's chosen position from communes into signupActivity.commune, so the spinner
 * must list communes in the same order.
 */
package com.telnora.users;

import android.view.View;
import android.widget.AdapterView;

class SignupSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final SignupActivity signupActivity;

    SignupSpinnerSelectedListener(SignupActivity activity) {
        this.signupActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        signupActivity.commune = signupActivity.communes.get(position);
    }

    /**
     * When nothing is selected, the previous commune value is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
