/*
 * Copies the MediaPlayer's buffering percentage onto the dialog's seek bar as secondary progress,
 * on the same 0-100 scale that updateProgress uses for the playback position.
 */
package com.telnora.users;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final MediaDialog dialog;

    BufferingListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        dialog.seekBar.setSecondaryProgress(percent);
    }
}
