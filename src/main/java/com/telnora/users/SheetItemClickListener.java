package com.telnora.users;

import android.view.View;
import android.widget.AdapterView;

class SheetItemClickListener implements AdapterView.OnItemClickListener {
    final AlertListOpenListener owner;
    final com.google.android.material.bottomsheet.h dialog;

    SheetItemClickListener(AlertListOpenListener owner, com.google.android.material.bottomsheet.h dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.activity.problemField.setText(this.owner.activity.alertTypes.get(position));
        this.dialog.dismiss();
    }
}
