/*
 * When a recording finishes playing, releases the player and puts the recording dialog back into
 * its ready-to-play state.
 */
package com.telnora.users;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener{

    final MakeAlertActivity activity;

    AudioCompletionListener(MakeAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stopPlayback();
        activity.headingText.setText("Tande li");
        activity.recordButton.setBackgroundResource(R.drawable.btn_play);
        activity.isPlaying = false;
    }
}
