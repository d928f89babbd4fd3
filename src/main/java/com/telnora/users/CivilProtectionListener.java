/*
 * Click handler for the MarieServicePetion screen; its text describes a free service for natural
 * risks and damage that is attached to the civil protection office.
 */
package com.telnora.users;

import android.view.View;

/**
 * Shows the civil-protection text through the Petion-Ville screen's info dialog.
 */
class CivilProtectionListener implements View.OnClickListener {
    /**
     * Screen whose showInfoDialog displays the text; it is set once in the constructor.
     */
    final MarieServicePetion activity;

    CivilProtectionListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String info =
                "Kisa li ye?\nSe yon s\u00e8vis ki okipe l de ris ak dega natir\u00e8l. Li se yon fily\u00e8 de Office de la Protection Civile (OPC).\n" +
                        "Eske sa koute k\u00f2b ?\nS\u00e8vis sila gratis pou tout moun ki bezwen s\u00e8vis la.";

        activity.showInfoDialog(info);
    }
}
