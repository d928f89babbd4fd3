/*
 * Click handler for MarieServiceActivity that shows a fixed Creole explanation of the building
 * permit, which applies even to extensions of an existing structure, along with the documents
 * required and how the fee is set. Each click hands the text to the activity's showInfoDialog.
 */
package com.telnora.users;

import android.view.View;

class BuildingPermitListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    BuildingPermitListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No amount is given here; the text says the fee depends first on the built square meters.
        String info =
                "Kisa li ye?\nSe yon otorizasyon tout moun kap konstwi dwe jwenn nan men lameri. Menmsi se agrandi wap agrandi yon konstriksyon ki te la deja.\n\n" +
                        "Kijan yon moun ka jwenn li?\nMoun lan ap pase lameri ak py\u00e8s sa yo:\n" +
                        "Papye kay la (titre de propri\u00e9t\u00e9)\n" +
                        "Papye apantaj\n" +
                        "Plan konpl\u00e8 travay li prale f\u00e8 a (distrbisyon ; fasad ; epi l\u00f2t)\n" +
                        "\nKonbyen k\u00f2b sa ap koute ?\nKantite k\u00f2b la pa det\u00e8mine alavans. Premye enf\u00f2masyon kap p\u00e8m\u00e8t lameri kalkile konbyen k\u00f2b wap peye se kantite m\u00e8t kare konstriksyon an epi k\u00e8k l\u00f2t enf\u00f2masyon.";

        activity.showInfoDialog(info);
    }
}
