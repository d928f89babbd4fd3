/*
 * Full-screen dialog that presents one item: its description, a location line, and either an image
 * or a streamed audio clip fetched from TelnoraApp.imageBaseUrl plus the given path. onCreate
 * picks the branch from mediaType and wires small listener classes that read and write the
 * package-private fields, so the player, play button, seek bar, duration and durationText are
 * state shared with those listeners. Progress runs as a loop in which updateProgress posts
 * ProgressUpdateTask, which calls updateProgress again each second while playing; onStop ends the
 * loop and releases the player.
 */
package com.telnora.users;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnora.users.util.TelnoraApp;

public class MediaDialog extends Dialog {

    private LinearLayout audioLayout;
    /**
     * Created in onCreate and released in onStop; the listeners use it directly.
     */
    MediaPlayer mediaPlayer;
    private ImageView imageView;
    private TextView messageText;
    private TextView locationText;
    String latitude;
    String longitude;
    String address;
    private TextView closeButton;
    /**
     * Selects the branch in onCreate: "image" shows the picture, "audio" shows the player, and any
     * other value hides both so only the text remains. It must not be null.
     */
    String mediaType = "";
    String mediaPath = "";
    private int imageWidth;
    private int imageHeight;
    String description;
    public Activity activity;
    ImageView playButton;
    TextView durationText;
    SeekBar seekBar;
    /**
     * Track length in ms. PlayPauseListener stores it on each click, and it drives the seek bar's
     * percentage math in both directions.
     */
    int duration;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the dialog, so the
     * progress tasks run there; the dialog must therefore be built on a looper thread such as the
     * main thread.
     */
    private final Handler handler = new Handler();


    public MediaDialog(Activity activity, String mediaType, String mediaPath,
                       String description, String latitude, String longitude,
                       String address) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.mediaType = mediaType;
        this.mediaPath = mediaPath;
        this.description = description;

        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Maps the position to a 0-100 seek-bar value: at 30,000 ms of a 120,000 ms track,
     * 30000/120000 = 0.25 gives 25. It reschedules only while the player is playing, so a pause or
     * the end of the track stops the one-second loop.
     */
    final void updateProgress() {
        float progress = (float) mediaPlayer.getCurrentPosition() / duration;
        seekBar.setProgress((int) (progress * 100));
        if (mediaPlayer.isPlaying()) {
            handler.postDelayed(new ProgressUpdateTask(this), 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_media_dialog);

        closeButton = findViewById(R.id.txtClose);
        messageText = findViewById(R.id.txtMessage);
        durationText = findViewById(R.id.duration);

        imageView = findViewById(R.id.imgData);
        // These are the declared layout values, not the measured size, so they may be MATCH_PARENT
        // or WRAP_CONTENT constants (-1 or -2).
        imageWidth = imageView.getLayoutParams().width;
        imageHeight = imageView.getLayoutParams().height;
        Log.e("imagewidth", String.valueOf(imageWidth));
        Log.e("imageheight", String.valueOf(imageHeight));

        playButton = findViewById(R.id.imgPlay);
        seekBar = findViewById(R.id.seekBar);
        audioLayout = findViewById(R.id.linAudio);

        locationText = findViewById(R.id.txtLocation);

        messageText.setText(description);

        // The address is used unless it is null, empty or the placeholder "emplacement non
        // defini". Otherwise the coordinates are shown, and latitude must not be null here.
        if (address != null && !address.isEmpty() && address.compareTo(
                "emplacement non defini") != 0) {
            locationText.setText("(" + address + ")");
        } else if (latitude.isEmpty()) {
            locationText.setText("no location");
        } else {
            locationText.setText("(" + latitude + ", " + longitude + ")");
        }

        mediaPlayer = new MediaPlayer();
        closeButton.setOnClickListener(new MediaDialogCloseListener(this));

        if (mediaType.equals("image")) {
            RequestOptions options = new RequestOptions();
            // Glide.with(activity) ties the request to the activity's lifecycle, and the image
            // loads asynchronously into imageView.
            Glide.with(activity)
                    .load(TelnoraApp.imageBaseUrl + mediaPath)
                    .apply(options)
                    .into(imageView);
            audioLayout.setVisibility(View.GONE);
            Log.e("imageurl",TelnoraApp.imageBaseUrl + mediaPath);
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (mediaType.equals("audio")) {

            // prepareAsync() loads the remote source without blocking this thread; the play button
            // works only once AudioPreparedListener has it ready, and stays off if it fails.
            playButton.setEnabled(false);
            try {
                mediaPlayer.setDataSource(TelnoraApp.imageBaseUrl + mediaPath);
                mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setVisibility(View.GONE);
        } else {
            audioLayout.setVisibility(View.GONE);
        }

        // These listeners are attached for every media type, even when the audio controls are
        // hidden.
        playButton.setOnClickListener(new PlayPauseListener(this));
        seekBar.setOnTouchListener(new SeekBarTouchListener(this));

        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed: the progress ticks stop and the player and its stream are let go.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }
}
