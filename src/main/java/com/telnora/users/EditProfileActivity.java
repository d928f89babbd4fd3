/*
 * Lets the signed-in user view and change their profile. onCreate shows a blocking dialog and asks
 * ProfilePresenter for the profile of the stored user id. onProfileLoaded then fills the text
 * fields and positions five commune spinners by name. To change the picture, the image-source
 * dialog leads to the camera (request 101) or the gallery (request 103), after permission requests
 * 100 or 102. onActivityResult builds a bitmap from the result, and uploadBitmap posts it with
 * Volley. Back always starts DashboardActivity anew.
 */
package com.telnora.users;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.model.ProfileActions;
import com.telnora.users.network.ProfileData;
import com.telnora.users.presenter.ProfilePresenter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.telnora.users.view.ProfileView;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class EditProfileActivity extends AppCompatActivity
        implements ProfileView {

    MaterialEditText mobileField, addressField, emailField, passwordField;
    Spinner commune1Spinner, commune2Spinner, commune3Spinner;
    private Spinner commune4Spinner, commune5Spinner;
    /**
     * Feeds the first spinner, so positions in this list match commune1Spinner positions.
     */
    ArrayList<String> communeNames = new ArrayList();
    /**
     * The same names after a leading blank entry, so spinners 2 to 5 can show no commune at
     * position 0.
     */
    ArrayList<String> districtNames = new ArrayList();
    LoadingButton updateButton;
    ProgressDialog progressDialog;
    /**
     * Reset to true when a save completes.
     */
    boolean readyToSave = true;
    private TextView nameField;
    String selectedCommune1 = "", selectedCommune2 = "", selectedCommune3 = "", selectedCommune4 = "", selectedCommune5 = "";
    ProfileActions profilePresenter;
    SharedPreferences preferences;
    private TextView communeLabel, uploadLabel;
    private ImageView backImage;
    SharedPreferences.Editor preferencesEditor;
    String draftCommune1 = "", draftCommune2 = "", draftCommune3 = "", draftCommune4 = "", draftCommune5 = "";
    KProgressHUD progressHud;
    public static ArrayList<Bitmap> profileBitmaps = new ArrayList<Bitmap>();
    CircleImageView profileImage;
    /**
     * The raw bitmap from the camera or gallery before it is re-encoded.
     */
    private Bitmap pickedBitmap;
    /**
     * The decoded JPEG copy that onActivityResult uploads.
     */
    Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        nameField = this.findViewById(R.id.edName);
        mobileField = this.findViewById(R.id.edMobileNumber);
        addressField = this.findViewById(R.id.ic_address);
        emailField = this.findViewById(R.id.edEmail);
        passwordField = this.findViewById(R.id.edPassword);
        commune1Spinner = this.findViewById(R.id.txtCo1);
        commune2Spinner = this.findViewById(R.id.txtCo2);
        commune3Spinner = this.findViewById(R.id.txtCo3);
        commune4Spinner = this.findViewById(R.id.txtCo4);
        commune5Spinner = this.findViewById(R.id.txtCo5);
        updateButton = this.findViewById(R.id.btnUpdate);
        communeLabel = this.findViewById(R.id.txtCommune);
        backImage = this.findViewById(R.id.imgBack);
        uploadLabel = this.findViewById(R.id.upload_profile);
        profileImage = this.findViewById(R.id.profile_images);
        // getCurrentFocus can be null this early, so a new View stands in to give
        // hideSoftInputFromWindow a view to read a token from.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        uploadLabel.setOnClickListener(new ProfileSaveClickListener(this));

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Dismissed in onProfileLoaded.
        progressDialog.show();
        profilePresenter = new ProfilePresenter(this);
        preferences = this.getSharedPreferences(TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
        RequestCreator imageRequest = Picasso.get().load(TelnoraApp.imageBaseUrl + preferences.getString(TelnoraApp.userImageKey, ""));
        imageRequest.placeholder(R.drawable.profile);
        imageRequest.into(profileImage);
        preferencesEditor = preferences.edit();
        // The order matters: onProfileLoaded turns stored names into spinner positions with
        // indexOf.
        communeNames.add("Kafou");
        communeNames.add("Delmas");
        communeNames.add("Pétion-Ville");
        communeNames.add("Port-au-Prince");
        communeNames.add("Tabarre");
        communeNames.add("Croix-des-Bouquets");

        districtNames.add("");
        districtNames.add("Kafou");
        districtNames.add("Delmas");
        districtNames.add("Pétion-Ville");
        districtNames.add("Port-au-Prince");
        districtNames.add("Tabarre");
        districtNames.add("Croix-des-Bouquets");
        // Both lists are filled before the request because onProfileLoaded indexes into them.
        profilePresenter.getProfile(preferences.getString(TelnoraApp.userIdKey, ""));
        commune1Spinner.setOnItemSelectedListener(new ProfileSpinnerListener1(this));
        commune2Spinner.setOnItemSelectedListener(new ProfileSpinnerListener2(this));
        commune3Spinner.setOnItemSelectedListener(new ProfileSpinnerListener3(this));
        commune4Spinner.setOnItemSelectedListener(new ProfileSpinnerListener4(this));
        commune5Spinner.setOnItemSelectedListener(new ProfileSpinnerListener5(this));
        // Email, name and the first three spinners are locked; spinners 4 and 5 stay editable.
        emailField.setEnabled(false);
        nameField.setEnabled(false);
        commune1Spinner.setEnabled(false);
        commune2Spinner.setEnabled(false);
        commune3Spinner.setEnabled(false);
        updateButton.setOnClickListener(new SaveProfileClickListener(this));
        backImage.setOnClickListener(new OpenDashboardClickListener(this));
        // Built once here and shown by uploadBitmap during each upload.
        progressHud = KProgressHUD.create(this);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setLabel("Please Wait");
        progressHud.setCancellable(false);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
    }

    /**
     * Builds a cancelable dialog with no title and a transparent window. Its camera row, gallery
     * row and close button each get a listener holding the dialog, so they can act on it.
     */
    final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setTitle("");
        try {
            // getWindow can return null; in that case the exception is logged and the dialog keeps
            // its default background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (NullPointerException e) {
            Log.d("Exception", e.getMessage());
        }
        dialog.setContentView(R.layout.dialog_img_upload);

        LinearLayout ll_camera = dialog.findViewById(R.id.ll_camera);
        LinearLayout ll_gallery = dialog.findViewById(R.id.ll_gallery);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ib_close.setOnClickListener(new DismissDialogClickListener(this, dialog));
        ll_camera.setOnClickListener(new CameraCaptureClickListener(this, dialog));

        ll_gallery.setOnClickListener(new GalleryPickClickListener(this, dialog));

        dialog.show();
    }

    /**
     * This only acts on RESULT_OK. Any other request code skips both branches and uploads whatever
     * selectedBitmap already holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // This stays null for the camera branch, which has no file path.
            String imagepath = null;
            if (requestCode == 101) {
                // Without an output URI, the camera intent returns a small bitmap in the "data"
                // extra.
                pickedBitmap = (Bitmap) data.getExtras().get("data");

                // The bitmap is compressed to JPEG at quality 100 and decoded back, so the
                // uploaded bitmap is a separate decoded copy.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] byteArray = bytes.toByteArray();
                selectedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));


            } else if (requestCode == 103) {
                try {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // loadInBackground is called directly here, so the query runs synchronously on
                    // this thread.
                    CursorLoader cl = new CursorLoader(this, selectedImage, filePath, null, null, null);
                    Cursor c = cl.loadInBackground();

                    // If the column is missing this throws, and the outer catch shows the toast
                    // and returns.
                    int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    c.moveToFirst();
                    imagepath = c.getString(columnIndex);
                    c.close();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagepath, options);
                    // halve the sample size while both sides stay at least 200 px
                    int scale = 1;
                    // Example: 4000x3000 gives 2000x1500 at scale 1, 1000x750 at 2 and 500x375 at
                    // 4, all at least 200. At 8 the height gives 187, so the loop stops with scale
                    // 8 and decodes about 500x375. A 300x300 image keeps scale 1.
                    while (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200)
                        scale *= 2;
                    options.inSampleSize = scale;
                    options.inJustDecodeBounds = false;
                    pickedBitmap = BitmapFactory.decodeFile(imagepath, options);
                    // The EXIF orientation becomes degrees. Other values, including mirrored ones,
                    // leave 0, and a failed EXIF read is logged and also leaves 0.
                    int rotate = 0;
                    try {
                        File imageFile = new File(imagepath);
                        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                        int orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotate = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotate = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotate = 270;
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);
                    // The rotation is applied with filtering over the full bitmap.
                    pickedBitmap = Bitmap.createBitmap(pickedBitmap, 0, 0, pickedBitmap.getWidth(), pickedBitmap.getHeight(), matrix, true);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] byteArray = bytes.toByteArray();
                    selectedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));


                } catch (Exception e) {
                    // No path or no picture there: nothing is uploaded, not even an earlier pick.
                    e.printStackTrace();
                    Toast.makeText(this, "Image could not be read", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Both branches end here, so camera and gallery pictures take the same upload path.
            uploadBitmap(selectedBitmap);
        }
    }

    /**
     * The bitmap is compressed to JPEG at quality 100, then Base64-encoded with DEFAULT flags,
     * which wrap the output into lines.
     */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Shows the HUD, then posts a ProfileImageRequest to apiUrl followed by
     * services.php?profile_upload. A new Volley queue is built on the application context for each
     * upload.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        progressHud.show();
        ProfileImageRequest uploadRequest = new ProfileImageRequest(this, Request.Method.POST, TelnoraApp.apiUrl + "services.php?profile_upload",
                new ProfileImageUploadListener(this),
                new ProfileImageErrorListener(this), bitmap);

        Volley.newRequestQueue(getApplicationContext()).add(uploadRequest);
    }

    /**
     * Only the first entry is used; an empty list only dismisses the dialog and leaves the fields
     * and spinners unset.
     */
    @Override
    public void onProfileLoaded(ArrayList<ProfileData> profileDatas) {
        progressDialog.dismiss();
        if (profileDatas.size() != 0) {
            nameField.setText(profileDatas.get(0).getFullName());
            addressField.setText(profileDatas.get(0).getAddress());
            mobileField.setText(profileDatas.get(0).getPhone());
            passwordField.setText(profileDatas.get(0).getPassword());
            emailField.setText(profileDatas.get(0).getEmail());
            emailField.setEnabled(false);

            selectedCommune1 = profileDatas.get(0).getCom1();
            selectedCommune2 = profileDatas.get(0).getCom2();
            selectedCommune3 = profileDatas.get(0).getCom3();
            selectedCommune4 = profileDatas.get(0).getCom4();
            selectedCommune5 = profileDatas.get(0).getCom5();

            commune1Spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, communeNames));
            commune2Spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, districtNames));
            commune3Spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, districtNames));
            commune4Spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, districtNames));
            commune5Spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, districtNames));
            // commune1 is looked up in the list without the blank, and the others in
            // districtNames. For example, a stored com2 of "Delmas" becomes position 2, and an
            // empty com2 becomes the blank at position 0.
            int commune1Index = communeNames.indexOf(selectedCommune1);
            int commune2Index = districtNames.indexOf(selectedCommune2);
            int commune3Index = districtNames.indexOf(selectedCommune3);
            int commune4Index = districtNames.indexOf(selectedCommune4);
            int commune5Index = districtNames.indexOf(selectedCommune5);
            commune1Spinner.setSelection(commune1Index);
            commune2Spinner.setSelection(commune2Index);
            commune3Spinner.setSelection(commune3Index);
            commune4Spinner.setSelection(commune4Index);
            commune5Spinner.setSelection(commune5Index);
        }
    }

    @Override
    public void onProfileSaved() {
        progressDialog.dismiss();
        Toast.makeText(this, "Profile Successfully Updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike onProfileSaved, this also re-arms readyToSave and changes the button text.
     */
    @Override
    public void onProfileSaveComplete() {
        progressDialog.dismiss();

        updateButton.setText("Anrejistreman an fèt");
        readyToSave = true;
        Toast.makeText(this, "Profile Successfully Updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProfileError() {
    }

    /**
     * Back does not pop to an earlier screen; it starts DashboardActivity and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Code 100 leads to the camera result 101 and code 102 to the gallery result 103. An empty
     * grant array, as from a cancelled request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101);
                } else {
                    Toast.makeText(this, "Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 103);
                } else {
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
