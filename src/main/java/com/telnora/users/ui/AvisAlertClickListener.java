/*
 * Opens AvisAlertActivity when its home card is tapped, but ignores the tap while HomeFragment has
 * not yet created its alerts presenter.
 */
package com.telnora.users.ui;

import android.content.Intent;
import android.view.View;

import com.telnora.users.AvisAlertActivity;

class AvisAlertClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    AvisAlertClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.alertSource == null)
            return;
        Intent intent = new Intent(fragment.getContext(), AvisAlertActivity.class);
        fragment.startActivity(intent);
    }
}
