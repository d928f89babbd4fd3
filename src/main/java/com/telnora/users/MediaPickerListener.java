/*
 * Handles a choice from a media dialog by comparing the chosen label text against four labels:
 * camera capture, gallery pick, voice recording or cancel.
 */
package com.telnora.users;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class MediaPickerListener implements DialogInterface.OnClickListener {
    final MakeAlertActivity activity;
    final CharSequence[] items;

    MediaPickerListener(MakeAlertActivity activity,CharSequence[] items){
        this.activity = activity;
        this.items=items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        // item indexes into items, so the array must match the dialog's list order; labels are
        // matched by exact text, and any other label does nothing here.
        if (items[item].equals("Fè Foto a")) {
            dialog.dismiss();
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Request codes 1 and 2 let the activity tell camera results from gallery results when
            // they come back.
            activity.startActivityForResult(takePicture, 1);
        } else if (items[item].equals("Pran Foto a nan Galri")) {
            dialog.dismiss();
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pickPhoto , 2);
        } else if (items[item].equals("Anrejistre Yon Vwa")) {
            dialog.dismiss();
            activity.showRecordingDialog();
        } else if (items[item].equals("Anile")) {
            dialog.dismiss();
        }
    }
}
