/*
 * Drives one button through recording and playback of the audio file at activity.audioPath. It
 * reads and sets the activity's isRecording and isPlaying flags and swaps the button image and
 * heading text to match the new state.
 */
package com.telnora.users;

import android.view.View;

import java.io.File;

class AudioRecordButtonListener implements View.OnClickListener {
    final MakeAlertActivity activity;

    AudioRecordButtonListener(MakeAlertActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        // An existing file is played or stopped only while not recording; during a recording this
        // test fails, so the tap ends the recording instead. Example: with no file yet, the first
        // tap starts recording and the second tap stops it.
        if(new File(activity.audioPath).exists()&&activity.isRecording!=true){
            if (activity.isPlaying) {
                //stop playing
                activity.stopPlayback();
                activity.recordButton.setBackgroundResource(R.drawable.btn_play);
                activity.headingText.setText("Tande li");
            } else {
                //play
                activity.isPlaying = true;
                activity.playAudio(activity.audioPath);
                activity.recordButton.setBackgroundResource(R.drawable.btn_stop);
                activity.headingText.setText("L ap jwe");
            }
        }
        else if(activity.isRecording){
            activity.isRecording=false;
            activity.stopRecording();
            activity.headingText.setText("Tande li");
            activity.recordButton.setBackgroundResource(R.drawable.btn_play);

        }
        else{
            activity.isRecording=true;
            activity.startRecording(activity.audioPath);
            activity.headingText.setText("Anrejistreman. Peze bouton an pou w fini");
            activity.recordButton.setBackgroundResource(R.drawable.btn_stop);
        }


    }
}
