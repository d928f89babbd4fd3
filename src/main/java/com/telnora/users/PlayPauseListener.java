/*
 * Toggles the media dialog's player between playing and paused and swaps the button icon to match.
 */
package com.telnora.users;

import android.view.View;
import android.widget.ImageView;

class PlayPauseListener implements View.OnClickListener {
    final MediaDialog dialog;

    PlayPauseListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Refreshed before use so that updateProgress and the seek math divide by the current
        // track length.
        dialog.duration = dialog.mediaPlayer.getDuration();
        if (!dialog.mediaPlayer.isPlaying()) {
            dialog.mediaPlayer.start();
            dialog.playButton.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            dialog.mediaPlayer.pause();
            dialog.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        // After a start this restarts the one-second progress loop; after a pause it updates the
        // bar only once.
        dialog.updateProgress();
    }
}
