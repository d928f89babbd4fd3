/*
 * When a row in the bottom sheet is tapped, this writes the alert type at that position into the
 * owner's activity problemField and closes the sheet.
 */
package com.telnora.users;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class SheetItemClickListener implements AdapterView.OnItemClickListener {
    final AlertListOpenListener owner;
    final BottomSheetDialog dialog;

    SheetItemClickListener(AlertListOpenListener owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes alertTypes, so the sheet's list must keep the same order.
        this.owner.activity.problemField.setText(this.owner.activity.alertTypes.get(position));
        this.dialog.dismiss();
    }
}
