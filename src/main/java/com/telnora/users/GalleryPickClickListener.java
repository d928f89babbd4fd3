package com.telnora.users;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

class GalleryPickClickListener implements View.OnClickListener {

    final EditProfileActivity activity;
    final Dialog dialog;

    GalleryPickClickListener(EditProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The read permission is checked only on Android M and above; older versions grant it at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

            // 102: storage permission request code
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
        } else {
            // 103: gallery pick request code
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 103);
        }
        // The chooser dialog closes in both branches. When permission is being requested, the
        // gallery is not opened, so the user must pick again.
        dialog.dismiss();
    }
}
