/*
 * When playback ends, resets the dialog's button to the play icon; the progress loop stops on its
 * own because the player no longer reports playing.
 */
package com.telnora.users;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaDialog dialog;

    PlaybackCompletionListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        dialog.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }
}
