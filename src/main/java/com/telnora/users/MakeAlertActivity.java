/*
 * Screen for composing an alert. The user picks an alert type from a bottom sheet, fills in the
 * form, may attach one image or voice recording, and may include a GPS position. An attachment
 * ends up Base64-encoded in encodedData, with mediaType naming its kind, while latitude and
 * longitude hold the last position read, or 0.0 when none was. Helper listener classes hold this
 * activity and act on its package-private fields, so those fields are the shared state of the
 * screen. Media goes permission check, then source dialog, then activity result; onSuccess and
 * onError close the progress HUD.
 */
package com.telnora.users;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import androidx.exifinterface.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telnora.users.model.NineStringCallback;
import com.telnora.users.presenter.SignUpPresenter;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.util.LocationService;
import com.telnora.users.view.SignUpView;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MakeAlertActivity extends AppCompatActivity implements SignUpView {

    EditText descriptionField, locationField;
    TextView problemField;
    private TextView informText;
    SharedPreferences prefs;
    private MediaRecorder recorder;
    private RelativeLayout mediaButton, addProblemButton;
    TextView headingText;
    ImageButton recordButton;
    ImageView closeButton;
    private ImageView backButton;
    String audioPath;
    Typeface font;
    private LocationService locationHelper;
    Switch gpsSwitch;
    /**
     * Built in onCreate as a SignUpPresenter bound to this activity as its SignUpView.
     */
    NineStringCallback alertPresenter;
    /**
     * Set in onCreate; AlertListOpenListener uses it to hide the keyboard before opening the
     * alert-type sheet.
     */
    InputMethodManager inputManager;
    /**
     * 0.0 in both means no position: updateLocation resets them first and overwrites them only
     * when the switch is on and the provider is enabled.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private ArrayList<String> pendingPermissions  = new ArrayList<>();
    private ArrayList<String> deniedPermissions = new ArrayList<>();
    String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Current attachment as Base64: image data carries a data:image/jpeg;base64, prefix, audio
     * data does not. Empty until something is attached.
     */
    String encodedData = "";
    String encodedBackup = "";
    /**
     * "image" or "audio" once an attachment has been encoded, empty before that.
     */
    String mediaType = "";
    /**
     * Filled in onCreate and shown as the rows of the alert-type bottom sheet, in the order added.
     */
    ArrayList<String> alertTypes = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_new_design);

        alertPresenter = new SignUpPresenter(this);

        // An empty string comes back when no user id is stored, and it is passed to
        // SubmitClickListener as it is.
        prefs = getSharedPreferences(TelnoraApp.keyPrefix, MODE_PRIVATE);
        String userID = prefs.getString(TelnoraApp.userIdKey, "");

        // One file at a fixed path in the external cache dir is reused for every recording.
        audioPath = getExternalCacheDir().getAbsolutePath();
        audioPath += "/audioRecord.mp3";

        problemField = findViewById(R.id.edProblem);
        informText = findViewById(R.id.txtInforme);
        descriptionField = findViewById(R.id.edAddress);
        locationField = findViewById(R.id.emplacement);
        backButton = findViewById(R.id.imgBack);
        gpsSwitch = findViewById(R.id.switchGPS);
        mediaButton = findViewById(R.id.btnMedia);
        addProblemButton = findViewById(R.id.btnAddProblem);
        font = Typeface.createFromAsset(getAssets(), "proximareg.otf");
        problemField.setCursorVisible(true);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The listener reads alertTypes only when clicked, so the list filled below is ready
        // before any tap.
        addProblemButton.setOnClickListener(new AlertListOpenListener(this));

        // Spinner HUD that the user cannot cancel; onSuccess and onError are where it is
        // dismissed.
        progressDialog = KProgressHUD.create(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("Please Wait");
        progressDialog.setCancellable(false);
        progressDialog.setAnimationSpeed(2);
        progressDialog.setDimAmount(0.5f);

        backButton.setOnClickListener(new MakeAlertCloseListener(this));

        informText.setOnClickListener(new SubmitClickListener(this, userID));

        gpsSwitch.setOnCheckedChangeListener(new MakeAlertCheckListener(this));

        alertTypes.add("Yon ka sispèk Corona virus");
        alertTypes.add("Mache nwa");
        alertTypes.add("Twòp moun rasanble");
        alertTypes.add("Kidnapin");
        alertTypes.add("Dife");
        alertTypes.add("Konstriksyon kap mal fèt");
        alertTypes.add("Pil fatra");
        alertTypes.add("Sikilasyon an bloke");
        alertTypes.add("Kadav nan lari a");
        alertTypes.add("Malè pandye");
        alertTypes.add("Lòt");

        mediaButton.setOnClickListener(new MakeAlertButtonListener(this));
        // Reads a position once at start, which only happens if the switch is already on.
        updateLocation();
    }

    /**
     * Decodes the image at uri in two passes: the first reads only its size, the second decodes
     * with a power-of-two inSampleSize chosen so that neither side drops below desiredSize.
     * Example: a 4000x3000 image with desiredSize 250 halves to 2000x1500, 1000x750 and 500x375,
     * reaching inSampleSize 8. The next halving gives 187 < 250, so the loop stops and the image
     * decodes at about 500x375. Each pass opens its own stream because the first one has been read
     * through.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, int desiredSize) throws FileNotFoundException {
        Bitmap bitmap;

        BitmapFactory.Options optionsA = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight only and
        // allocates no pixels.
        optionsA.inJustDecodeBounds = true;
        InputStream isA = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(isA, null, optionsA);
        IOUtils.closeQuietly(isA);

        //obtain decode inSampleSize value
        int dWidth = optionsA.outWidth;
        int dHeight = optionsA.outHeight;
        int inSampleSize = 1;
        while (true) {
            dWidth /= 2;
            dHeight /= 2;
            // The smaller side decides: the loop stops as soon as either halved side would fall
            // below desiredSize, so an image under twice desiredSize on either side keeps
            // inSampleSize 1.
            if ((dWidth < desiredSize) || (dHeight < desiredSize)) break;

            inSampleSize *= 2;
        }

        //set optionB with inSampleSize and inJustDecodeBounds=false
        BitmapFactory.Options optionsB = new BitmapFactory.Options();
        optionsB.inSampleSize = inSampleSize;
        optionsB.inJustDecodeBounds = false;
        // now, you can decode the bitmap with optionB
        InputStream isB = context.getContentResolver().openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(isB, null, optionsB);
        IOUtils.closeQuietly(isB);
        return bitmap;
    }

    /**
     * A missing file is ignored, and the result of delete is not checked.
     */
    public void deleteIfExists(String path){
        File file = new File(path);
        if (file.exists()){
            file.delete();
        }
    }

    /**
     * Reads the whole recording at audioPath into memory and stores it as Base64 in encodedData,
     * marking mediaType as audio; unlike images, no data URI prefix is added.
     */
    final void encodeAudioFile(){
        String path = audioPath;
        Log.w("URIPATH", path);
        byte[] audio = new byte[0];
        File file = new File(path);
        try {
            audio = FileUtils.readFileToByteArray(file);
        } catch (IOException e) {
            e.printStackTrace();
            Log.w("FakeHack", e);
            // No recording to send: the attachment stays as it was.
            Toast.makeText(this, "Audio could not be read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Base64.DEFAULT inserts a line break every 76 characters.
        String encoded = Base64.encodeToString(audio, Base64.DEFAULT);
        Log.w("Encoded", encoded);
        encodedData = encoded;
        mediaType = "audio";
    }

    /**
     * Request code 1000 comes from requestMediaPermissions and, once granted, opens the image
     * source dialog. Code 2000, once granted, starts the system sound recorder with request code
     * 3.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the first two results
                // sum to 0 only when both are granted; one denial gives -1.
                if (grantResults.length > 0 && (grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();
                    showImageSourceDialog();
                } else {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2000:
                if (grantResults.length > 0 && (grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    startActivityForResult(intent, 3);
                }
                else Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Shows nothing unless CAMERA is granted. The same items array is handed to
     * MediaPickerListener, so changes to these labels or their order reach that listener too.
     */
    private void showImageSourceDialog() {
        try {
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] items = {"Fè Foto a", "Pran Foto a nan Galri", "Anrejistre Yon Vwa", "Anile"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MakeAlertActivity.this);
                builder.setTitle("Chwazi youn nan opsyon sa yo");
                builder.setItems(items, new MediaPickerListener(this, items));
                builder.show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Camera Permission error"+e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Turns a picked image into the current attachment. Request code 2 decodes the image at the
     * returned URI, scaled toward 250 px, and compresses it at JPEG quality 100. Request code 1
     * takes the bitmap from the result's data extra and compresses it at quality 50. Both apply
     * the EXIF rotation and replace encodedData and mediaType. Other codes, including 3, and
     * results that are not OK change nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("REQUEST CODE", requestCode+ " is the request code");
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Clearing first means that if decoding fails below, encodedData holds no earlier
            // attachment.
            if(encodedData.length() > 0){
                encodedData = "";
            }

            Uri uri = data.getData();
            File filePath = new File(uri.getPath());
            filePath.getName();
            Bitmap thumbnail = null;
            try {
                thumbnail = decodeScaledBitmap(MakeAlertActivity.this, uri, 250);
                // rotate stays 0 if the orientation tag is missing or unrecognised, or if the
                // stream cannot be read.
                int rotate = 0;
                try (InputStream exifStream = getContentResolver().openInputStream(uri)) {
                    ExifInterface exif = new ExifInterface(exifStream);
                    int orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                    );
                    // Only the three plain rotations are mapped; mirrored orientations keep rotate
                    // at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // createBitmap with the rotation matrix returns a new bitmap whose width and
                // height swap for 90 and 270; filtering is on.
                Bitmap rotatedBitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The already scaled-down image is kept at full JPEG quality, and the Base64 text
                // is then turned into a data URI by the prefix.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                String encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                Log.w("ImageFileLog", encodedImage);
                encodedData = encodedImage;
                encodedData = "data:image/jpeg;base64,"+encodedData;
                mediaType = "image";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Bundle extras = data.getExtras();
            // The bitmap comes straight from the result extras under the key data, with no
            // scaling.
            Bitmap thumbnail = (Bitmap) extras.get("data");

            int rotate = 0;
            // The picture's EXIF is read through its content URI, as for a gallery pick.
            try (InputStream exifStream = getContentResolver().openInputStream(uri)) {
                ExifInterface exif = new ExifInterface(exifStream);
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                );

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rotate the bitmap
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap rotatedBitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 50 here, against the 100 used for request code 2.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] byte_arr = stream.toByteArray();
            String encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            encodedData = encodedImage;
            encodedData = "data:image/jpeg;base64,"+encodedData;
            Log.w("ImageFileLog", encodedData);
            mediaType = "image";
        }
    }

    /**
     * Resets the position to 0.0, 0.0 and, only while the GPS switch is on, fills it from a new
     * LocationService. With the provider off, the coordinates stay 0.0 and a GPS prompt is shown.
     */
    final void updateLocation(){
        latitude = 0.0;
        longitude = 0.0;
        if(gpsSwitch.isChecked()){
            LocationService location = new LocationService(this);
            location.stopUpdates(); // its first fix is read below; locationHelper keeps listening
            if(location.isProviderEnabled()){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                location.showGpsAlert();
            }
        }
    }

    /**
     * Checks location permission and drives the shared locationHelper, with show deciding whether
     * the user may be prompted. Without either location permission: show false returns quietly,
     * API 23 and up makes a request with code 4000, and lower levels go on to updateLocation. With
     * permission, locationHelper is created once and told to update. Then show false stops, a
     * disabled provider turns the switch off and prompts, and otherwise updateLocation reads the
     * position.
     */
    public void refreshLocationState(boolean show){
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either fine or coarse permission is enough to take the else branch.
        if (result1 != PackageManager.PERMISSION_GRANTED && result2 != PackageManager.PERMISSION_GRANTED) {
            if(!show){
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissions, 4000);
                return;
            }
        } else {
            if(locationHelper == null){
                locationHelper = new LocationService(this);
            }
            locationHelper.updateLocation();
            if(!show){
                return;
            }
            if(!locationHelper.isProviderEnabled()){
                gpsSwitch.setChecked(false);
                locationHelper.showGpsAlert();
                return;
            }
        }
        updateLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With show false, returning to the screen restarts location updates without any
        // permission request or GPS dialog.
        refreshLocationState(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume registers locationHelper again
        if (locationHelper != null) {
            locationHelper.stopUpdates();
        }
    }

    /**
     * Checks camera, storage and microphone permissions. The three results sum to 0 only if all
     * are granted, since each denied one adds -1. In that case the source dialog opens at once.
     * Otherwise a rationale dialog or a direct request with code 1000 follows, and
     * onRequestPermissionsResult carries on from there.
     */
    protected void requestMediaPermissions(){
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (cameraPermission + writePermission + recordPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setMessage("Camera and Write External Storage permissions are required to do the task.");
                alertBuilder.setTitle("Please grant those permissions");
                alertBuilder.setPositiveButton("OK", new PermissionRationaleListener(this));

                // Cancel has no listener, so it only closes the dialog.
                alertBuilder.setNegativeButton("Cancel", null);
                alertBuilder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);
            }
        } else {
            Toast.makeText(this, "Permissions already granted", Toast.LENGTH_SHORT).show();
            showImageSourceDialog();
        }
    }

    /**
     * Only the HUD is closed; the activity stays open.
     */
    @Override
    public void onError() {
        progressDialog.dismiss();
    }

    /**
     * Success closes the screen after the toast.
     */
    @Override
    public void onSuccess() {
        progressDialog.dismiss();
        Toast.makeText(this, "Alert Added Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Created in onCreate and dismissed by onError and onSuccess.
     */
    KProgressHUD progressDialog;

    /**
     * Records from the microphone as AAC in an MPEG-4 container to path. MediaRecorder needs this
     * order: source, then output format, then output file and encoder, then prepare, then start.
     */
    final void startRecording(String path){
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(path);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            recorder.prepare();
        } catch (IOException e){
            // An unprepared recorder cannot start: it is let go and nothing is recording.
            e.printStackTrace();
            Toast.makeText(this, "Recording could not start", Toast.LENGTH_SHORT).show();
            recorder.release();
            recorder = null;
            isRecording = false;
            return;
        }

        recorder.start();
    }

    /**
     * Builds the recording dialog and points recordButton and headingText at its views, so
     * AudioCompletionListener updates this dialog. Any earlier file at audioPath is deleted before
     * the dialog shows, so no old recording remains at that path once it opens.
     */
    final void showRecordingDialog(){
        View view = getLayoutInflater().inflate(R.layout.recording_dialog, null);
        Button cancelButton = view.findViewById(R.id.cancel_action);
        Button selectButton = view.findViewById(R.id.select_action);
        recordButton = view.findViewById(R.id.start_record);
        headingText = view.findViewById(R.id.heading);
        Dialog dialog = new Dialog(MakeAlertActivity.this);
        dialog.setContentView(view);
        headingText.setText("Peze bouton an pou w anrejistre odyo a");

        recordButton.setOnClickListener(new AudioRecordButtonListener(this));
        deleteIfExists(audioPath);
        dialog.show();
        selectButton.setOnClickListener(new MakeAlertDismissClickListener(this, dialog));
        cancelButton.setOnClickListener(new MakeAlertConfirmClickListener(this, dialog));
    }

    private MediaPlayer player;
    boolean isPlaying = false;
    /**
     * Creates a new MediaPlayer for path and prepares it synchronously before starting; on
     * completion the listener resets the dialog's play state. On IOException nothing plays and the
     * error is only logged.
     */
    final void playAudio(String path){
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            player.setOnCompletionListener(new AudioCompletionListener(this));
        } catch (IOException e){
            e.printStackTrace();
        }

    }

    /**
     * Releases and drops the player; with no player it only resets isPlaying.
     */
    final void stopPlayback(){
        if(player != null){
            player.release();
            player = null;
        }
        isPlaying = false;
    }

    boolean isRecording = false;

    /**
     * Does nothing when no recorder exists, so it acts only after a successful startRecording;
     * stop comes before release, as MediaRecorder requires.
     */
    final void stopRecording(){
        if(recorder != null){
            isRecording = false;
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

}
