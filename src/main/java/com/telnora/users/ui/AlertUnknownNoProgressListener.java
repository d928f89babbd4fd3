/*
 * Handles M PA KONNEN on the first alert dialog by sending the front alert id with that answer,
 * with no progress dialog shown.
 */
package com.telnora.users.ui;

import android.content.DialogInterface;

class AlertUnknownNoProgressListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;

    AlertUnknownNoProgressListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.alertRepository.accept(fragment.ids.get(0),"M PA KONNEN");
    }
}
