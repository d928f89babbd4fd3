/*
 * Click handler that dismisses the AnswerDialog it was built with; it is attached to that dialog's
 * close text view.
 */
package com.telnora.users;

import android.view.View;

class AnswerDialogCloseListener implements View.OnClickListener {
    final AnswerDialog dialog;

    AnswerDialogCloseListener(AnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
