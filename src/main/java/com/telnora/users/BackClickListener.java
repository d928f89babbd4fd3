/*
 * Closes the owning MarieServiceActivity when its back image is tapped, by calling finish on it.
 */
package com.telnora.users;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    BackClickListener(MarieServiceActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
        }

}
