/*
 * Shows a fixed Haitian Creole explanation of the municipal property-tax service through the
 * port's showInfoDialog; the whole text is rebuilt on each tap and passed as one string.
 */
package com.telnora.users;

import android.view.View;

class FiscalServiceClickListener implements View.OnClickListener {
    final MarieServicePort port;

    FiscalServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The text explains what the tax is, the six-month payment window, a penalty of 5% of the
        // total for each month of delay capped at 100%, five rate bands by rental value, and what
        // is needed to pay. Reading the bands, a house rented for 120,000 goud falls in the third
        // band, 100,001 to 150,000, at 8%; a payer four months late would carry a 20% penalty.
        String info =
                "Kisa li ye?\n" +
                        "Sèvis fiskalite gen rapò avèk Contribution Foncière des Propriétés Bâties (CFPB) ki se yon taks\n" +
                        "otorite komin nan pran nan men pwopyètè chak kay. Yo relel tou Enpo Lokatif. Daprè Art 1 de la loi\n" +
                        "de finances 2017-2018, otorite kominal yo dwe kolekte fon nan DGI. Resèt sa a reprezante anviwon\n" +
                        "94% resèt tout meri.\n" +
                        "Ki lè yon moun dwe peye l?\n" +
                        "Lalwa bay yon moun si (6) mwa, sòti premye oktòb pou rive 31 mas pou li peye l. Si li pa fè sa,\n" +
                        "yap ajoute 5% penalite sou montan total li ta dwe peye apre chak mwa reta jiskaske li rive 100%.\n" +
                        "Konbye kòb sa ap koute?\n" +
                        "Kantite kòb enpo lokatif yon moun ap peye depann de valè yo estime yon kay la vo oswa kantite\n" +
                        "kòb yo te ka lwe yon kay konsa. Donk gwosè kay la, zòn kote kay la ye, kijan kay la fèt, ap jwe\n" +
                        "sou kantite kòb yon moun ap peye.\n" +
                        "*Men lis pri yo*\n" +
                        "Pri sa yo, se lwa finans 2017-2018 la ki modifye yo :\n" +
                        "1. Si kay la lwe jiska 50.000.00 goud w ap peye 6%;\n" +
                        "2. Soti 50.001.00 goud rive 100.000.00 goud w ap peye 7%;\n" +
                        "3. Soti 100.001.00 goud rive 150.000.00 goud w ap peye 8%;\n" +
                        "4. Soti 150.001.00 goud rive 200.000.00 goud w ap peye 9%;\n" +
                        "5. Soti 200.001.00 goud e plis w ap peye 10%.\n" +
                        "(Art 9 de la loi de finances 2017-2018).\n" +
                        "N.B : Art 24 dekrè 5 avril 1979 ke dekrè 23 desanm 1981 an modifye a sou CFPB bay DGI dwa\n" +
                        "pousuiv tout moun ki pa peye taks sila tankou fè yo peye taks la piwo.\n" +
                        "Kisa on moun ap bezwen?\n" +
                        "Pou w pran sèvis sa a, w ap bezwen :\n" +
                        "- Matrikil Fiskal pou w ka peye\n" +
                        "- Men anvan w peye, de (2) ajan espesyalize anndan meri a ap akonpaye w pou y al evalye\n" +
                        "kay la.";
        // The port owns the dialog; this listener keeps no state between taps.
        port.showInfoDialog(info);
    }
}
