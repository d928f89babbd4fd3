/*
 * On a touch during playback, seeks the player to the position the seek bar shows.
 */
package com.telnora.users;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

class SeekBarTouchListener implements View.OnTouchListener {
    final MediaDialog dialog;

    SeekBarTouchListener(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
            if (dialog.mediaPlayer.isPlaying()) {
                SeekBar seekBar = (SeekBar) view;
                // Integer math: with a duration of 120,000 ms and progress 25, 120000/100 = 1200,
                // times 25 gives 30,000 ms. Dividing first drops up to 99 ms.
                int playPosition = (dialog.duration / 100) * seekBar.getProgress();
                dialog.mediaPlayer.seekTo(playPosition);
            }
        // Returning false leaves the touch unconsumed, so the SeekBar still handles it and moves
        // its thumb.
        return false;
    }
}
