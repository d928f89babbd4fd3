/*
 * Click handler that dismisses the MessageDialog it was built with; it only calls dismiss and
 * keeps no other state.
 */
package com.telnora.users;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MessageDialog dialog;

    DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
