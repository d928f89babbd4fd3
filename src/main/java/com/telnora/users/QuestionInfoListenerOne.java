/*
 * A click handler that passes a fixed Haitian Creole text to QuestionActivity.showInfoDialog. The
 * text explains the municipal authorization for street advertising: what it covers, the papers and
 * steps at the town hall, and payment at its cashier. It also says the fee is not set in advance
 * but depends on what is displayed, how much, how, and on what, including the sign's area in
 * square feet.
 */
package com.telnora.users;

import android.view.View;

class QuestionInfoListenerOne implements View.OnClickListener {
    final QuestionActivity activity;

    QuestionInfoListenerOne(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The embedded \n breaks set the paragraph layout the dialog shows.
        activity.showInfoDialog("" +
                "Kisa li ye ?\nSe yon otorizasyon ou jwenn nan lameri pou w ka fè reklam nan lari a swa sou ansèy, sou mi, sou bilbòd, koriflam, banè, nan machin ak opalè yo elatriye.\n" +
                "\nKijan yon moun ka jwenn li?" +
                "\nPou yon moun jwenn otorizasyon pou l mete yon afich nan lari pou yon biznis, l’ap pase nan lameri pou bagay sa yo :" +
                "\nMontre papye ki montre li peye enpo lokatif li deja ;" +
                "\nMontre patant biznis lan (se dgi ki bay papye sa) ;" +
                "\nEsplike kisa li prale ekri, ki kantite bagay li pral ekri , kijan ak sou kisa li prale ekri l ;" +
                "\nLameri ka voye ajan verifye sa moun lan di a si li pa konprann oswa gen dout sou sa li deklare a ;" +
                "\nY’ap ba li yon bòdwo (borderau) pou li al peye nan kès lameri;" +
                "\nApre li fin peye sou kès, yap remèt li otorizasyon an ak yon otokolan. " +
                "\nSi se pa pou yon biznis, anjeneral se yon pyès idantite ak kòb pou moun lan genyen. " +
                "\n\nKonbyen kòb sa ap koute ?" +
                "\nKantite kòb pou dwa afichaj la pa kalkile alavans. Paske li pral depann de kisa ki prale ekri, ki kantite bagay ki pral ekri , kijan ak sou kisa bagay la prale ekri. Yonn nan enfòmasyon ki ede kalkile montan kòb la se kantite pye kare afich la.");
    }
}
