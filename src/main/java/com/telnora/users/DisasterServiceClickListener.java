package com.telnora.users;

import android.view.View;

class DisasterServiceClickListener implements View.OnClickListener {

    final MarieServicePort port;

    DisasterServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // Short fixed text; this listener holds no state besides the activity used to show it.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki okipe l de ris ak dega natir\u00e8l. Li se yon fily\u00e8 de Office de la Protection Civile (OPC).\nEske sa koute k\u00f2b ?\nS\u00e8vis sila gratis pou tout moun ki bezwen s\u00e8vis la.";

        // The click's view is ignored.
        port.showInfoDialog(message);
    }
}
