/*
 * Fills the MediaDialog's duration text from a prepared player, as minutes and zero-padded
 * seconds, and then enables its play button.
 */
package com.telnora.users;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Shows the clip's length once the player has loaded it, and only then lets the play button work.
 */
class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaDialog dialog;

    AudioPreparedListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // For example, 125,000 ms is shown as "2 : 05".
        long duration = mediaPlayer.getDuration();
        // Seconds are the total seconds minus the whole minutes in seconds, so they stay between 0
        // and 59; both conversions truncate, so 125,999 ms still reads 2 : 05.
        dialog.durationText.setText(String.format("%d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(
                                duration))));
        Log.e("audio", String.valueOf(mediaPlayer.getDuration()));
        dialog.playButton.setEnabled(true);
    }
}
