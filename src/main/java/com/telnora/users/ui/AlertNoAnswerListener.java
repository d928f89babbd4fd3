/*
 * Handles NON on the first alert dialog by sending the front alert id with that answer, without
 * showing the progress dialog.
 */
package com.telnora.users.ui;

import android.content.DialogInterface;

class AlertNoAnswerListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    AlertNoAnswerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.alertRepository.accept(fragment.ids.get(0),"NON");
    }

}
