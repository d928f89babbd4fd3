package com.telnora.users;

import android.view.View;

class SheetCloseClickListener implements View.OnClickListener {
    final AlertListOpenListener owner;
    final com.google.android.material.bottomsheet.h dialog;

    SheetCloseClickListener(AlertListOpenListener owner, com.google.android.material.bottomsheet.h dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
