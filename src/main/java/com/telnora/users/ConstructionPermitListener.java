/*
 * Click handler for the MarieServicePetion screen whose text covers permits for construction, land
 * survey and fences. It lists the documents for ordinary and large buildings, the per-unit rates
 * by construction type, the delivery time, and how to report dangerous building sites. The text is
 * rebuilt on each click and passed unchanged to showInfoDialog.
 */
package com.telnora.users;

import android.view.View;

/**
 * Shows the construction-permit text through the Petion-Ville screen's info dialog.
 */
class ConstructionPermitListener implements View.OnClickListener {
    final MarieServicePetion activity;

    ConstructionPermitListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Rates are per square meter except for fences, which are charged per linear meter, and
        // taxes are excluded. For example, a 50 m2 residence at 200 goud per m2 would cost 10,000
        // goud, but only the rates appear here and nothing is computed. The embedded line breaks
        // split some phrases across lines in the dialog.
        String info =
                "Kisa li ye?\nSe yon s\u00e8vis ki okipe l de konstriksyon, apantaj ak kloti nan komin nan. Pou w jwenn\n" +
                        "yonn nan s\u00e8vis sila yo, w ap bezwen meri a delivre yon p\u00e8mi (p\u00e8mi konstriksyon,\n" +
                        "p\u00e8mi klotie elt.)\nKisa on moun ap bezwen?\nMen sa w ap bezwen pou w jwenn p\u00e8mi sa a :\n" +
                        "- Tip pwopyete a;\n- Plan ak ak (acte) apantaj la;\n- Plan konstriksyon an;\n" +
                        "- Demand otorizasyon an (yon l\u00e8t ou adrese ak majistra prensipal la)\n" +
                        "Si l se yon gwo konstriksyon (building), anplis de sa n enimere pi wo yo, w ap bezwen :\n" +
                        "- Patant fim konstriksyon an;\n- Etid s\u00f2l (t\u00e8) la.\n" +
                        "Konbyen w ap peye pou w jwenn s\u00e8vis sa ?\n" +
                        "Pri pou w peye a varye de tip konstriksyon an pou chak m2 (m\u00e8t kare) osnon m (m\u00e8t) si se\n" +
                        "yon kloti. Taks pa nan fr\u00e8 sa a.\n" +
                        "- Konstriksyon Rezidans (kay\n" +
                        "abitab) 200 goud chak m2\n" +
                        "- Reyamenajman\n" +
                        "100 goud chak m2\n" +
                        "- Konstriksyon batiman\n" +
                        "kom\u00e8syal 75 goud chak m2\n" +
                        "- Rekonstriksyon\n" +
                        "60 goud chak m2\n" +
                        "- Kloti\n" +
                        "200 goud chak m (m\u00e8t) f\u00f2k li dwat (m\u00e8tre lin\u00e9aire)\n" +
                        "W ap jwenn p\u00e8mi sa a sou 3 jou pou plis.\n" +
                        "Ou ka kontakte s\u00e8vis Jeni an si w\u00e8 yon moun ap f\u00e8 yon konstriksyon ki reprezante yon danje pou li\n" +
                        "ak moun b\u00f2 kote l tankou konstwi nan ravin, sou t\u00e8ren ki konn osnon ki gen risk eboulman.";

        activity.showInfoDialog(info);
    }
}
