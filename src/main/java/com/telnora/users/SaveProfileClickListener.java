/*
 * Drives the profile editor's update button as a two-step toggle on the activity's readyToSave
 * flag: the first tap unlocks the editable fields and relabels the button, and a later tap checks
 * phone and password and sends the profile to the activity's presenter. It reads and writes the
 * activity's fields directly, so all of them must be set before any tap.
 */
package com.telnora.users;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telnora.users.util.TelnoraApp;

class SaveProfileClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    SaveProfileClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While readyToSave is true the fields are still locked. Setting it to false and
        // relabelling the button sends the next click to the save branch.
        if (activity.readyToSave) {
            activity.mobileField.setFocusable(true);
            activity.mobileField.setEnabled(true);
            activity.addressField.setEnabled(true);
            activity.emailField.setEnabled(true);
            activity.passwordField.setEnabled(true);
            activity.commune1Spinner.setEnabled(true);
            activity.commune2Spinner.setEnabled(true);
            activity.commune3Spinner.setEnabled(true);
            activity.updateButton.setText("Anrejistre");
            activity.readyToSave = false;
        } else {
            // Values are trimmed, so a field holding only spaces counts as empty in the checks
            // below.
            String phone = activity.mobileField.getText().toString().trim();
            String newAddress = activity.addressField.getText().toString().trim();
            String email = activity.emailField.getText().toString().trim();
            String password = activity.passwordField.getText().toString().trim();
            // The progress dialog is shown before validation, and each failing branch dismisses it
            // again after its toast.
            activity.progressDialog.show();
            String errorMessage;
            if (TextUtils.isEmpty(phone)) {
                errorMessage = "Please Enter Phone Number";
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            } else if (!TextUtils.isEmpty(password)) {
                // Only phone and password are checked; the five draft commune values, address and
                // email go to the presenter as they are.
                String userId = activity.preferences.getString(TelnoraApp.userIdKey, "");
                activity.profilePresenter.updateProfile(userId, phone, password, activity.draftCommune1, activity.draftCommune2, activity.draftCommune3, activity.draftCommune4, activity.draftCommune5, newAddress, email);
            } else {
                errorMessage = "Please Enter Password";
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            }

        }
    }
}
