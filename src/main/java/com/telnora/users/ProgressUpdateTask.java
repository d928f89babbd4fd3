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
        // Before the end, one second is added to the displayed time, so 61,500 ms reads "1 : 02"
        // and 59,500 ms "1 : 00". At the exact end nothing is added.
        if (dialog.mediaPlayer.getDuration() != dialog.mediaPlayer.getCurrentPosition()) {
            long shown = currentPosition + 1000L;
            dialog.durationText.setText(String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes(shown),
                    TimeUnit.MILLISECONDS.toSeconds(shown) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(shown))));

        } else {
            dialog.durationText.setText(String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));
        }
    }
}
