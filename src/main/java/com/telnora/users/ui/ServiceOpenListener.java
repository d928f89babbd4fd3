/*
 * Starts MarieServiceActivity when the first Meri text is tapped, using the fragment's context and
 * no extras.
 */
package com.telnora.users.ui;

import android.content.Intent;
import android.view.View;

import com.telnora.users.MarieServiceActivity;

class ServiceOpenListener implements View.OnClickListener {
    final MeriFragment fragment;

    ServiceOpenListener(MeriFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), MarieServiceActivity.class);
        fragment.startActivity(intent);
    }
}
