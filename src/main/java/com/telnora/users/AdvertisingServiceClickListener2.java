/*
 * Shows a fixed Haitian Creole explanation of the municipal advertising service when tapped, by
 * handing the text to the port's showInfoDialog, so the port decides how it is displayed.
 */
package com.telnora.users;

import android.view.View;

class AdvertisingServiceClickListener2 implements View.OnClickListener {
    final MarieServicePort port;

    AdvertisingServiceClickListener2(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The text says what the service covers and what an applicant needs, with its lines joined
        // by newlines for the dialog.
        String info =
                "Kisa li ye?\n" +
                        "Se yon sèvis ki okipe l de tout sa ki gen pou wè ak piblisite vizyèl (piblisite moun kapab wè) :\n" +
                        "Bilbòd, tablo bal, piblisite nan mi, pannkad.\n" +

                        "Kisa on moun ap bezwen?\n" +
                        "Pou jwenn sèvis sa a, w ap bezwen :\n"+
                        "- Nimewo patant antrepriz la\n"+
                        "- W ap peye yon frè ki ap an fonksyon de dimansyon afich la ke yon espè nan meri a pral\n"+
                        "evalye sou plas.";
        port.showInfoDialog(info);
    }
}
