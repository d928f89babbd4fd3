/*
 * Starts MarieServicePetion when the second Meri text is tapped, using the fragment's context and
 * no extras.
 */
package com.telnora.users.ui;

import android.content.Intent;
import android.view.View;

import com.telnora.users.MarieServicePetion;

class PetitionOpenListener implements View.OnClickListener {

    final MeriFragment fragment;

    PetitionOpenListener(MeriFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), MarieServicePetion.class);
        fragment.startActivity(intent);
    }
}
