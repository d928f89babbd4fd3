package com.telnora.users;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

class CameraCaptureClickListener implements View.OnClickListener {

    final EditProfileActivity activity;
    final Dialog dialog;

    CameraCaptureClickListener(EditProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Below Android M, the camera permission is granted at install time, so no runtime check
        // is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // 100: camera permission request code
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);

                // The dialog closes but the camera does not open. After granting, the user has to
                // choose the camera again.
                dialog.dismiss();

                return;
            }

        }
        dialog.dismiss();

        // Request code 101 comes back in onActivityResult for this capture, so it must stay
        // distinct from 100, 102 and 103.
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 101: photo capture request code
        activity.startActivityForResult(callCameraApplicationIntent, 101);
    }
}
