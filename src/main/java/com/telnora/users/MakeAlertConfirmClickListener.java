/*
 * A dialog button handler for MakeAlertActivity: it deletes the file at audioPath, stops recording
 * and playback, then cancels the dialog.
 */
package com.telnora.users;

import android.app.Dialog;
import android.view.View;

class MakeAlertConfirmClickListener implements View.OnClickListener {
    final MakeAlertActivity makeAlertActivity;
    final Dialog dialog;

    MakeAlertConfirmClickListener(MakeAlertActivity makeAlertActivity, Dialog dialog) {
        this.makeAlertActivity = makeAlertActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        makeAlertActivity.deleteIfExists(makeAlertActivity.audioPath);
        makeAlertActivity.stopRecording();
        makeAlertActivity.stopPlayback();
        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
