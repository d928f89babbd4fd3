/*
 * Click handler for MarieServiceActivity that shows the property-tax text. It explains the yearly
 * tax, how it is based on a house's value or rental value, the steps to pay it, the 500 gdes
 * house-number plate, and the payment window with its late penalty.
 */
package com.telnora.users;

import android.view.View;

class PropertyTaxListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    PropertyTaxListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The penalty is described, not computed: 5% of the total is added for each month late
        // after the October-to-March window, up to 100%. For example, three months late on 10,000
        // goud would add 1,500 goud.
        String info =
                "Kisa li ye ?\nSe yon k\u00f2b propriyet\u00e8 tout kay dwe peye leta santral ak lameri chak ane. Yo kalkile kantite k\u00f2b moun lan dwe peye sou baz val\u00e8 k\u00f2b kay la vo oswa te ka lwe.\n\nKijan yon moun kapab peye l?\nMoun lan ap pase nan lameri epi :\n" +
                        "Prezante papye kay la (titre de propri\u00e9t\u00e9) ;\n" +
                        "Bay matrikil fiskal li (se dgi ki bay papye sa) ;\n" +
                        "Lameri ka voye ajan li al verifye enf\u00f2masyon sou kay la ;\n" +
                        "Lameri ap bay moun lan yon b\u00f2dwo (bordereau) pou li al peye dgi ;\n" +
                        "Si moun lan potko gen plak nimewo pou kay la deja, apre li fin peye dgi, li ka retounen nan lameri pou l mande plak nimewo kay li a. L\u00e8 sa l\u2019ap peye nan k\u00e8s lameri 500gdes. " +
                        "\n\nKonbye k\u00f2b sa ap koute?\nKantite k\u00f2b enpo lokatif yon moun ap peye depann de val\u00e8 yo estime kay la vo oswa kantite k\u00f2b yo te ka lwe yon kay konsa. Donk gwos\u00e8 kay la, z\u00f2n kote kay la ye, kijan kay la f\u00e8t, ap jwe sou kantite k\u00f2b yon moun ap peye." +
                        "\n\nKi l\u00e8 yon moun dwe peye l?\nLalwa bay yon moun si (6) mwa, s\u00f2ti premye okt\u00f2b pou rive 31 mas pou li peye l. Si li pa f\u00e8 sa, yap ajoute 5% penalite sou montan total li ta dwe peye apre chak mwa reta jiskaske li rive 100%.";

        activity.showInfoDialog(info);
    }
}
