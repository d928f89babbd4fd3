/*
 * Starts UrgencyActivity from the home urgency card tap, using the fragment's context with no
 * extras or permission check.
 */
package com.telnora.users.ui;

import android.content.Intent;
import android.view.View;

import com.telnora.users.UrgencyActivity;

class UrgencyClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    UrgencyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), UrgencyActivity.class);
        fragment.startActivity(intent);
    }
}
