/*
 * Click handler for MarieServiceActivity that shows the text on permission to use a public square
 * or street for an activity: write a letter to the mayor, file it with the staff service, then
 * wait for the town hall's decision. The text goes to the activity's showInfoDialog.
 */
package com.telnora.users;

import android.view.View;

class PublicEventPermitListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    PublicEventPermitListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text states this authorization costs nothing, so no amount appears.
        String info =
                "Kisa li ye ?\nPou yon moun okipe espas yon plas piblik oswa lari a pou li \u00f2ganize yon aktivite, f\u00f2k li jwenn avan sa otorizasyon lameri." +
                        "\n\nKijan yon moun ka jwenn li?\nPou yon moun jwenn otorizasyon sila a f\u00f2k :\n" +
                        "Li ekri yon l\u00e8t a meri a. Nan l\u00e8t la l\u2019ap esplike kisa li prale f\u00e8, ki l\u00e8, ki kote;\n" +
                        "Depoze l\u00e8t sila nan s\u00e8vis p\u00e8son\u00e8l nan meri a;\n" +
                        "Tann lameri a deside si l\u2019ap bay otorizasyon pou p\u00e8m\u00e8t aktivite a f\u00e8t." +
                        "\n\nEske sa koute k\u00f2b ?\nJwenn otorizasyon sa pap koute moun lan anyen. Lameri genyen pou l s\u00e8lman otorize l.";

        activity.showInfoDialog(info);
    }
}
