package com.telnora.users;

import android.view.View;
import android.widget.AdapterView;

class ProfileSpinnerListener3 implements AdapterView.OnItemSelectedListener {

    final EditProfileActivity activity;

    ProfileSpinnerListener3(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes districtNames, so that list must match the spinner's items in
        // order. Initial layout also stores its first entry.
        activity.draftCommune3 = activity.districtNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
