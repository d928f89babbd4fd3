package com.telnora.users;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * Posted by updateProgress every second while playing. It refreshes the bar, which posts it again,
 * and then updates the elapsed-time label.
 */
class ProgressUpdateTask implements Runnable {
    final MediaDialog dialog;

    ProgressUpdateTask(MediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.updateProgress();
        int currentPosition = dialog.mediaPlayer.getCurrentPosition();
        // Before the end, one second is added to the displayed seconds, so 61,500 ms reads "1 :
        // 02". At the exact end nothing is added.
        if (dialog.mediaPlayer.getDuration() != dialog.mediaPlayer.getCurrentPosition()) {
            dialog.durationText.setText(String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) + 1 - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));

        } else {
            dialog.durationText.setText(String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));
        }
    }
}
