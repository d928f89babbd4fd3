/*
 * A click handler that closes the bottom sheet it was given; any click on the view does the same.
 */
package com.telnora.users;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class SheetCloseClickListener implements View.OnClickListener {
    final AlertListOpenListener owner;
    final BottomSheetDialog dialog;

    SheetCloseClickListener(AlertListOpenListener owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
