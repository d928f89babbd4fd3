package com.telnora.users;

import android.view.View;

class PortCloseClickListener implements View.OnClickListener {

    final MarieServicePort port;

    PortCloseClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // Closes the activity and returns to whatever is beneath it on the back stack.
        port.finish();
    }
}
