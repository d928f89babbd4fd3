/*
 * Shows a fixed Haitian Creole description of the municipal social-affairs service through the
 * port's showInfoDialog when tapped.
 */
package com.telnora.users;

import android.view.View;

class SocialServiceClickListener implements View.OnClickListener {
    final MarieServicePort port;

    SocialServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The text lists the groups the service aids, such as elderly people, street children and
        // people in hardship, notes medical referrals, names the kinds of places it inspects for
        // expired goods and legal compliance, such as pharmacies, restaurants and orphanages, and
        // says requests are made in writing at the service office.
        String info =
                "Kisa li ye?\n" +
                        "Se yon sèvis ki pote èd ak apwi bay moun ki nan nesesite ansanm ak lòt enstitisyon ki okipe yo\n" +
                        "de :\n" +
                        "- Ti granmoun\n" +
                        "- Ti moun nan lari (nan tèt kole ak Byennèt Sosyal epi Brigade Protection des Mineurs (BPM))\n" +
                        "- Anplwaye\n" +
                        "- Moun ki tonbe nan lari osnon ki gen yon difikilte\n" +
                        "Si moun sa yo gen pwoblèm sante, sèvis Afè Sosyal konn menm voye yo al konsilte lakay\n" +
                        "Doktè Paul Etienne de Heart to Heart International\n" +
                        "Anplis de sa, Sèvis afè Sosyal fè sipèvizyon nan kèk enstitisyon pou gade kalte pwodui yo ak\n" +
                        "si yo pa ekspire osnon si enstitisyon sa yo respekte nòm legal yo tankou :\n" +
                        "- Famasi\n" +
                        "- Makèt\n" +
                        "- Restoran\n" +
                        "- Disko\n" +
                        "- Ofelina\n" +
                        "- Abatwa\n" +
                        "Pou solisite sèvis sa osnon mande yo fè sipèvizyon nan kèk andwa nan sa n site piwo yo, w ap\n" +
                        "sèlman ekri yo nan biwo sèvis la.";
        port.showInfoDialog(info);
    }
}
