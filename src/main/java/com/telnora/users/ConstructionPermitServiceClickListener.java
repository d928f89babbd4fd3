package com.telnora.users;

import android.view.View;

class ConstructionPermitServiceClickListener implements View.OnClickListener {

    final MarieServicePort port;

    ConstructionPermitServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The fees are text only; nothing computes them. As the text reads, a 100 m2 residence at
        // 200 gourdes per m2 costs 20,000 gourdes, excluding tax. Requirements and rates live only
        // in this string.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki okipe l de konstriksyon, apantaj ak kloti nan komin nan. Pou w jwenn\nyonn nan s\u00e8vis sila yo, w ap bezwen meri a delivre yon p\u00e8mi (p\u00e8mi konstriksyon,\np\u00e8mi klotie elt.)\nKisa on moun ap bezwen?\nMen sa w ap bezwen pou w jwenn p\u00e8mi sa a :\n- Tip pwopyete a;\n- Plan ak ak (acte) apantaj la;\n- Plan konstriksyon an;\n- Demand otorizasyon an (yon l\u00e8t ou adrese ak majistra prensipal la)\nSi l se yon gwo konstriksyon (building), anplis de sa n enimere pi wo yo, w ap bezwen :\n- Patant fim konstriksyon an;\n- Etid s\u00f2l (t\u00e8) la.\nKonbyen w ap peye pou w jwenn s\u00e8vis sa ?\nPri pou w peye a varye de tip konstriksyon an pou chak m2 (m\u00e8t kare) osnon m (m\u00e8t) si se\nyon kloti. Taks pa nan fr\u00e8 sa a.\n- Konstriksyon Rezidans (kay\nabitab) 200 goud chak m2\n- Reyamenajman\n100 goud chak m2\n- Konstriksyon batiman\nkom\u00e8syal 75 goud chak m2\n- Rekonstriksyon\n60 goud chak m2\n- Kloti\n200 goud chak m (m\u00e8t) f\u00f2k li dwat (m\u00e8tre lin\u00e9aire)\nW ap jwenn p\u00e8mi sa a sou 3 jou pou plis.\nOu ka kontakte s\u00e8vis Jeni an si w\u00e8 yon moun ap f\u00e8 yon konstriksyon ki reprezante yon danje pou li\nak moun b\u00f2 kote l tankou konstwi nan ravin, sou t\u00e8ren ki konn osnon ki gen risk eboulman.";

        // The click's view is ignored; every click shows the same text.
        port.showInfoDialog(message);
    }
}
