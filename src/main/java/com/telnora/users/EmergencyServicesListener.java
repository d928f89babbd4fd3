/*
 * Click handler for the MarieServicePetion screen whose text describes two free, round-the-clock
 * emergency services, ambulance and fire brigade, each with its phone number and the kinds of
 * calls it handles.
 */
package com.telnora.users;

import android.view.View;

/**
 * Shows the emergency-services text through the Petion-Ville screen's info dialog.
 */
class EmergencyServicesListener implements View.OnClickListener {
    final MarieServicePetion activity;

    EmergencyServicesListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The phone numbers are plain text inside the message, so changing them means editing this
        // string; nothing here dials them.
        String info =
                "Kisa li ye?\nSe yo s\u00e8vis ki pote \u00e8d bay tout moun san yon goud. Ou pa oblije nan komin Petyonvil pou yo\n" +
                        "pote \u00e8d yo ba ou, se s\u00e8lman rele yo. Yo fonksyone 7 jou sou 7, 24 sou 24.\nS\u00e8vis sa gen de s\u00e8vis anndan l :\n" +
                        "1. S\u00e8vis anbilans (+509 47 44 47 44)\n" +
                        "Li okipe l de transp\u00f2te moun de yon lopital a yon l\u00f2t, de ka aksidan...\n" +
                        "2. S\u00e8vis Ponpye (+509 33 11 00 66)\n" +
                        "S\u00e8vis sila espesyalize l nan et\u00e8n dife. Men tou ou ka rele yo si w gen yon timoun ki tonbe nan\n" +
                        "latrin, gwo pyebwa ki tonbe sou kay ou osnon bare wout sitou nan moman sikl\u00f2n.";

        activity.showInfoDialog(info);
    }
}
