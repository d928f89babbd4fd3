/*
 * Click handler for the MarieServicePetion screen whose text covers legal matters, such as
 * registering organizations and obtaining residence or moving certificates, with a tax number and
 * a fee as requirements.
 */
package com.telnora.users;

import android.view.View;

/**
 * Shows the legal-services text through the Petion-Ville screen's info dialog.
 */
class LegalServicesListener implements View.OnClickListener {
    final MarieServicePetion activity;

    LegalServicesListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike its sibling listeners, this text has no leading "Kisa li ye?" heading and starts
        // directly with the description.
        String info =
                "Se yon s\u00e8vis ki okipe l de tout sa ki gen pou w\u00e8 ak kesyon jiridik tankou anrejistreman yon\n" +
                        "\u00f2ganizasyon, asosyasyon, fondasyon, jwenn s\u00e8tifika rezidans (kote w rete anndan komin\n" +
                        "nan), jwenn s\u00e8tifika demenajman elatriye...\n" +
                        "Kisa on moun ap bezwen?\nPou jwenn s\u00e8vis sa a, w ap bezwen :\n" +
                        "- NIF\n- Peye yon fr\u00e8s";
        activity.showInfoDialog(info);
    }
}
