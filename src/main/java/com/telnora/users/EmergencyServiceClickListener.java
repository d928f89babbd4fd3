package com.telnora.users;

import android.view.View;

class EmergencyServiceClickListener implements View.OnClickListener {

    final MarieServicePort port;

    EmergencyServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The phone numbers exist only in this text, so update them here. It is shown unchanged.
        String message = "Kisa li ye?\nSe yo s\u00e8vis ki pote \u00e8d bay tout moun san yon goud. Ou pa oblije nan komin Petyonvil pou yo\npote \u00e8d yo ba ou, se s\u00e8lman rele yo. Yo fonksyone 7 jou sou 7, 24 sou 24.\nS\u00e8vis sa gen de s\u00e8vis anndan l :\n1. S\u00e8vis anbilans (+509 47 44 47 44)\nLi okipe l de transp\u00f2te moun de yon lopital a yon l\u00f2t, de ka aksidan...\n2. S\u00e8vis Ponpye (+509 33 11 00 66)\nS\u00e8vis sila espesyalize l nan et\u00e8n dife. Men tou ou ka rele yo si w gen yon timoun ki tonbe nan\nlatrin, gwo pyebwa ki tonbe sou kay ou osnon bare wout sitou nan moman sikl\u00f2n.";

        // The click's view is ignored.
        port.showInfoDialog(message);
    }
}
