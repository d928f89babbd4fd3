/*
 * Click handler on the media dialog's close text; dismissing triggers the dialog's onStop, which
 * releases its player.
 */
package com.telnora.users;

import android.view.View;

class MediaDialogCloseListener implements View.OnClickListener {
    final MediaDialog dialog;

    MediaDialogCloseListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
