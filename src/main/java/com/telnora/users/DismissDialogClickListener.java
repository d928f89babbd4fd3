/*
 * Closes the dialog it was built with when tapped; onClick never uses the stored activity.
 */
package com.telnora.users;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final EditProfileActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(EditProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
