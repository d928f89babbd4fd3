/*
 * Opens an info dialog on QuestionActivity with fixed Haitian Creole text about the yearly
 * property tax.
 */
package com.telnora.users;

import android.view.View;

class PropertyTaxInfoListener implements View.OnClickListener {
    final QuestionActivity activity;

    PropertyTaxInfoListener(final QuestionActivity questionActivity) {
        this.activity = questionActivity;
    }

    @Override
    public void onClick(View view) {
        // The text says what the tax is, how to pay it through the city hall and the tax office,
        // and the 500 gourde fee for a house number plate. It also explains that the amount
        // follows the house's estimated or rental value, and gives the six-month payment window.
        // Its penalty rule adds 5% for each late month up to 100%, so the cap is reached after 20
        // months late.
        this.activity.showInfoDialog("Kisa li ye ?\n" + "Se yon kòb propriyetè tout kay dwe peye leta santral ak lameri chak ane. Yo kalkile kantite kòb moun lan dwe peye sou baz valè kòb kay la vo oswa te ka lwe.\n" + "\n" + "Kijan yon moun kapab peye l?\n" + "Moun lan ap pase nan lameri epi :\n" + "Prezante papye kay la (titre de propriété) ;\n" + "Bay matrikil fiskal li (se dgi ki bay papye sa) ;\n" + "Lameri ka voye ajan li al verifye enfòmasyon sou kay la ;\n" + "Lameri ap bay moun lan yon bòdwo (bordereau) pou li al peye dgi ;\n" + "Si moun lan potko gen plak nimewo pou kay la deja, apre li fin peye dgi, li ka retounen nan lameri pou l mande plak nimewo kay li a. Lè sa l’ap peye nan kès lameri 500gdes. \n" + "\n" + "Konbye kòb sa ap koute?\n" + "Kantite kòb enpo lokatif yon moun ap peye depann de valè yo estime kay la vo oswa kantite kòb yo te ka lwe yon kay konsa. Donk gwosè kay la, zòn kote kay la ye, kijan kay la fèt, ap jwe sou kantite kòb yon moun ap peye.\n" + "\n" + "Ki lè yon moun dwe peye l?\n" + "Lalwa bay yon moun si (6) mwa, sòti premye oktòb pou rive 31 mas pou li peye l. Si li pa fè sa, yap ajoute 5% penalite sou montan total li ta dwe peye apre chak mwa reta jiskaske li rive 100%.");
    }
}
