/*
 * Click handler for the MarieServiceActivity screen that shows a fixed Haitian Creole explanation
 * of the street-advertising permit: what it covers, the documents and steps to obtain it, and how
 * its cost is set. The listener keeps the activity it was built with and passes the text to that
 * activity's showInfoDialog on every click.
 */
package com.telnora.users;

import android.view.View;

class AdvertisingPermitListener implements View.OnClickListener {
    /**
     * Activity whose showInfoDialog displays the text; it is set once in the constructor.
     */
    final MarieServiceActivity activity;

    AdvertisingPermitListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The string is rebuilt on each click and no fee is computed; the cost section says the
        // amount depends on what is displayed, how and where, including the poster's square
        // footage.
        String info =
                "Kisa li ye ?\nSe yon otorizasyon ou jwenn nan lameri pou w ka f\u00e8 reklam nan lari a swa sou ans\u00e8y, sou mi, sou bilb\u00f2d, koriflam, ban\u00e8, nan machin ak opal\u00e8 yo elatriye.\n\n" +
                        "Kijan yon moun ka jwenn li?\nPou yon moun jwenn otorizasyon pou l mete yon afich nan lari pou yon biznis, l\u2019ap pase nan lameri pou bagay sa yo :\n" +
                        "Montre papye ki montre li peye enpo lokatif li deja ;\n" +
                        "Montre patant biznis lan (se dgi ki bay papye sa) ;\n" +
                        "Esplike kisa li prale ekri, ki kantite bagay li pral ekri , kijan ak sou kisa li prale ekri l ;\n" +
                        "Lameri ka voye ajan verifye sa moun lan di a si li pa konprann oswa gen dout sou sa li deklare a ;\n" +
                        "Y\u2019ap ba li yon b\u00f2dwo (borderau) pou li al peye nan k\u00e8s lameri;\n" +
                        "Apre li fin peye sou k\u00e8s, yap rem\u00e8t li otorizasyon an ak yon otokolan. \n" +
                        "Si se pa pou yon biznis, anjeneral se yon py\u00e8s idantite ak k\u00f2b pou moun lan genyen. " +
                        "\n\nKonbyen k\u00f2b sa ap koute ?\nKantite k\u00f2b pou dwa afichaj la pa kalkile alavans. Paske li pral depann de kisa ki prale ekri, ki kantite bagay ki pral ekri , kijan ak sou kisa bagay la prale ekri. Yonn nan enf\u00f2masyon ki ede kalkile montan k\u00f2b la se kantite pye kare afich la.";

        activity.showInfoDialog(info);
    }
}
