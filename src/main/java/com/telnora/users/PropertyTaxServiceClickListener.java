package com.telnora.users;

import android.view.View;

class PropertyTaxServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    PropertyTaxServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rates, deadlines and penalties are display text only; nothing computes tax. Per the
        // text, the 5% monthly penalty reaches its 100% cap after 20 months late, and rent of
        // 60,000 gourdes falls in the 7% bracket.
        String message = "Kisa li ye?\nS\u00e8vis fiskalite gen rap\u00f2 av\u00e8k Contribution Fonci\u00e8re des Propri\u00e9t\u00e9s B\u00e2ties (CFPB) ki se yon taks\notorite komin nan pran nan men pwopy\u00e8t\u00e8 chak kay. Yo relel tou Enpo Lokatif. Dapr\u00e8 Art 1 de la loi\nde finances 2017-2018, otorite kominal yo dwe kolekte fon nan DGI. Res\u00e8t sa a reprezante anviwon\n94% res\u00e8t tout meri.\nKi l\u00e8 yon moun dwe peye l?\nLalwa bay yon moun si (6) mwa, s\u00f2ti premye okt\u00f2b pou rive 31 mas pou li peye l. Si li pa f\u00e8 sa,\nyap ajoute 5% penalite sou montan total li ta dwe peye apre chak mwa reta jiskaske li rive 100%.\nKonbye k\u00f2b sa ap koute?\nKantite k\u00f2b enpo lokatif yon moun ap peye depann de val\u00e8 yo estime yon kay la vo oswa kantite\nk\u00f2b yo te ka lwe yon kay konsa. Donk gwos\u00e8 kay la, z\u00f2n kote kay la ye, kijan kay la f\u00e8t, ap jwe\nsou kantite k\u00f2b yon moun ap peye.\n*Men lis pri yo*\nPri sa yo, se lwa finans 2017-2018 la ki modifye yo :\n1. Si kay la lwe jiska 50.000.00 goud w ap peye 6%;\n2. Soti 50.001.00 goud rive 100.000.00 goud w ap peye 7%;\n3. Soti 100.001.00 goud rive 150.000.00 goud w ap peye 8%;\n4. Soti 150.001.00 goud rive 200.000.00 goud w ap peye 9%;\n5. Soti 200.001.00 goud e plis w ap peye 10%.\n(Art 9 de la loi de finances 2017-2018).\nN.B : Art 24 dekr\u00e8 5 avril 1979 ke dekr\u00e8 23 desanm 1981 an modifye a sou CFPB bay DGI dwa\npousuiv tout moun ki pa peye taks sila tankou f\u00e8 yo peye taks la piwo.\nKisa on moun ap bezwen?\nPou w pran s\u00e8vis sa a, w ap bezwen :\n- Matrikil Fiskal pou w ka peye\n- Men anvan w peye, de (2) ajan espesyalize anndan meri a ap akonpaye w pou y al evalye\nkay la.";

        // The click's view is ignored; every click shows the same text.
        activity.showInfoDialog(message);
    }
}
