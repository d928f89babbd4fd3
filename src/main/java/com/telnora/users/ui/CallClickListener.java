/*
 * Passes a tap on the call text to CallFragment.requestCallPermission, which places the call once
 * permission is held.
 */
package com.telnora.users.ui;

import android.view.View;

class CallClickListener implements View.OnClickListener {

    final CallFragment fragment;

    CallClickListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestCallPermission();
    }
}
