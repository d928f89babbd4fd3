package com.telnora.users;

import android.view.View;

/**
 * Closes the whole MarieServicePetion screen, not just a dialog.
 */
class PetitionCloseListener implements View.OnClickListener {
    final MarieServicePetion petition;

    PetitionCloseListener(MarieServicePetion petition) {
        this.petition = petition;
    }

    @Override
    public void onClick(View view) {
        //Close the window
        petition.finish();
    }
}
