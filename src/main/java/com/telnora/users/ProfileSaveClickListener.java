package com.telnora.users;

import android.view.View;

class ProfileSaveClickListener implements View.OnClickListener {

    final EditProfileActivity activity;

    ProfileSaveClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the name, this only opens the image source chooser; no profile fields are saved
        // here.
        activity.showImageSourceDialog();
    }
}
