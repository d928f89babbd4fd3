/*
 * A dialog button handler for MakeAlertActivity that closes the dialog, stops recording and
 * playback, and then encodes the audio file.
 */
package com.telnora.users;

import android.app.Dialog;
import android.view.View;

class MakeAlertDismissClickListener implements View.OnClickListener {
    final MakeAlertActivity makeAlertActivity;
    final Dialog dialog;

    MakeAlertDismissClickListener(MakeAlertActivity makeAlertActivity, Dialog dialog) {
        this.makeAlertActivity = makeAlertActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        makeAlertActivity.stopRecording();
        makeAlertActivity.stopPlayback();
        // Encoding runs only after both stop calls have returned.
        makeAlertActivity.encodeAudioFile();
    }
}
