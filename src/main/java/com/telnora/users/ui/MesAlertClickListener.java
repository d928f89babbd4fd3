/*
 * Starts MesAlertActivity from the home card tap using the fragment's context; unlike the
 * make-alert card, it needs no permission first.
 */
package com.telnora.users.ui;

import android.content.Intent;
import android.view.View;

import com.telnora.users.MesAlertActivity;

class MesAlertClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    MesAlertClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), MesAlertActivity.class);
        fragment.startActivity(intent);
    }
}
