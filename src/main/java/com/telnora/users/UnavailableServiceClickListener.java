package com.telnora.users;

import android.view.View;

class UnavailableServiceClickListener implements View.OnClickListener {

    final MarieServicePort port;

    UnavailableServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The same short notice is shown whatever view was clicked.
        port.showInfoDialog("Poko Disponib");
    }
}
