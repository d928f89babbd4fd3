/*
 * Handles M PA KONNEN on a follow-up alert dialog: it shows the blocking progress dialog, then
 * sends the front alert id with that answer.
 */
package com.telnora.users.ui;

import android.content.DialogInterface;

class AlertUnknownAnswerListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    AlertUnknownAnswerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.progressDialog.show();
        fragment.alertRepository.accept(fragment.ids.get(0), "M PA KONNEN");
    }
}
