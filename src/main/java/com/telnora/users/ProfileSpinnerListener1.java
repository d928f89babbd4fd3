package com.telnora.users;

import android.view.View;
import android.widget.AdapterView;

class ProfileSpinnerListener1 implements AdapterView.OnItemSelectedListener {

    final EditProfileActivity activity;

    ProfileSpinnerListener1(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes communeNames, so that list must match the spinner's items in order.
        // Android also fires this on first layout, storing the first entry.
        activity.draftCommune1 = activity.communeNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
